// Stand-in for the Baidu location SDK's LocationClient: reports the Android LocationManager's last known
// position (GPS, else network) as a BDLocation to the registered listeners, on start(), on
// requestLocation() and every scanSpan ms while started. The lookup (and the Geocoder address) runs on a
// worker thread; listeners are called on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationClient {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final LocationClientOption option;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            requestLocation();
            mainHandler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context.getApplicationContext();
        this.option = option;
    }

    /**
     * The consent is ignored here; the Baidu SDK needs it before a LocationClient is built, and
     * its constructor throws without it.
     */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (option.scanSpan >= 1000) {
            mainHandler.post(scan);
        } else {
            requestLocation();
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (!started) {
            return;
        }
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                final BDLocation result = locate();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            return;
                        }
                        for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                            l.onReceiveLocation(result);
                        }
                    }
                });
            }
        });
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location loc = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (option.openGps) {
                loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (loc == null) {
                loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // No location permission: reported like a missing fix.
            loc = null;
        } catch (IllegalArgumentException e) {
            // The device has no such provider.
            loc = null;
        }
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        if (loc == null) {
            result.time = fmt.format(new Date());
            return result;
        }
        result.latitude = loc.getLatitude();
        result.longitude = loc.getLongitude();
        result.time = fmt.format(new Date(loc.getTime()));
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    result.addrStr = addressLine(list.get(0));
                }
            } catch (IOException e) {
                // No geocoding service reachable: the result has no address.
            }
        }
        return result;
    }

    private static String addressLine(Address a) {
        if (a.getMaxAddressLineIndex() >= 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                sb.append(a.getAddressLine(i));
            }
            return sb.toString();
        }
        return a.getFeatureName();
    }
}
