/*
 * Robolectric tests of the service detail hub, reached as a user reaches it: sign in, tap a
 * service row on the overview, then build the activity from the intent that the tap started. The
 * public static helpers are shared with the tests of the screens the hub opens, which pass their
 * own backend server. openFromOverview resets the backend first, while openHub keeps whatever
 * state a test has set, so such tests reset, edit state and then call openHub. The opening helpers
 * count the hub as ready only once its value-added rows are shown, and button lookups search both
 * card button containers, main first.
 */
package com.meldalio.oneapp.service.components.manageservice;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.AppCardButton;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.home.components.overview.OverviewFragment;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.components.planinformation.PlanInfoView;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.manageservice.reconnectservice.success.SelfReconnectSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess.SubscriptionStatusChangeSuccessActivity;
import com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.FreezeState;
import app.core.ManageServicePresenterImpl;
import com.meldalio.oneapp.service.elements.VasOptionItemView;
import org.robolectric.shadows.ShadowActivity;
import app.core.R;
import app.core.CoreScreenResourceIds;
import app.core.ServicePrivilege;
import app.core.ServiceScreenResourceIds;
import stubs.servers.BackendStub;

/**
 * The service detail hub as the overview's service card opens it after the login: it reads the
 * service's details, shows its plan, and its card buttons lead to the service's screens; a
 * read-only service offers none of the actions that change it.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageServiceActivityTest {

    /**
     * One backend server for the class; the tests here reach it through openFromOverview, which
     * resets it.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Uses this class's own server, so it needs no backend argument.
     */
    private static ManageServiceActivity openFromOverview(String label) throws Exception {
        return openFromOverview(server.backend, label);
    }

    /** Logs in, taps the overview card's row of the service labelled so, and opens what it starts. */
    public static ManageServiceActivity openFromOverview(BackendStub backend, String label) throws Exception {
        backend.reset();
        return openHub(label);
    }

    /** As openFromOverview, on the backend's state as it is. */
    public static ManageServiceActivity openHub(String label) throws Exception {
        HomeActivity home = AuthTestSupport.signInToHome();
        // The overview must be the current fragment before its rows are searched, otherwise the
        // search would look at another screen's views.
        assertTrue("the overview is not shown", waitFor(() -> home.getCurrentFragment() instanceof OverviewFragment));
        List<PrimaryServiceListItemView> rows = new ArrayList<>();
        assertTrue("the overview shows no service rows", waitFor(() -> {
            // collect appends, so the list is emptied on every poll to keep rows from earlier
            // polls out.
            rows.clear();
            collect(home.getCurrentFragment().getView(), PrimaryServiceListItemView.class, rows);
            return rows.stream().anyMatch(row -> texts(row).contains(label));
        }));
        // Taps the first row whose texts contain the label, such as My phone or Kid's phone.
        rows.stream().filter(row -> texts(row).contains(label)).findFirst().get().performClick();
        // Waits up to 5,000 ms for the intent; Robolectric records it instead of launching the
        // screen.
        Intent detail = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the row opened nothing", detail);
        // The recorded intent is turned into a hub activity taken through setup, which runs its
        // lifecycle up to visible.
        ManageServiceActivity screen = Robolectric.buildActivity(ManageServiceActivity.class, detail).setup().get();
        // The value-added rows are the hub's last load: once shown, nothing of it outlives the test.
        assertTrue("no value-added rows", waitFor(() -> !valueAddedRows(screen).isEmpty()));
        return screen;
    }

    /**
     * A snapshot with no waiting: it is empty when the rows are not yet shown.
     */
    public static List<VasOptionItemView> valueAddedRows(ManageServiceActivity screen) {
        List<VasOptionItemView> rows = new ArrayList<>();
        // Searches from the content root, which holds every view the hub has set.
        collect(screen.findViewById(android.R.id.content), VasOptionItemView.class, rows);
        return rows;
    }

    /** Opens the hub of the service labelled so, taps its card button of that title and returns what it starts. */
    public static Intent openFromHubButton(BackendStub backend, String label, String title) throws Exception {
        return tapButton(openFromOverview(backend, label), title);
    }

    public static Intent tapButton(ManageServiceActivity screen, String title) throws Exception {
        assertTrue("no button " + title, waitFor(() -> button(screen, title) != null));
        // Clicks the button's inner card_btn view, not the AppCardButton itself.
        button(screen, title).findViewById(CoreScreenResourceIds.IdIds.card_btn).performClick();
        Intent next = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the button opened nothing", next);
        return next;
    }

    /**
     * Opens the hub of the service labelled so, taps its value-added row of that id and returns
     * what the row starts for a result (the hub's request code checked).
     */
    public static Intent openValueAddedSetting(BackendStub backend, String label, String vasId) throws Exception {
        ManageServiceActivity screen = openFromOverview(backend, label);
        List<VasOptionItemView> rows = new ArrayList<>();
        assertTrue("no value-added row " + vasId, waitFor(() -> {
            // Each poll idles first, so the rows a finished load posted are in the hierarchy
            // before the search.
            shadowOf(Looper.getMainLooper()).idle();
            rows.clear();
            collect(screen.findViewById(android.R.id.content), VasOptionItemView.class, rows);
            // A row is matched by its view tag, which must equal the value-added service id.
            return rows.stream().anyMatch(row -> vasId.equals(row.getTag()));
        }));
        rows.stream().filter(row -> vasId.equals(row.getTag())).findFirst().get().performClick();
        // The row starts its screen for a result, so the intent is taken from the hub's shadow,
        // which records the request code with it.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the row opened nothing for a result", started);
        assertEquals(ManageServicePresenterImpl.REQUEST_VALUE_ADDED_SERVICE, started.requestCode);
        // Runs the work the click posted before the intent is handed to the caller.
        shadowOf(Looper.getMainLooper()).idle();
        return started.intent;
    }

    /**
     * Adds root when it is of the type, then keeps descending, so views of the type nested inside
     * a match are found too, all in depth-first order. A null root adds nothing, as isInstance and
     * instanceof are both false for null. The list is only appended to, so callers clear it before
     * reuse.
     */
    public static <T> void collect(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
    }

    /**
     * Titles come in search order, the main container's buttons then the extra container's, which
     * the exact lists asserted below rely on.
     */
    private static List<String> buttonTitles(ManageServiceActivity screen) {
        List<AppCardButton> buttons = new ArrayList<>();
        collect(screen.mCardButtonContainer, AppCardButton.class, buttons);
        collect(screen.mCardButtonContainerExtra, AppCardButton.class, buttons);
        List<String> titles = new ArrayList<>();
        // String.valueOf makes a null title the text null instead of failing.
        buttons.forEach(button -> titles.add(String.valueOf(button.getTitle())));
        return titles;
    }

    private static AppCardButton button(ManageServiceActivity screen, String title) {
        List<AppCardButton> buttons = new ArrayList<>();
        collect(screen.mCardButtonContainer, AppCardButton.class, buttons);
        collect(screen.mCardButtonContainerExtra, AppCardButton.class, buttons);
        // contentEquals compares the title's characters, so it matches whatever CharSequence type
        // the button returns; null means no such button yet.
        return buttons.stream().filter(button -> title.contentEquals(button.getTitle())).findFirst().orElse(null);
    }

    @Test
    public void theOverviewsServiceRowOpensTheServiceWithItsPlanAndItsPukButtonOpensThePukScreen() throws Exception {
        ManageServiceActivity screen = openFromOverview("My phone");
        // The PUK button stands for the card buttons having been added; the checks below read the
        // whole set.
        assertTrue("no card buttons", waitFor(() -> button(screen, "PUK codes") != null));
        String shown = texts(screen.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Unlimited 20"));
        assertTrue(shown, shown.contains("Mobile | "));
        // An active service the user may change offers five buttons in this order, Freeze and
        // Disconnect among them.
        assertEquals(List.of("Plan", "Offers", "PUK codes", "Freeze", "Disconnect"), buttonTitles(screen));

        button(screen, "PUK codes").findViewById(CoreScreenResourceIds.IdIds.card_btn).performClick();
        Intent puk = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the PUK button opened nothing", puk);
        assertEquals(PukCodeRetrievalActivity.class.getName(), puk.getComponent().getClassName());
        // The PUK screen gets the whole product as a serializable extra under product, here the My
        // phone service.
        assertEquals("svc-mobile-1", ((DetailedProduct) puk.getSerializableExtra("product")).getId());
        // Building the PUK screen from that intent checks that it sets up with what the hub
        // passed.
        assertNotNull(Robolectric.buildActivity(PukCodeRetrievalActivity.class, puk).setup().get());
    }

    @Test
    public void aValueAddedRowsSwitchStoresTheServicesNewState() throws Exception {
        ManageServiceActivity screen = openFromOverview("My phone");
        List<VasOptionItemView> rows = new ArrayList<>();
        assertTrue("no value-added rows", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            rows.clear();
            collect(screen.findViewById(android.R.id.content), VasOptionItemView.class, rows);
            return !rows.isEmpty();
        }));
        // The first value-added row starts switched on in the backend's default state.
        assertTrue(rows.get(0).mActiveSwitch.isChecked());

        // Setting the switch by code runs its listener as a tap would, which sends the change to
        // the backend.
        rows.get(0).mActiveSwitch.setChecked(false);
        assertTrue("the new state was not stored", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The stored state is read as JSON text and must now hold an inactive state.
            return server.backend.getState("valueAddedServices").toString().contains("\"state\":\"inactive\"");
        }));
        VasOptionItemView changed = rows.get(0);
        assertTrue("the hub did not reload its rows", waitFor(() -> {
            rows.clear();
            collect(screen.findViewById(android.R.id.content), VasOptionItemView.class, rows);
            // The hub reloads its rows after the change, so the first row is a new view whose
            // switch is off.
            return !rows.isEmpty() && rows.get(0) != changed && !rows.get(0).mActiveSwitch.isChecked();
        }));
    }

    @Test
    public void aReadOnlySuspendedServiceShowsItsStatusButOffersNoActionThatChangesIt() throws Exception {
        ManageServiceActivity screen = openFromOverview("Kid's phone");
        assertTrue("no card buttons", waitFor(() -> button(screen, "PUK codes") != null));
        // The suspended service's status chip is shown with the text Suspended.
        assertEquals(View.VISIBLE, screen.mProductStatusChip.getVisibility());
        assertEquals("Suspended", screen.mProductStatusChip.getText().toString());
        // Only the three buttons that do not change the service are offered, since the user lacks
        // write access.
        assertEquals(List.of("Plan", "Offers", "PUK codes"), buttonTitles(screen));
        assertFalse(screen.hasWriteAccess());
        // Its value-added row shows, but neither switches nor opens a screen.
        List<VasOptionItemView> rows = valueAddedRows(screen);
        assertFalse(rows.get(0).mActiveSwitch.isEnabled());
        // No click listener on the row means tapping it opens no setting screen.
        assertFalse(rows.get(0).hasOnClickListeners());
        // Its offers open with the privilege and the status that the add-on screens block orders by.
        Intent offers = tapButton(screen, "Offers");
        // The offers screen gets READ_ONLY as the extraPrivilege extra and the product with its
        // Suspended status.
        assertEquals(ServicePrivilege.READ_ONLY, offers.getSerializableExtra("extraPrivilege"));
        assertEquals("Suspended", ((DetailedProduct) offers.getSerializableExtra("product")).getStatus());
    }

    @Test
    public void aReadOnlyServicesValueAddedSwitchIsOffEvenWhenItsRowIsNotReadOnly() throws Exception {
        server.backend.reset();
        // Turns every readonly flag in the value-added data to false, so only the service's own
        // privilege is left to disable the switch.
        String vas = server.backend.getState("valueAddedServices").toString().replace("\"readonly\":true", "\"readonly\":false");
        server.backend.setState("valueAddedServices", vas);
        // openHub keeps the edited state, where openFromOverview would reset it.
        assertFalse(valueAddedRows(openHub("Kid's phone")).get(0).mActiveSwitch.isEnabled());
    }

    @Test
    public void reconnectingASuspendedServiceIsConfirmedFirstThenItsSuccessScreenOpens() throws Exception {
        server.backend.reset();
        JsonArray profiles = server.backend.getState("serviceProfiles").getAsJsonArray();
        // Gives the third manageable asset of the first profile the owner privilege, so the
        // suspended Kid's phone service offers Reconnect.
        profiles.get(0).getAsJsonObject().getAsJsonArray("manageableAssets").get(2).getAsJsonObject().addProperty("privilege", "owner");
        server.backend.setState("serviceProfiles", profiles.toString());
        ManageServiceActivity screen = openHub("Kid's phone");
        assertTrue("no reconnect button", waitFor(() -> button(screen, "Reconnect") != null));
        button(screen, "Reconnect").findViewById(CoreScreenResourceIds.IdIds.card_btn).performClick();
        // The reconnect first asks for confirmation in a dialog; its positive button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();

        // Waits up to 10,000 ms, as the reconnection is sent before the success screen starts.
        Intent done = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the reconnection opened no success screen", done);
        assertEquals(SelfReconnectSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The third product's status is now Active; toString on the JSON string keeps the quotes.
        assertEquals("\"Active\"", server.backend.getState("serviceProducts").getAsJsonArray().get(2).getAsJsonObject().get("status").toString());
    }

    @Test
    public void freezingAnActiveSubscriptionIsConfirmedFirstThenOrderedAndItsStatusScreenOpens() throws Exception {
        ManageServiceActivity screen = openFromOverview("My phone");
        assertTrue("no freeze button", waitFor(() -> button(screen, "Freeze") != null));
        button(screen, "Freeze").findViewById(CoreScreenResourceIds.IdIds.card_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation was asked", dialog);
        // Before the confirmation the backend holds no Pending_suspended status, so the click
        // alone orders nothing.
        assertFalse(server.backend.getState("serviceProducts").toString().contains("Pending_suspended"));

        dialog.findViewById(R.id.positive_button).performClick();
        Intent done = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the freeze opened no status screen", done);
        assertEquals(SubscriptionStatusChangeSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The status screen is told which change happened through its EXTRA_ACTION extra, here a
        // freeze scheduled for later.
        assertEquals(FreezeState.SCHEDULE_FOR_FREEZE, done.getSerializableExtra(SubscriptionStatusChangeSuccessActivity.EXTRA_ACTION));
        assertTrue(server.backend.getState("serviceProducts").toString().contains("Pending_suspended"));
    }

    /** The plan sheet inflated from a layout (its XML constructor) shows its generic heading. */
    @Test
    public void thePlanSheetInflatedFromALayoutShowsItsPlanHeading() throws Exception {
        ManageServiceActivity screen = openFromOverview("My phone");
        // Building with an attribute set runs the constructor that layout inflation uses.
        PlanInfoView sheet = new PlanInfoView(screen, Robolectric.buildAttributeSet().build());
        // The heading shows Plan, not the name of the hub's plan.
        assertEquals("Plan", ((TextView) sheet.findViewById(ServiceScreenResourceIds.ViewId.HEADING_PLAN_NAME)).getText().toString());
    }
}
