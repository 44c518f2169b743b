/*
 * Exercises the help tab's live-chat tile and the tariff flow's chat entry when the CMS configures
 * only the web chat. One backend is shared across the class. Each test writes the liveChat section
 * through configureWebChat before opening screens, and the tariff test also resets the backend and
 * seeds a pending order. Results are read from the next started intent, from resumed fragments
 * nested in the tariff screen's sheets, or from the tile container's child count.
 */
package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.livechat.components.webchat.WebChatFragment;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;
import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeTest;
import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;
import stubs.servers.BackendStub;

/**
 * The help tab's chat tile when the CMS's liveChat section configures the web chat: the tile is
 * shown and its button opens the web chat's address; a web chat the CMS marks unsupported shows
 * no tile. With the CMS's chat overlay on tariffs, the pending tariff change's chat entry opens
 * the web chat's page in a sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class WebChatTileTest {

    /**
     * The tests only compare this string with an intent's data and a web view's last loaded URL.
     */
    private static final String URL = "http://127.0.0.1:9/webchat";
    private static BackendStub backend;

    @BeforeClass
    public static void startServer() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    /** The CMS's liveChat section: only the web chat, with its support flag as given, and its overlay on tariffs. */
    private static void configureWebChat(boolean supported) {
        // Replaces the helpAndSupport module's liveChat section; for example, supported false
        // yields "webViewChatSupport": false with the same URL and overlay flag.
        OAChatTestSupport.configureLiveChat(backend, "\"webChat\": {\"webViewChatSupport\": " + supported
                + ", \"webViewChatUrl\": \"" + URL + "\"}, \"chatOverlay\": {\"enableChatOverlayOnTariff\": true}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        backend.stop();
    }

    @Test
    public void theTileOpensTheWebChatThatTheCmsConfigures() throws Exception {
        configureWebChat(true);
        OAChatTestSupport.tapChatTile();

        // Waits up to 5 000 ms for the intent the tile's button starts.
        Intent opened = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("nothing was opened", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // getData is a Uri, so its text form is compared with the URL.
        assertEquals(URL, String.valueOf(opened.getData()));
    }

    @Test
    public void thePendingTariffChangesChatEntryOpensTheWebChatPage() throws Exception {
        // Reset first, and configured only afterwards, so the reset cannot undo the chat settings.
        backend.reset();
        configureWebChat(true);
        // A single pending tariff order, so the offers flow leads to the pending-change screen.
        backend.setState("servicePendingTariffOrders",
                "[{\"id\":\"tariff-order-1\",\"productId\":\"svc-mobile-1\",\"productOffers\":[{\"offerId\":\"tariff-40\"}]}]");
        Intent pending = TariffChangeTest.seeOffers(ManageServiceActivityTest.openHub("My phone"));
        // Built straight from the intent seeOffers returns, rather than waiting for the app to
        // start it.
        TariffConfirmPendingActivity screen = Robolectric.buildActivity(TariffConfirmPendingActivity.class, pending).setup().get();
        ((ServiceDetailsToolbar) screen.getToolbar()).getOptionsView().performClick();

        // A one-element array lets the lambda hand the found fragment out.
        WebChatFragment[] page = new WebChatFragment[1];
        assertTrue("no web chat was opened", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The web chat sits inside a sheet fragment, so each top-level fragment's children are
            // searched, and only a resumed web chat counts.
            for (Fragment sheet : screen.getSupportFragmentManager().getFragments()) {
                for (Fragment shown : sheet.getChildFragmentManager().getFragments()) {
                    if (shown instanceof WebChatFragment && shown.isResumed()) {
                        page[0] = (WebChatFragment) shown;
                    }
                }
            }
            return page[0] != null;
        }));
        // The loaded URL is read from the fragment's mWebView field through its shadow.
        assertEquals(URL, shadowOf(page[0].mWebView).getLastLoadedUrl());
    }

    @Test
    public void aWebChatThatTheCmsDoesNotSupportShowsNoTile() throws Exception {
        configureWebChat(false);
        HelpAndSupportLandingFragment help = OAChatTestSupport.helpTab();
        // Pending main-looper work is drained so the tile would already have been added if the CMS
        // allowed it.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty container means no tile was inflated.
        assertEquals(0, ((ViewGroup) help.getView().findViewById(R.id.help_landing_live_chat)).getChildCount());
    }
}
