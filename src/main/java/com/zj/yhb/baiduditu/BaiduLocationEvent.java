package com.zj.yhb.baiduditu;

import com.baidu.location.BDLocation;

/**
 * EventBus event: the first valid fix of BaiduLocationService.
 */
public class BaiduLocationEvent {

    private BDLocation location;

    public BaiduLocationEvent(BDLocation location) {
        this.location = location;
    }

    public BDLocation getLocation() {
        return location;
    }
}
