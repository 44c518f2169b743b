// Stand-in for Huawei Mobile Services' LocationServices (com.huawei.hms.location); only the members the app calls.
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
