// Stand-in for Play Services Analytics' CampaignTrackingReceiver (no registry serves it): the
// install-referrer receiver that subclasses extend; here it hands the referrer to no service.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
