package com.meldalio.oneapp.homegateway;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.home.components.overview.OverviewFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.elements.HgwHomeCardView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.HeaderCheckableView;
import app.core.R;

/**
 * The cloud path of the home router: after the login, the overview's fixed-internet service opens
 * its hub, which shows the home router's card (HgwBackend's home, details and devices); the card
 * pauses and resumes the home's internet as cloud jobs (202, then polled) and opens the home's
 * device list (HgwBackend's devices, by section).
 */
@RunWith(RobolectricTestRunner.class)
public class HgwServiceHubTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** Signs in, opens the overview's "Home internet" row and waits for the hub's router card. */
    public static HgwHomeCardView openRouterCard() throws Exception {
        // The overview fragment is waited for rather than assumed to be current, and the assertion
        // fails with its message if it never appears.
        HomeActivity home = AuthTestSupport.signInToHome();
        assertTrue("the overview is not shown", waitFor(() -> home.getCurrentFragment() instanceof OverviewFragment));
        List<PrimaryServiceListItemView> rows = new ArrayList<>();
        assertTrue("the overview shows no internet row", waitFor(() -> {
            // rows is refilled on every evaluation of the condition, so clearing it first keeps
            // rows from earlier scans from piling up; after the wait it holds the last scan, the
            // one that matched.
            rows.clear();
            collect(home.getCurrentFragment().getView(), PrimaryServiceListItemView.class, rows);
            return rows.stream().anyMatch(row -> texts(row).contains("Home internet"));
        }));
        // The same filter picks the row to click; get() finds it because the wait only returned
        // true when the last scan, still held in rows, contained such a row.
        rows.stream().filter(row -> texts(row).contains("Home internet")).findFirst().get().performClick();
        // Robolectric records started activities instead of launching them, so the started intent
        // is taken with a 5_000 limit and the hub is built from it by hand.
        Intent detail = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the row opened nothing", detail);
        ManageServiceActivity hub = Robolectric.buildActivity(ManageServiceActivity.class, detail).setup().get();
        List<HgwHomeCardView> cards = new ArrayList<>();
        assertTrue("the hub shows no router card", waitFor(() -> {
            cards.clear();
            // Only the hub's mHgwDeviceContainer field is searched, so a card elsewhere in the hub
            // would not count.
            collect(hub.mHgwDeviceContainer, HgwHomeCardView.class, cards);
            return !cards.isEmpty();
        }));
        // The tests work on the first card found in layout order.
        return cards.get(0);
    }

    /**
     * Pre-order depth-first search: root is tested before its children, so found lists matches in
     * layout order, and a match that is itself a ViewGroup is still searched below. The recursion
     * ends at views that are not ViewGroups. found is only appended to, never cleared, so a caller
     * that rescans must clear it first.
     */
    private static <T> void collect(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void theInternetServicesHubShowsTheRouterCardWhichPausesAndResumesTheInternetAndOpensTheDevices() throws Exception {
        // Reset restores the seeded home so the texts below see the starting values whatever order
        // the tests run in.
        server.backend.reset();
        HgwHomeCardView card = openRouterCard();
        // The card's text is captured once and used as the failure message, so a failing check
        // prints everything the card showed.
        String shown = texts(card);
        assertTrue(shown, shown.contains("Home"));
        assertTrue(shown, shown.contains("Internet is on"));
        assertTrue(shown, shown.contains("1 devices connected"));
        assertTrue(shown, shown.contains("Wi-Fi: Home-WiFi"));
        assertTrue(shown, shown.contains("HR3, firmware 1.2.3"));

        // Pausing asks for confirmation: the latest dialog is the one this click opened, and its
        // positive button confirms.
        card.findViewById(R.id.hgw_card_internet_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("pausing asked no confirmation", dialog);
        dialog.findViewById(R.id.positive_button).performClick();
        assertTrue("the internet was not paused", waitFor(() -> texts(card).contains("Internet is paused")));
        assertEquals("paused", server.backend.getState("hgwHomeDetails").getAsJsonObject().getAsJsonObject("home-1").get("internetStatus").getAsString());
        assertEquals("The internet is paused.", ShadowToast.getTextOfLatestToast());

        // Resuming is not confirmed: the second click goes straight to the wait with no dialog
        // handled, and the backend status must be back to connected.
        card.findViewById(R.id.hgw_card_internet_button).performClick();
        assertTrue("the internet was not resumed", waitFor(() -> texts(card).contains("Internet is on")));
        assertEquals("connected", server.backend.getState("hgwHomeDetails").getAsJsonObject().getAsJsonObject("home-1").get("internetStatus").getAsString());

        // The started intent is checked by class name and by the two extras the device list
        // receives: the home id and the internet service's product id.
        card.findViewById(R.id.hgw_card_manage_devices).performClick();
        Intent devices = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("manage devices opened nothing", devices);
        assertEquals("com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity",
                devices.getComponent().getClassName());
        assertEquals("home-1", devices.getStringExtra("SelfCareHgwHostsContract.HgwDevice"));
        assertEquals("svc-internet-1", devices.getStringExtra("SelfCareHgwHostsContract.ProductId"));
        // Runs the tasks queued on the main looper before the list screen is built.
        shadowOf(Looper.getMainLooper()).idle();

        SelfCareHgwHostsActivity list = Robolectric.buildActivity(SelfCareHgwHostsActivity.class, devices).setup().get();
        // The list is grouped by section: both headings must appear with one device under each,
        // including the connected device's connection line.
        assertTrue("the home's devices are not listed", waitFor(() -> {
            String rows = texts(list.findViewById(R.id.recycler_view));
            return rows.contains("Connected devices") && rows.contains("Kids tablet") && rows.contains("Wi-Fi - 192.168.1.20")
                    && rows.contains("Disconnected devices") && rows.contains("Living room TV");
        }));
        // A final idle runs the main-thread work still queued, inside this test rather than in the
        // next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDisconnectedDeviceSelectedAndRemovedLeavesTheHomesList() throws Exception {
        server.backend.reset();
        // Same path as the first test up to the device list, without the card checks.
        openRouterCard().findViewById(R.id.hgw_card_manage_devices).performClick();
        Intent devices = LauncherTestSupport.nextStartedActivity(5_000);
        shadowOf(Looper.getMainLooper()).idle();
        SelfCareHgwHostsActivity list = Robolectric.buildActivity(SelfCareHgwHostsActivity.class, devices).setup().get();
        // The disconnected device is waited for because it is the one to be removed.
        assertTrue(waitFor(() -> texts(list.findViewById(R.id.recycler_view)).contains("Living room TV")));

        // Selection mode is entered by calling the options handler directly with a fake menu item
        // rather than clicking a toolbar.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menuSelect));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's clock is moved on one second before the rows are read and clicked.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        List<HeaderCheckableView> rows = new ArrayList<>();
        collect(list.findViewById(R.id.recycler_view), HeaderCheckableView.class, rows);
        // The row showing the disconnected device's name is clicked to select it.
        rows.stream().filter(row -> texts(row).contains("Living room TV")).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checks that selecting one row enables Remove, so a selection that did not register fails
        // here with its message instead of in the later wait.
        assertTrue("a selection did not enable Remove", list.findViewById(R.id.btn_remove).isEnabled());
        list.findViewById(R.id.btn_remove).performClick();

        // Passes only when the other device is still listed and the removed one is gone, so an
        // empty list does not pass.
        assertTrue("the removed device is still listed", waitFor(() -> {
            String shown = texts(list.findViewById(R.id.recycler_view));
            return shown.contains("Kids tablet") && !shown.contains("Living room TV");
        }));
        // The backend's device array for home-1 must hold one entry, matching the one device still
        // listed.
        assertEquals(1, server.backend.getState("hgwDevices").getAsJsonObject().getAsJsonArray("home-1").size());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPauseTheBackendRefusesLeavesTheInternetOnAndSaysSo() throws Exception {
        server.backend.reset();
        HgwHomeCardView card = openRouterCard();
        // hgwHomeDetails becomes an empty object after the card is shown, so home-1 is gone from
        // the backend's state when the pause request arrives, and the request fails.
        server.backend.setState("hgwHomeDetails", "{}");
        card.findViewById(R.id.hgw_card_internet_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // The failure toast is waited for; the card must then still say the internet is on and its
        // button must still be enabled, so a refused change leaves the card ready for another try.
        assertTrue("the failure was not told", waitFor(() ->
                "The internet access could not be changed.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(texts(card), texts(card).contains("Internet is on"));
        assertTrue(card.findViewById(R.id.hgw_card_internet_button).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
