/*
 * Drives the technical details screen through the app's own path and checks what its widget shows.
 * The helper start resets the backend stub, optionally puts a link into the stub's CMS config, and
 * enables the feature there. It then opens the main screen from the slide menu and clicks the
 * card's "read more", returning the details Activity that this starts. The first test checks the
 * widget, that the CMS link is opened as a view intent, and that the action button closes the
 * screen; the second checks that without a link there is no "read more".
 */
package com.meldalio.oneapp.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.seamlessconnectivity.components.technicaldetails.SeamlessConnectivityTechnicalDetailsActivity;
import com.meldalio.oneapp.seamlessconnectivity.components.technicaldetailswidget.SeamlessConnectivityTechnicalDetailsWidget;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.ViewGroup;

import app.core.R;

/**
 * The technical details screen, opened by the "read more" of the main screen's technical details
 * card (the main screen from the slide menu): its widget shows the CMS's technical details link.
 */
@RunWith(RobolectricTestRunner.class)
public class SeamlessConnectivityTechnicalDetailsTest {

    /**
     * One backend stub is shared by every test of the class, so start resets its state before each
     * screen is opened.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * A null linkUrl leaves the seeded CMS config as it is; any other value is stored as the url
     * of the scTechnicalDetails entry under moduleMap.seamlessConnectivity before enableInCms adds
     * the feature's own settings.
     */
    private SeamlessConnectivityTechnicalDetailsActivity start(String linkUrl) throws Exception {
        server.backend.reset();
        if (linkUrl != null) {
            JsonObject cms = server.backend.getState("cmsConfig").getAsJsonObject();
            JsonObject link = new JsonObject();
            link.addProperty("url", linkUrl);
            cms.getAsJsonObject("moduleMap").getAsJsonObject("seamlessConnectivity").add("scTechnicalDetails", link);
            server.backend.setState("cmsConfig", cms.toString());
        }
        SeamlessConnectivityTestSupport.enableInCms(server.backend);
        // The technical details card is taken as the second child (index 1) of the main screen's
        // container, so this relies on the main screen's card order.
        View card = ((ViewGroup) SeamlessConnectivityTestSupport.mainScreenFromMenu().findViewById(R.id.container)).getChildAt(1);
        card.findViewById(R.id.technical_detail_read_more_click_container).performClick();
        // AuthTestSupport.next supplies the Activity that the click started, typed as the details
        // screen.
        return AuthTestSupport.next(SeamlessConnectivityTechnicalDetailsActivity.class);
    }

    @Test
    public void showsTheCmsLinkAndOpensIt() throws Exception {
        SeamlessConnectivityTechnicalDetailsActivity screen = start("http://127.0.0.1/sc-technical");
        ViewGroup container = screen.findViewById(R.id.container);
        // Exactly one child, the widget, is expected in the details container.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof SeamlessConnectivityTechnicalDetailsWidget);
        // A visible scroll view with the progress bar gone means the screen has finished loading
        // its content.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        View readMore = container.findViewById(R.id.read_more_container);
        assertEquals(View.VISIBLE, readMore.getVisibility());

        // The click's work is posted to the main looper; idling it lets the view intent be started
        // before it is read back.
        readMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/sc-technical", opened.getDataString());

        screen.findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** Without a link in the CMS (the seed) there is no "read more". */
    @Test
    public void withoutACmsLinkThereIsNoReadMore() throws Exception {
        // With null, no scTechnicalDetails entry is written, so the widget gets no link and hides
        // its "read more".
        SeamlessConnectivityTechnicalDetailsActivity screen = start(null);
        assertEquals(View.GONE, screen.findViewById(R.id.read_more_container).getVisibility());
    }
}
