// Stand-in for the AMap location SDK's AMapLocationClient: the real one needs the device's GPS,
// Wi-Fi and cell radios and AMap's positioning server, none of which is here. It reports the
// position the system property amap.location gives as "latitude,longitude" (default: Sanlitun in
// Beijing, inside the app's service area; see AMapLocation), one fix per startLocation, delivered
// on the main thread as the real SDK does.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private AMapLocationListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable fix = () -> listener.onLocationChanged(
            new AMapLocation(System.getProperty("amap.location", "39.9335,116.4540")));

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored, unlike the real client, which by default locates again and again at
     * an interval unless told to locate once.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
    }
}
