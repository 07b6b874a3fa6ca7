/*
 * Runs location updates as an Android service. On creation it registers a listener on the shared
 * LocationHelper, and each start command starts the helper's client unless it is already running.
 * On destroy it stops the client and detaches the listener. Each fix whose latitude is not
 * Double.MIN_VALUE is stored in UserManager. Only the first such fix is posted on the EventBus as
 * a BaiduLocationEvent, until setSuccessLocation(false) clears the isSuccessLocation flag that the
 * callback and the getter/setter share.
 */
package com.zj.yhb.baiduditu;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.zj.yhb.base.BaseService;
import com.zj.yhb.manager.UserManager;

import org.greenrobot.eventbus.EventBus;

public class BaiduLocationService extends BaseService {

    private Context context = this;
    private boolean isSuccessLocation = false;

    private LocationHelper locationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        stopLocation();
        // 单例定位助手不再持有本服务的监听
        locationHelper.setListener(null);
        super.onDestroy();
    }

    public void init() {

        locationHelper = LocationHelper.getInstance(context);
        locationHelper.setListener(new LocationHelper.onGetLoc() {
            @Override
            public void handleLocData(BDLocation location) {
                // Fixes with this latitude are dropped here, so neither UserManager nor the
                // first-fix event ever sees them.
                if (location.getLatitude() == Double.MIN_VALUE) {
                    return;
                }
                UserManager.getInstance().setLocation(location);
                // 仅在首次定位成功时发送事件
                if (!isSuccessLocation) {
                    EventBus.getDefault().post(new BaiduLocationEvent(location));
                    isSuccessLocation = true;
                }
            }
        });
    }

    public void startLocation() {
        // Every startService call reaches onStartCommand; the isLocation check keeps repeated
        // calls from restarting a client that is already running.
        if (locationHelper != null&&!locationHelper.isLocation()) {
            locationHelper.startClient();
        }
    }

    public void stopLocation() {
        if (locationHelper != null) {
            locationHelper.stopClient();
        }
    }

    public boolean isSuccessLocation() {
        return isSuccessLocation;
    }

    public void setSuccessLocation(boolean successLocation) {
        isSuccessLocation = successLocation;
    }
}
