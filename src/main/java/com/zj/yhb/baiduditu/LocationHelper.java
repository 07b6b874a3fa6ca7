/*
 * Wraps one Baidu LocationClient set up for high-accuracy mode, bd09ll coordinates, a 3000 ms
 * interval, and address plus description data. getInstance lazily creates a single shared helper.
 * Each received location goes first to the current onGetLoc listener, if one is set, and is then
 * cached for getBdLocation. startClient starts the client only when it is not already running and
 * fine or coarse location permission is granted. The isLocation flag records that state, and
 * stopClient resets it.
 */
package com.zj.yhb.baiduditu;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zj.yhb.utils.LogUtil;

/**
 * 百度定位助手
 */
public class LocationHelper {

    private static String tag="LocationHelper";

    private onGetLoc mListener;//监听接口
    private BDLocation mBdLocation;//当前定位
    private LocationClient mLocClient;
    private Context mContext;
    /**
     * True only between a startClient that actually called start() and the next stopClient; it
     * blocks a second start.
     */
    private boolean isLocation = false;

    public void setListener(onGetLoc listener){
     mListener =listener;
    }

    private static LocationHelper helper;

    /**
     * The context argument is used only on the first call; later calls return the existing helper
     * whatever context they pass.
     */
    public static LocationHelper getInstance(Context context) {
        if (helper == null) {
            helper = new LocationHelper(context);
        }
        return helper;
    }



    // 定位接口
    public interface onGetLoc {
        void handleLocData(BDLocation bdLocation);
    }

    /**
     * initLocation uses its parameter rather than mContext, so assigning mContext afterwards is
     * fine; mContext is first read in startClient.
     */
    public LocationHelper(Context context) {
        initLocation(context);
        mContext = context;
    }

    private void initLocation(Context context) {
        LocationClientOption option = new LocationClientOption();
        //设置返回的定位结果是否为高精度，默认gps定位结果，
        // Battery_Saving为低功耗模式，并不能称为高精度定位，
        // 而Hight_Accuracy高精度定位会同时使用网络定位和gps定位，优先返回最高精度的定位结果
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");// 设置返回值的坐标类型： 可选gcj02
        // 设置发起定位请求的间隔时间,0：代表单次定位，即仅定位一次,或者大于1000（ms）
        option.setScanSpan(3000);

        option.setIsNeedAddress(true);// 设置定位结果中是否包含定位地址
        option.setOpenGps(true);
        option.setLocationNotify(true);
        // 设置定位结果是否包含位置语义化。开发者可以根据该描述信息来进一步了解用户当前所处位置的情况
        option.setIsNeedLocationDescribe(true);

        BDLocationListener listener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The listener runs before the cache is updated, so getBdLocation inside
                // handleLocData still returns the previous fix, or null on the first one.
                if (mListener != null) {
                    mListener.handleLocData(bdLocation);
                }
                mBdLocation = bdLocation;
            }
        };
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(listener);
        mLocClient.setLocOption(option);
    }

    /**
     * Null until the first location arrives; afterwards it holds the latest fix, including ones
     * the service ignores.
     */
    public BDLocation getBdLocation() {
        return mBdLocation;
    }

    public void startClient() {
        if (isLocation) {
            LogUtil.e(tag, "定位已开启,请勿重复启动");
            return;
        }
        int hasFinePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        int hasCoarsePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either permission is enough. Only when both are missing is the message logged and the
        // client left stopped, with isLocation still false, so a later call can try again.
        if (hasFinePermission != PackageManager.PERMISSION_GRANTED && hasCoarsePermission != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e(tag, "目前手机定位未开启");
        } else {
            mLocClient.start();
            isLocation = true;
        }
    }

    public void stopClient() {
        if (mLocClient != null) {
            mLocClient.stop();
            // Clearing the flag lets the next startClient start the client again; stop() is called
            // even if start() never ran.
            isLocation = false;
        }
    }

    public boolean isLocation() {
        return isLocation;
    }
}
