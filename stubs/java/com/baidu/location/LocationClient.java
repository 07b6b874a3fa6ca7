// Stand-in for Baidu location's LocationClient, a device service: start() reports once, on the main thread,
// the platform's last known location (GPS, then network, then passive) as a BDLocation, or a failed fix
// (latitude Double.MIN_VALUE) when there is none.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.post(() -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            BDLocation bdLocation = new BDLocation();
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    continue; // only coarse location granted: no GPS
                }
                if (location != null) {
                    bdLocation.setLatitude(location.getLatitude());
                    bdLocation.setLongitude(location.getLongitude());
                    break;
                }
            }
            for (BDLocationListener listener : listeners) listener.onReceiveLocation(bdLocation);
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
