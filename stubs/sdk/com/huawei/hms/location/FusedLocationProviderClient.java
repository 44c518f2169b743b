// Stand-in for Huawei Mobile Services' location client (com.huawei.hms.location); only the members the app calls.
package com.huawei.hms.location;

import android.location.Location;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {

    public Task<Location> getLastLocation() {
        return new Task<>();
    }
}
