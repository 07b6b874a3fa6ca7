/*
 * Runs one chained address choice. doInBackground copies up to three preset names and reads the
 * province list off the main thread. onPostExecute then opens a single-choice dialog per level,
 * and each tap stores the pick and opens the next level through pick. The callback must be set
 * before execute, since onAddressInitFailed or onAddressPicked is called on it at the end. Because
 * province and city are fields, each level's list comes from the previous pick.
 */
package com.zj.yhb.me.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.zj.yhb.utils.ListUtil;

import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * 地址选择: loads the address data off the main thread, then asks for province, city and county
 * in turn. execute(province, city, county) names the entries checked at first.
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {

    /**
     * Indexed by level: 0 province, 1 city, 2 county.
     */
    private static final String[] TITLES = {"选择省份", "选择城市", "选择区县"};

    private Activity activity;
    private Callback callback;
    private boolean hideProvince;
    private boolean hideCounty;
    /**
     * Same indexing as TITLES; an entry is the name to pre-check at that level.
     */
    private String[] selected = new String[3];
    private List<Province> provinces;
    private Province province;
    private City city;

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    // 不选区县, county is then null
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        // Arguments beyond three are ignored, and missing ones stay null, which matches no name.
        for (int i = 0; i < params.length && i < 3; i++) {
            selected[i] = params[i];
        }
        return AdressUtil.getProvinces(activity);
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        // Null or empty data from the asset read ends the task with the failure callback.
        if (ListUtil.isEmpty(result)) {
            callback.onAddressInitFailed();
            return;
        }
        provinces = result;
        if (hideProvince) {
            // 省份取默认值, else the first
            province = provinces.get(0);
            for (Province p : provinces) {
                // Every province is checked, so the last name match wins; with no match, the first
                // province stays.
                if (p.getAreaName().equals(selected[0])) province = p;
            }
            pick(1);
        } else {
            pick(0);
        }
    }

    private void pick(final int level) {
        // With counties hidden, the chain stops after the city and reports a null county.
        if (level == 2 && hideCounty) {
            callback.onAddressPicked(province, city, null);
            return;
        }
        final List<? extends Area> list = level == 0 ? provinces : level == 1 ? province.getCities() : city.getCounties();
        String[] names = new String[list.size()];
        // -1 leaves no entry checked. Example: a preset city that is not in the chosen province's
        // list opens the city dialog with nothing checked.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getAreaName();
            if (names[i].equals(selected[level])) checked = i;
        }
        new AlertDialog.Builder(activity).setTitle(TITLES[level]).setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes on the first tap, so each level takes one choice; leaving it
                // with the back button calls neither callback method.
                dialog.dismiss();
                if (level == 0) {
                    province = (Province) list.get(which);
                } else if (level == 1) {
                    city = (City) list.get(which);
                } else {
                    callback.onAddressPicked(province, city, (County) list.get(which));
                    return;
                }
                // The next level opens only from a tap, so the stack does not grow; level 2
                // returns before reaching here.
                pick(level + 1);
            }
        }).show();
    }
}
