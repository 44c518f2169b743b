package com.meldalio.oneapp.core.utils.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The install referrer is decoded, split into its query pairs, and its campaign values land in
 * the core preferences; pairs without a value and other keys are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferrerReceiverTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void storesTheCampaignValuesOfTheInstallReferrer() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dnewsletter%26utm_medium%3Demail%26flag%26gclid%3Dabc%3Dx%26other%3D1");

        new ReferrerReceiver().onReceive(context, intent);

        SharedPreferences preferences = context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE);
        assertEquals("newsletter", preferences.getString("UTM_SOURCE", null));
        assertEquals("email", preferences.getString("UTM_MEDIUM", null));
        assertEquals("abc", preferences.getString("GCLID", null));
        assertFalse(preferences.contains("UTM_TERM"));
        assertFalse(preferences.contains("other"));
    }
}
