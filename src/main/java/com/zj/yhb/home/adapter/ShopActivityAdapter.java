/*
 * Supplies the pages and tab titles of a ViewPager from two parallel lists filled by addFragment.
 * The title at index i labels the fragment at index i, and the page count is the number of
 * fragments.
 */
package com.zj.yhb.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopActivityAdapter extends FragmentPagerAdapter {
    private List<Fragment> lists = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ShopActivityAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<Fragment> getList() {
        return lists;
    }

    /**
     * Adds the fragment under the fallback title.
     */
    public void addFragment(Fragment fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(Fragment fragment, String title) {
        // A null fragment is ignored and no title is added, which keeps both lists the same
        // length.
        if (fragment != null) {
            lists.add(fragment);
            if (title != null) {
                titles.add(title);
            } else {
                titles.add("未命名");
            }
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on titles matching lists index for index; a fragment added directly through
        // getList would have no title at its index.
        return titles.get(position);

    }

    @Override
    public Fragment getItem(int position) {
        return lists.get(position);
    }

    @Override
    public int getCount() {
        return lists.size();
    }
}
