/*
 * Walks the tariff change through its chain of screens, each built by Robolectric from the intent
 * the previous screen started, since a started activity is only recorded and not launched.
 * openPlanSelection reaches the plan list through seeOffers, chooseUnlimited40 picks a row from
 * planRows and opens the summary, terms finds the acceptance box, and confirmOnPendingScreen and
 * successScreen finish the order. The shared backend's servicePendingTariffOrders, serviceProducts
 * and serviceTariffs states are read to check what each step stored, and are overwritten to make
 * the back end refuse a step.
 */
package com.meldalio.oneapp.service.components.tariffchangeDetail;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.meldalio.oneapp.core.widgets.AppCardButton;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;
import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity;
import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.CoreScreenResourceIds;
import app.core.R;
import app.core.ServiceScreenResourceIds;

/**
 * The tariff change as the service hub starts it: the plan sheet's "see offers" opens the plan
 * selection, whose chosen plan opens the summary; with the terms accepted the change is ordered,
 * and the pending order's screen confirms it. A service with an order pending opens that order's
 * screen in place of the offers.
 */
@RunWith(RobolectricTestRunner.class)
public class TariffChangeTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** From the overview's "My phone" row: the hub, its plan sheet, "see offers", the plan selection. */
    private static TariffChangeDetailActivity openPlanSelection() throws Exception {
        // The hub comes from the overview row titled My phone; with no order pending, the offers
        // open the plan selection, which this assert checks before the activity is built.
        Intent detail = seeOffers(ManageServiceActivityTest.openFromOverview(server.backend, "My phone"));
        assertEquals(TariffChangeDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(TariffChangeDetailActivity.class, detail).setup().get();
    }

    /** The hub's plan sheet, its "see offers" tapped: what that starts. */
    public static Intent seeOffers(ManageServiceActivity hub) throws Exception {
        // Cards load asynchronously, so the list is refilled on each poll; clearing it first keeps
        // earlier passes from leaving duplicates.
        List<AppCardButton> buttons = new ArrayList<>();
        assertTrue("no plan button", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            buttons.clear();
            ManageServiceActivityTest.collect(hub.findViewById(android.R.id.content), AppCardButton.class, buttons);
            return buttons.stream().anyMatch(b -> "Plan".contentEquals(b.getTitle()));
        }));
        // The click goes to the card's inner card_btn view, which is what opens the plan sheet.
        buttons.stream().filter(b -> "Plan".contentEquals(b.getTitle())).findFirst().get()
                .findViewById(CoreScreenResourceIds.IdIds.card_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The plan sheet is taken as the most recently shown dialog, so any other dialog shown in
        // between would be picked instead.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no plan sheet", sheet);
        // What see offers starts depends on the backend: the plan selection, or the pending
        // order's screen when an order is pending, as the third test shows.
        View seeOffers = sheet.findViewById(ServiceScreenResourceIds.ViewId.BTN_SEE_OFFERS);
        assertEquals(View.VISIBLE, seeOffers.getVisibility());
        seeOffers.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 5_000 for the next started intent and returns it unbuilt, so each caller
        // chooses which activity class to build from it.
        Intent started = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("see offers opened nothing", started);
        return started;
    }

    private static List<TariffPlanUpgradeListItemView> planRows(View root) throws Exception {
        List<TariffPlanUpgradeListItemView> rows = new ArrayList<>();
        assertTrue("no plan rows", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            rows.clear();
            ManageServiceActivityTest.collect(root, TariffPlanUpgradeListItemView.class, rows);
            // Exactly three rows are awaited; a backend offering any other count makes the poll
            // time out with no plan rows.
            return rows.size() == 3;
        }));
        return rows;
    }

    /** The chosen plan's summary, its terms row laid out. */
    private static TariffChangeSummaryActivity chooseUnlimited40() throws Exception {
        TariffChangeDetailActivity detail = openPlanSelection();
        List<TariffPlanUpgradeListItemView> rows = planRows(detail.findViewById(android.R.id.content));
        // The first row is the current plan, Unlimited 20, and has no choose button; the 40 row is
        // then found by its text rather than by its position.
        assertEquals(View.GONE, rows.get(0).mChoosePlan.getVisibility());
        assertTrue(texts(rows.get(0)).contains("Unlimited 20"));
        TariffPlanUpgradeListItemView forty = rows.stream().filter(r -> texts(r).contains("Unlimited 40")).findFirst().get();
        forty.mChoosePlan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent summary = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("choosing a plan opened nothing", summary);
        assertEquals(TariffChangeSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary is built from the intent that the choose button started.
        return Robolectric.buildActivity(TariffChangeSummaryActivity.class, summary).setup().get();
    }

    private static CheckBox terms(TariffChangeSummaryActivity summary) throws Exception {
        List<CheckBox> boxes = new ArrayList<>();
        assertTrue("no terms", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            boxes.clear();
            // The terms box is the first CheckBox found under the content view; the poll waits
            // until the summary has laid out any.
            ManageServiceActivityTest.collect(summary.findViewById(android.R.id.content), CheckBox.class, boxes);
            return !boxes.isEmpty();
        }));
        return boxes.get(0);
    }

    /** The pending screen the ordered change opens, its plan listed; then its confirm pressed. */
    private static void confirmOnPendingScreen(Intent pending, Runnable beforeConfirm) throws Exception {
        TariffConfirmPendingActivity screen = Robolectric.buildActivity(TariffConfirmPendingActivity.class, pending).setup().get();
        assertTrue("the pending plan was not listed", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return texts(screen.findViewById(R.id.recycler_view)).contains("Unlimited 40");
        }));
        // beforeConfirm runs after the plan is listed and before the confirm tap, so a test can
        // change the backend between the screen's load and its confirm.
        beforeConfirm.run();
        screen.findViewById(R.id.sbConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TariffConfirmPendingSuccessActivity successScreen() throws Exception {
        // Both a confirmed order and a refused one lead to this screen, as the two ordering tests
        // check by its text.
        Intent success = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the confirm opened nothing", success);
        assertEquals(TariffConfirmPendingSuccessActivity.class.getName(), success.getComponent().getClassName());
        TariffConfirmPendingSuccessActivity screen = Robolectric.buildActivity(TariffConfirmPendingSuccessActivity.class, success).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aChosenPlanIsOrderedFromItsSummaryOnceTheTermsAreAcceptedThenConfirmed() throws Exception {
        TariffChangeSummaryActivity summary = chooseUnlimited40();
        View submit = summary.findViewById(ServiceScreenResourceIds.ViewId.SUBMIT_BUTTON);
        // The submit starts disabled and is enabled by ticking the terms box.
        assertFalse("the order may be sent before the terms are accepted", submit.isEnabled());

        terms(summary).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        Intent pending = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the order opened nothing", pending);
        assertEquals("com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity",
                pending.getComponent().getClassName());
        // The pending screen learns which product the order is for through its ProductId extra.
        assertEquals("svc-mobile-1", pending.getStringExtra("TariffConfirmPendingActivity.ProductId"));
        String orders = server.backend.getState("servicePendingTariffOrders").toString();
        // The order stored by the submit names both the chosen offer and the product; the state
        // text is passed as the assertion message so a failure shows it.
        assertTrue(orders, orders.contains("tariff-40") && orders.contains("svc-mobile-1"));
        shadowOf(Looper.getMainLooper()).idle();

        // An empty runnable confirms with the backend left as the order made it.
        confirmOnPendingScreen(pending, () -> { });
        TariffConfirmPendingSuccessActivity done = successScreen();
        assertTrue(texts(done.findViewById(android.R.id.content)), texts(done.findViewById(android.R.id.content)).contains("Your tariff change is confirmed"));
        // A confirmed order leaves no pending orders and moves the product to tariff-40.
        assertEquals("[]", server.backend.getState("servicePendingTariffOrders").toString());
        assertTrue(server.backend.getState("serviceProducts").toString().contains("\"tariffId\":\"tariff-40\""));
    }

    @Test
    public void aConfirmOfAnOrderNoLongerPendingIsRefusedOnTheSuccessScreen() throws Exception {
        TariffChangeSummaryActivity summary = chooseUnlimited40();
        terms(summary).performClick();
        summary.findViewById(ServiceScreenResourceIds.ViewId.SUBMIT_BUTTON).performClick();
        Intent pending = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the order opened nothing", pending);
        shadowOf(Looper.getMainLooper()).idle();
        // The order is carried out elsewhere before this confirm reaches the back end.
        confirmOnPendingScreen(pending, () -> server.backend.setState("servicePendingTariffOrders", "[]"));
        TariffConfirmPendingSuccessActivity done = successScreen();
        assertTrue(texts(done.findViewById(android.R.id.content)), texts(done.findViewById(android.R.id.content)).contains("could not be completed"));
        // The refused confirm leaves the product off tariff-40.
        assertFalse(server.backend.getState("serviceProducts").toString().contains("\"tariffId\":\"tariff-40\""));
    }

    @Test
    public void aServiceWithAPendingOrderOpensThatOrdersConfirmationInPlaceOfTheOffers() throws Exception {
        server.backend.reset();
        // One pending order for svc-mobile-1 with offer tariff-40 is seeded before the hub opens.
        server.backend.setState("servicePendingTariffOrders",
                "[{\"id\":\"tariff-order-1\",\"productId\":\"svc-mobile-1\",\"productOffers\":[{\"offerId\":\"tariff-40\"}]}]");
        // With that order pending, see offers starts the pending order's screen and the plan
        // selection is never reached.
        Intent pending = seeOffers(ManageServiceActivityTest.openHub("My phone"));
        assertEquals(TariffConfirmPendingActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("svc-mobile-1", pending.getStringExtra("TariffConfirmPendingActivity.ProductId"));
        TariffConfirmPendingActivity screen = Robolectric.buildActivity(TariffConfirmPendingActivity.class, pending).setup().get();
        assertTrue("the pending plan was not listed", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return texts(screen.findViewById(R.id.recycler_view)).contains("Unlimited 40");
        }));
    }

    @Test
    public void aRefusedOrderKeepsTheSummaryOpenWithItsMessage() throws Exception {
        TariffChangeSummaryActivity summary = chooseUnlimited40();
        // The offer is withdrawn before the order reaches the back end: it answers 400.
        server.backend.setState("serviceTariffs", "[]");
        terms(summary).performClick();
        summary.findViewById(ServiceScreenResourceIds.ViewId.SUBMIT_BUTTON).performClick();
        View message = summary.findViewById(ServiceScreenResourceIds.ViewId.ERROR_MESSAGE_VIEW);
        // The poll waits both for the error message and for the submit to be enabled again after
        // the refusal.
        assertTrue("the refusal was not shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return message.getVisibility() == View.VISIBLE && summary.findViewById(ServiceScreenResourceIds.ViewId.SUBMIT_BUTTON).isEnabled();
        }));
        // A short 500 wait is enough to show that the refused order started no screen.
        assertNull("the refused order opened a screen", LauncherTestSupport.nextStartedActivity(500));
        // The refused order also stored no pending order.
        assertEquals("[]", server.backend.getState("servicePendingTariffOrders").toString());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
