// Stand-in for the AMap location SDK (com.amap.api.location, which needs the device's radios and
// AMap's positioning server): how to locate; the stand-in client always gives one fix per start.
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
