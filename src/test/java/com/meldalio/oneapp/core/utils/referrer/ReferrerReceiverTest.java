/*
 * Checks that an install-referrer broadcast has its URL-encoded UTM parameters split out and
 * stored under upper-case keys in FeatureManager's preferences. It also checks that a broadcast
 * with another action stores nothing. The first test sends through the context so the manifest's
 * receiver gets it; the second calls onReceive directly. Stored values are read by polling, since
 * the writes may land after the send returns.
 */
package com.meldalio.oneapp.core.utils.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.FeatureManager;

/**
 * The install referrer broadcast, as the store sends it to the receiver the manifest names: its
 * campaign parameters are stored in the app's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferrerReceiverTest {

    /**
     * Polls for up to 5 seconds, idling the main looper and sleeping 20 ms between reads. It
     * returns the value, or null once time runs out, so a missing key fails the assertion instead
     * of hanging.
     */
    private static String stored(Context context, String key) throws InterruptedException {
        final FeatureManager preferences = new FeatureManager(context);
        final long end = System.currentTimeMillis() + 5_000;
        while (preferences.preferences.getString(key) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return preferences.preferences.getString(key);
    }

    @Test
    public void installReferrerStoresTheCampaignParameters() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dnewsletter%26utm_campaign%3Dspring%26other%3Dx");

        // Sent as the store sends it: the manifest's receiver gets it.
        context.sendBroadcast(referrer);

        assertEquals("newsletter", stored(context, "UTM_SOURCE"));
        assertEquals("spring", stored(context, "UTM_CAMPAIGN"));
        // The referrer has no utm_medium, so no UTM_MEDIUM entry is written.
        assertNull(new FeatureManager(context).preferences.getString("UTM_MEDIUM"));
    }

    @Test
    public void anotherBroadcastStoresNothing() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();

        // Called directly, this skips the manifest's intent filter, so only the receiver's own
        // check on the action can keep it from storing.
        new ReferrerReceiver().onReceive(context, new Intent("other.ACTION").putExtra("referrer", "utm_source%3Dx"));

        // There is no value to poll for, so a fixed wait plus an idle gives any delayed write time
        // to land before absence is asserted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(new FeatureManager(context).preferences.getString("UTM_SOURCE"));
    }
}
