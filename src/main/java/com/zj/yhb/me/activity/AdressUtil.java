package com.zj.yhb.me.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zj.yhb.utils.LogUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * 省市区数据 (assets/address.json)
 */
public class AdressUtil {

    // 所有省份, null when the data can't be read
    public static List<Province> getProvinces(Context context) {
        try (InputStream in = context.getAssets().open("address.json")) {
            return JSON.parseObject(in, new TypeReference<List<Province>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e("AdressUtil", "读取地址数据失败=" + e);
            return null;
        }
    }

    /**
     * Looks the names up: "province", "city", "county" hold the matching areas; a key is absent
     * when its name (or the level above) is not found.
     */
    public static Map<String, Area> getAdress(Context context, String province, String city, String county) {
        Map<String, Area> map = new HashMap<>();
        List<Province> provinces = getProvinces(context);
        if (provinces == null) return map;
        for (Province p : provinces) {
            if (!p.getAreaName().equals(province)) continue;
            map.put("province", p);
            for (City c : p.getCities()) {
                if (!c.getAreaName().equals(city)) continue;
                map.put("city", c);
                for (County d : c.getCounties()) {
                    if (d.getAreaName().equals(county)) map.put("county", d);
                }
            }
        }
        return map;
    }
}
