/*
 * Drives the add-on screens from a category list of the service hub. Each test opens a category
 * through CategoryAddonActivityTest's helper, taps an offer row, captures the started intent, and
 * builds the target activity from it under Robolectric. Orders are confirmed through the latest
 * dialog. Their effect is checked by polling the backend's serviceAddons JSON for svc-mobile-1
 * until the add-on's status or plan changes, then waiting for the screen to finish. The main
 * looper is idled after each test so that work posted during it runs before the next test starts.
 */
package com.meldalio.oneapp.service.components.addon;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.firstView;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.addon.activatespecialaddon.ActivateSpecialAddonActivity;
import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivity;
import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivityTest;
import com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanActivity;
import com.meldalio.oneapp.service.components.addon.deactivateaddon.DeactivateAddonActivity;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.OfferListItemView;
import app.core.R;
import app.core.ServicePrivilege;

/**
 * The add-on screens after the login, from a product's add-on category (the service hub's "Offers"
 * button, then the category's row): an active add-on's row opens its deactivation, which orders it off; its plan button opens
 * the plan choice, which orders another plan; an available add-on's row opens its activation, which
 * orders it on; a loyalty offer shows the points balance; a read-only privilege gets no order button.
 */
@RunWith(RobolectricTestRunner.class)
public class AddonScreensTest {

    /**
     * Not reset here, so an add-on whose state one test changes keeps that state for the tests
     * that follow in the class.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches on a substring of all the text under a view of the given type, unlike findLabel's
     * exact match on one TextView.
     */
    private static View find(View root, Class<?> type, String text) {
        return firstView(root, view -> type.isInstance(view) && texts(view).contains(text));
    }

    /**
     * Requires the whole text of a single TextView to equal the label.
     */
    private static View findLabel(View root, String label) {
        return firstView(root, view -> view instanceof TextView && label.equals(((TextView) view).getText().toString()));
    }

    /** The screen that a tap on the add-on's row in the product's category (hub → "Offers" → the category) opens. */
    private static Intent openFromCategory(String category, String addon) throws Exception {
        // The helper opens the hub, then "Offers", then the category. The test waits for the offer
        // row, clicks it and takes the activity started within 5 seconds.
        CategoryAddonActivity screen = CategoryAddonActivityTest.openCategoryFromHub(server.backend, category);
        View content = screen.findViewById(android.R.id.content);
        assertTrue("the add-on is not listed", waitFor(() -> find(content, OfferListItemView.class, addon) != null));
        find(content, OfferListItemView.class, addon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the add-on's row opened nothing", next);
        return next;
    }

    /**
     * Reads only the add-ons of svc-mobile-1 from the backend state, searching each group's
     * "addons" array, and throws AssertionError when the id is absent.
     */
    private static JsonObject addon(String id) {
        for (JsonElement group : server.backend.getState("serviceAddons").getAsJsonObject().getAsJsonArray("svc-mobile-1")) {
            for (JsonElement a : group.getAsJsonObject().getAsJsonArray("addons")) {
                if (id.equals(a.getAsJsonObject().get("id").getAsString())) {
                    return a.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no add-on " + id);
    }

    /**
     * The button must be a TextView whose text equals the label exactly. The failure message lists
     * the dialog's text so a renamed button can be seen.
     */
    private static void clickDialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = findLabel(dialog.getWindow().getDecorView(), label);
        assertNotNull("no button " + label + " in " + texts(dialog.getWindow().getDecorView()), button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anActiveAddonIsDeactivatedFromItsCategory() throws Exception {
        Intent next = openFromCategory("Data", "Unlimited weekend");
        assertEquals(DeactivateAddonActivity.class.getName(), next.getComponent().getClassName());
        DeactivateAddonActivity screen = Robolectric.buildActivity(DeactivateAddonActivity.class, next).setup().get();
        View submit = screen.findViewById(R.id.button_deactivate);
        assertEquals(View.VISIBLE, submit.getVisibility());

        // Submit opens a confirmation dialog, and "Deactivate" confirms it. The backend status of
        // addon-data-unl must turn "inactive", and the screen must finish.
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickDialogButton("Deactivate");
        assertTrue("the order was not sent", waitFor(() -> "inactive".equals(addon("addon-data-unl").get("status").getAsString())));
        assertTrue("the screen stays open", waitFor(screen::isFinishing));
    }

    @Test
    public void aReadOnlyPrivilegeGetsNoDeactivation() throws Exception {
        Intent next = openFromCategory("Data", "Unlimited weekend");
        // Overriding the "extraPrivilege" extra with READ_ONLY hides the deactivate button and
        // shows a disabled one in its place.
        next.putExtra("extraPrivilege", ServicePrivilege.READ_ONLY);
        DeactivateAddonActivity screen = Robolectric.buildActivity(DeactivateAddonActivity.class, next).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.button_deactivate).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.disabled_button).getVisibility());
        assertFalse(screen.findViewById(R.id.disabled_button).isEnabled());
    }

    @Test
    public void anotherPlanIsChosenFromTheDeactivationScreen() throws Exception {
        Intent next = openFromCategory("Data", "Unlimited weekend");
        DeactivateAddonActivity deactivate = Robolectric.buildActivity(DeactivateAddonActivity.class, next).setup().get();
        // The plan button is found by its text inside the button container.
        View choose = find(deactivate.findViewById(R.id.app_button_container), TextView.class, "Choose a plan");
        assertNotNull("no plan button", choose);
        choose.performClick();
        Intent planIntent = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the plan button opened nothing", planIntent);
        assertEquals(ChooseAddonPlanActivity.class.getName(), planIntent.getComponent().getClassName());

        ChooseAddonPlanActivity plans = Robolectric.buildActivity(ChooseAddonPlanActivity.class, planIntent).setup().get();
        View list = plans.findViewById(R.id.list_options);
        assertTrue(waitFor(() -> find(list, app.core.DividerItemView.class, "Yearly") != null));
        View change = plans.findViewById(R.id.button_change_plan);
        // The change button stays disabled until an option is picked, and becomes enabled after
        // "Yearly" is clicked.
        assertFalse("a change without a choice", change.isEnabled());
        find(list, app.core.DividerItemView.class, "Yearly").performClick();
        assertTrue(change.isEnabled());
        change.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the confirmation, the add-on's currentPlan id in the backend must become
        // plan-weekend-year, and the plan screen must finish.
        clickDialogButton("Change plan");
        assertTrue("the plan was not ordered", waitFor(() ->
                "plan-weekend-year".equals(addon("addon-data-unl").getAsJsonObject("currentPlan").get("id").getAsString())));
        assertTrue(waitFor(plans::isFinishing));
    }

    @Test
    public void anAvailableAddonIsActivatedFromItsCategory() throws Exception {
        Intent next = openFromCategory("Data", "5 GB extra");
        assertEquals(ActivateSpecialAddonActivity.class.getName(), next.getComponent().getClassName());
        ActivateSpecialAddonActivity screen = Robolectric.buildActivity(ActivateSpecialAddonActivity.class, next).setup().get();
        View purchase = screen.findViewById(R.id.service_addon_purchase_button);
        // Waits until the purchase button is enabled and the offer's text has loaded before
        // clicking.
        assertTrue("the offer is not shown", waitFor(() -> purchase.isEnabled()
                && texts(screen.findViewById(android.R.id.content)).contains("5 GB for 30 days")));
        purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", dialog);
        // The positive button of the confirmation sends the order. The backend status of
        // addon-data-5gb must become "active", and the screen must finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the order was not sent", waitFor(() -> "active".equals(addon("addon-data-5gb").get("status").getAsString())));
        assertTrue(waitFor(screen::isFinishing));
    }

    @Test
    public void aLoyaltyOfferShowsThePointsBalance() throws Exception {
        Intent next = openFromCategory("Extras", "Music pass");
        ActivateSpecialAddonActivity screen = Robolectric.buildActivity(ActivateSpecialAddonActivity.class, next).setup().get();
        View content = screen.findViewById(android.R.id.content);
        // The message is the screen's text at the moment of the assertion, so a timeout shows what
        // was loaded.
        assertTrue(texts(content), waitFor(() -> texts(content).contains("Your loyalty points: 1200")));
        assertTrue(texts(content), texts(content).contains("500 points"));
    }
}
