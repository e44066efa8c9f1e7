// Stand-in for the map vendor's location client (Baidu location SDK): locates once per start() from
// Android's LocationManager (last known GPS, else network fix), with the address from Android's Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    /** The Geocoder asked for addresses; a run reaches its shadow through this field. */
    public final Geocoder geocoder;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (fix == null) {
                return;
            }
            Address address = null;
            if (option.isNeedAddress) {
                try {
                    List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        address = found.get(0);
                    }
                } catch (IOException e) {
                    // no address: the position is delivered without one
                }
            }
            BDLocation location = new BDLocation(fix, address);
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** The position is delivered on the main thread after start() returns. */
    public void start() {
        handler.post(locate);
    }

    public void stop() {
        handler.removeCallbacks(locate);
    }
}
