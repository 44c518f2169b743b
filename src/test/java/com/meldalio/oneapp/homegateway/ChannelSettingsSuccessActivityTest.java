/*
 * Builds the success screen from the intent made by the home-gateway navigator, with a router
 * name, the band that changed and the channels of both bands, then checks its subtitle and where
 * its button leads.
 */
package com.meldalio.oneapp.homegateway;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelsettingssuccess.ChannelSettingsSuccessActivity;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.AppComponentImpl;
import app.core.HomeGatewayComponents;
import app.core.R;
import app.core.ServiceLocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The confirmation of a Wi-Fi channel change names the channel set on the changed band and returns
 * to the router overview.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSettingsSuccessActivityTest {

    @Test
    public void namesTheChangedBandsChannelAndReturnsToTheOverview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The navigator comes from the app's home-gateway components, reached through the service
        // locator cast to AppComponentImpl.
        HomeGatewayComponents hgw = ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents();
        // Both bands are passed, 2.4 GHz on 6 and 5 GHz on 44; the subtitle must use the pair
        // whose band matches BAND_5, so 44 appears and not 6.
        ArrayList<Pair<FrequencyBand, Integer>> channels = new ArrayList<>(Arrays.asList(
                new Pair<>(FrequencyBand.BAND_2_4, 6), new Pair<>(FrequencyBand.BAND_5, 44)));
        ChannelSettingsSuccessActivity screen = Robolectric.buildActivity(ChannelSettingsSuccessActivity.class,
                hgw.navigator.channelSettingsSuccessIntent(app, "Home Router 3", FrequencyBand.BAND_5, channels)).setup().get();

        assertEquals("Home Router 3 now uses channel 44 on 5 GHz.",
                ((TextView) screen.findViewById(R.id.success_subtitle)).getText().toString());
        screen.findViewById(R.id.success_button).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        // Only the end of the class name is checked, so a HomeActivity in any package matches.
        assertTrue(next.getComponent().getClassName().endsWith("HomeActivity"));
        // The success screen must also close itself as it hands back to the home screen.
        assertTrue(screen.isFinishing());
    }
}
