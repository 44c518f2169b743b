/*
 * Exercises service orders end to end through the app's repository against a backend server,
 * resetting that server before each test so every test starts from the same state. The helpers
 * take the repository from the service builder that the app component holds, and read add-ons and
 * products back by id. Each assertion therefore sees what the backend now stores, not only what
 * the order call returned. The screen tests build the success activities from the builder's
 * intents under Robolectric, then check their visible text and the next activity they start. The
 * freeze test wires a presenter, router and interactor by hand around a minimal view, then polls
 * the main looper until the router's intent appears.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.api.request.ProductOrderRequest;
import com.meldalio.oneapp.service.api.request.TariffConfirmRequest;
import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;
import com.meldalio.oneapp.service.components.manageservice.reconnectservice.success.SelfReconnectSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess.SubscriptionStatusChangeSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.tariffCancelOrder.success.TariffCancelOrderSuccessActivity;
import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.AddonGroup;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.core.AddonsRepository;
import app.core.AppComponentImpl;
import app.core.FreezeContracts;
import app.core.FreezeOrderPresenterImpl;
import app.core.FreezeRouterImpl;
import app.core.FreezeState;
import app.core.FreezeOrderInteractorImpl;
import app.core.ServiceBuilder;
import app.core.ServiceLocator;
import retrofit2.HttpException;

/**
 * The service orders as the service builder's repository sends them to the backend stand-in
 * (add-on activation, freeze, reconnection, tariff change with its confirmation and
 * cancellation), and the success screens the builder's intents open after them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Without this reset, one test's orders would reach the next. Activating addon-data-5gb
        // would break the INACTIVE precondition in anActivatedAddonIsActiveInTheNextList, and
        // svc-mobile-2 would already be active, so its first reconnect would get 409.
        server.backend.reset();
    }

    private static ServiceBuilder builder() {
        // The cast is needed because getServiceBuilder is called on AppComponentImpl. Every helper
        // goes through here, so they all use the builder of the component that ServiceLocator
        // currently holds.
        return ((AppComponentImpl) ServiceLocator.getComponent()).getServiceBuilder();
    }

    private static AddonsRepository repository() {
        return builder().getRepository();
    }

    /**
     * Searches every group of the product's add-ons in order and returns the first with a matching
     * id, or null when none matches. Each call blocks on a fresh fetch, so a call made after an
     * order sees the state the backend now holds.
     */
    private static Addon addon(String productId, String addonId) {
        for (AddonGroup group : repository().getProductAddons(productId).blockingGet().getAddonGroups()) {
            for (Addon addon : group.getAddons()) {
                if (addon.getId().equals(addonId)) {
                    return addon;
                }
            }
        }
        return null;
    }

    /**
     * The same lookup over the product list: fetched again on each call, and null when the id is
     * absent.
     */
    private static Product product(String productId) {
        for (Product product : repository().getProducts().blockingGet()) {
            if (product.getId().equals(productId)) {
                return product;
            }
        }
        return null;
    }

    /**
     * Collects, depth first, the text of each TextView that is itself VISIBLE, adding a newline
     * after each one. That is why assertions such as "My phone\nChanged" match two adjacent
     * labels. Only the view's own visibility is checked, so a visible TextView inside a GONE
     * container is still collected.
     */
    private static String texts(View root) {
        StringBuilder all = new StringBuilder();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            all.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Fails with the error's string form when it is not an HttpException, including when it is
     * null because the call succeeded. Otherwise it returns the HTTP status code.
     */
    private static int status(Throwable error) {
        assertTrue(String.valueOf(error), error instanceof HttpException);
        return ((HttpException) error).code();
    }

    @Test
    public void anActivatedAddonIsActiveInTheNextList() {
        // Precondition: the add-on starts inactive, so the change seen below comes from this
        // order.
        assertEquals(Addon.Status.INACTIVE, addon("svc-mobile-1", "addon-data-5gb").getStatus());

        // Only the returned order id is checked here; the order's effect is verified by reading
        // the add-on list again.
        assertNotNull(repository().submitOrder(ProductOrderRequest.createActivation("svc-mobile-1", "addon-data-5gb", null))
                .blockingGet().getId());

        Addon activated = addon("svc-mobile-1", "addon-data-5gb");
        // Both the current status and the new status must report ACTIVE after the order.
        assertTrue(activated.hasStatus(Addon.Status.ACTIVE));
        assertEquals(Addon.NewStatus.ACTIVE, activated.getNewStatus());
    }

    @Test
    public void aSuspendedProductTakesNoAddonOrder() {
        // ignoreElement().blockingGet() turns the Single into a Completable and returns its error,
        // or null on success. A success would then make status() fail its instanceof check.
        Throwable error = repository().submitOrder(ProductOrderRequest.createActivation("svc-mobile-2", "addon-prepaid-1gb", null))
                .ignoreElement().blockingGet();
        assertEquals(409, status(error));
        // The refused order leaves the add-on of svc-mobile-2 unchanged.
        assertEquals(Addon.Status.INACTIVE, addon("svc-mobile-2", "addon-prepaid-1gb").getStatus());
    }

    @Test
    public void aScheduledFreezeShowsInTheProductAndItsCancellationReactivatesIt() {
        // A modification order whose only action characteristic is the freeze state. The product's
        // status afterwards must equal that state's status name.
        repository().submitOrder(ProductOrderRequest.createModification("svc-mobile-1", null,
                Collections.singletonList(ProductOrderRequest.createActionCharacteristics(FreezeState.SCHEDULE_FOR_FREEZE)))).blockingGet();
        assertEquals(FreezeState.SCHEDULE_FOR_FREEZE.getStatusName(), product("svc-mobile-1").getStatus());

        // A second modification with CANCEL_FREEZE moves the status on to that state's status
        // name.
        repository().submitOrder(ProductOrderRequest.createModification("svc-mobile-1", null,
                Collections.singletonList(ProductOrderRequest.createActionCharacteristics(FreezeState.CANCEL_FREEZE)))).blockingGet();
        assertEquals(FreezeState.CANCEL_FREEZE.getStatusName(), product("svc-mobile-1").getStatus());
    }

    @Test
    public void aReconnectedProductIsActiveAndAnActiveOneIsRefused() {
        // The reconnect response and a fresh read of the product list must both report "Active".
        assertEquals("Active", repository().reconnect("svc-mobile-2").blockingGet().getStatus());
        assertEquals("Active", product("svc-mobile-2").getStatus());

        // Reconnecting the now active product is refused with HTTP 409.
        assertEquals(409, status(repository().reconnect("svc-mobile-2").ignoreElement().blockingGet()));
    }

    @Test
    public void theReconnectionsSuccessScreenLeadsBackToTheOverview() throws Exception {
        assertEquals("Active", repository().reconnect("svc-mobile-2").blockingGet().getStatus());

        // setup() takes the activity, built from the builder's intent with the application as
        // context, through its creation and resume, so its layout is in place for texts().
        SelfReconnectSuccessActivity screen = Robolectric.buildActivity(SelfReconnectSuccessActivity.class,
                builder().createSelfReconnectSuccessIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Service reconnected") && shown.contains("Your service works again."));

        // The back press must start an activity rather than only finish. getNextStartedActivity
        // returns null when nothing was started, hence the assertNotNull.
        screen.onBackPressed();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertNotNull(home);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", home.getComponent().getClassName());
        // assertEquals on the whole flag set means FLAG_ACTIVITY_CLEAR_TOP must be the only flag
        // on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void aTariffChangeWaitsUntilConfirmedAndThenTakesEffect() {
        // A change of svc-mobile-1 to tariff-40. It stays pending until it is confirmed, so the
        // product's description is still "Unlimited 20" afterwards.
        UpgradeTariffRequest change = new UpgradeTariffRequest();
        change.setServiceId("svc-mobile-1");
        change.setOfferId("tariff-40");
        repository().upgradeTariff(change).blockingGet();

        // The pending detail lists exactly one order, whose new plan is named "Unlimited 40".
        TariffPendingDetail pending = repository().getTariffPendingDetail("svc-mobile-1").blockingGet();
        assertEquals(1, pending.getOrders().size());
        assertEquals("Unlimited 40", pending.getNewPlans().get(0).getName());
        assertEquals("Unlimited 20", product("svc-mobile-1").getDescription());

        // Confirming with the pending orders completes them. The completion status becomes
        // "completed", the description switches to the new plan, and the pending list empties.
        TariffConfirmResponse confirmed = repository().postConfirm(new TariffConfirmRequest(pending.getOrders())).blockingGet();
        assertEquals("completed", confirmed.getOrders().get(0).getCompletion().getStatus());
        assertEquals("Unlimited 40", product("svc-mobile-1").getDescription());
        assertTrue(repository().getTariffPendingDetail("svc-mobile-1").blockingGet().getOrders().isEmpty());

        // the same orders a second time are no longer pending
        TariffConfirmResponse again = repository().postConfirm(new TariffConfirmRequest(pending.getOrders())).blockingGet();
        assertEquals("not_pending", again.getOrders().get(0).getCompletion().getError().getCode());
    }

    @Test
    public void aConfirmedTariffChangeShowsItsOrdersByServiceNameAndItsButtonLeadsHome() {
        // Profiles are loaded before the order. The success screen later lists the order under the
        // service's name "My phone".
        repository().getProfiles().blockingGet();
        UpgradeTariffRequest change = new UpgradeTariffRequest();
        change.setServiceId("svc-mobile-1");
        change.setOfferId("tariff-40");
        repository().upgradeTariff(change).blockingGet();
        TariffPendingDetail pending = repository().getTariffPendingDetail("svc-mobile-1").blockingGet();
        TariffConfirmResponse confirmed = repository().postConfirm(new TariffConfirmRequest(pending.getOrders())).blockingGet();

        // The confirmation intent carries the confirm response, and the screen renders its orders
        // from it.
        TariffConfirmPendingSuccessActivity screen = Robolectric.buildActivity(TariffConfirmPendingSuccessActivity.class,
                builder().createConfirmationIntent(org.robolectric.RuntimeEnvironment.getApplication(), confirmed)).setup().get();
        // Idles the main looper so work posted during the screen's setup runs before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Your tariff change is confirmed\nYour new tariff applies from now on."));
        // The service name and its result are adjacent visible labels, so texts() joins them with
        // a newline.
        assertTrue(shown, shown.contains("My phone\nChanged"));

        // The screen's submit button must start the home activity.
        screen.findViewById(app.core.R.id.submit_button).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertNotNull(home);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", home.getComponent().getClassName());

        // orders that are no longer pending come back failed, with the back end's reason
        TariffConfirmResponse again = repository().postConfirm(new TariffConfirmRequest(pending.getOrders())).blockingGet();
        // The same screen built from the second response, whose orders carry not_pending. It shows
        // the failure title, and "Not changed" followed by the backend's reason.
        TariffConfirmPendingSuccessActivity failed = Robolectric.buildActivity(TariffConfirmPendingSuccessActivity.class,
                builder().createConfirmationIntent(org.robolectric.RuntimeEnvironment.getApplication(), again)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String failedShown = texts(failed.getWindow().getDecorView());
        assertTrue(failedShown, failedShown.contains("Your tariff change could not be completed")
                && failedShown.contains("My phone\nNot changed The order is not pending"));
    }

    @Test
    public void aCancelledTariffOrderLeavesThePendingListAndShowsItsSuccessScreen() {
        UpgradeTariffRequest change = new UpgradeTariffRequest();
        change.setServiceId("svc-mobile-1");
        change.setOfferId("tariff-max");
        // The order id from the upgrade response is what the cancellation call needs.
        String orderId = repository().upgradeTariff(change).blockingGet().getOrderId();

        assertFalse(repository().getTariffPendingDetail("svc-mobile-1").blockingGet().getOrders().isEmpty());
        // blockingAwait rethrows any error. After the cancel the pending list is empty and the
        // description stays the old plan's.
        repository().cancelTariffOrder("svc-mobile-1", orderId).blockingAwait();
        assertTrue(repository().getTariffPendingDetail("svc-mobile-1").blockingGet().getOrders().isEmpty());
        assertEquals("Unlimited 20", product("svc-mobile-1").getDescription());
        try {
            // On failure blockingAwait throws the HttpException itself, so it is caught directly.
            // fail() is reached only if the call succeeded, and the AssertionError it throws
            // passes through this catch.
            repository().cancelTariffOrder("svc-mobile-1", orderId).blockingAwait();
            fail("a second cancellation finds no order");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }

        // The success screen is built separately from the builder's intent; only its title text is
        // checked.
        TariffCancelOrderSuccessActivity screen = Robolectric.buildActivity(TariffCancelOrderSuccessActivity.class,
                builder().createTariffCancelOrderSuccessIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Tariff order cancelled"));
    }

    /** The freeze confirmation screen's side, as the freeze presenter reads and updates it. */
    private static final class FreezeScreen implements FreezeContracts.FreezeOrderView {
        /**
         * Handed to the presenter through getProduct.
         */
        final DetailedProduct product;
        /**
         * A plain Activity set up under Robolectric serves as the view's context. The router's
         * activity starts therefore land on it, where shadowOf(host) can report them.
         */
        final android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        /**
         * Starts true, and the test asserts it ends false, so the presenter must clear it through
         * setLoading(false) or hideLoading. The field is volatile so a write from another thread
         * is seen by the test thread.
         */
        volatile boolean loading = true;

        FreezeScreen(DetailedProduct product) {
            this.product = product;
        }

        @Override public void setLoading(boolean loading) { this.loading = loading; }
        @Override public void hideLoading() { loading = false; }
        @Override public DetailedProduct getProduct() { return product; }
        /**
         * Ignored, since the test keeps no reference to the presenter.
         */
        @Override public void setPresenter(FreezeContracts.FreezeOrderPresenter presenter) { }
        @Override public Context getViewContext() { return host; }
    }

    @Test
    public void aFreezeOrderChangesTheProductAndOpensTheStatusScreen() throws Exception {
        // A minimal product parsed with Gson, with only id, name and category set; every other
        // field keeps its default.
        DetailedProduct product = new com.google.gson.Gson().fromJson(
                "{\"id\":\"svc-mobile-1\",\"name\":\"+48600100200\",\"category\":\"mobilePostpaid\"}", DetailedProduct.class);
        FreezeScreen screen = new FreezeScreen(product);
        // The presenter is built around the screen, a router on the host activity and this
        // interactor. The test then submits through the interactor directly, and the presenter's
        // reaction to the result is what opens the next screen.
        FreezeOrderInteractorImpl interactor = new FreezeOrderInteractorImpl(repository());
        new FreezeOrderPresenterImpl(screen, new FreezeRouterImpl(screen.getViewContext(), builder()), interactor,
                null, null, ((AppComponentImpl) ServiceLocator.getComponent()).analyticsTrackerLazy().get());

        // the order the presenter's confirm click sends (its click tracking needs the cipher tool)
        interactor.submitOrder(ProductOrderRequest.createModification(product.getId(), null,
                Collections.singletonList(ProductOrderRequest.createActionCharacteristics(FreezeState.SCHEDULE_FOR_FREEZE))),
                FreezeState.SCHEDULE_FOR_FREEZE);

        // Polls for up to 10 seconds, idling the main looper every 20 ms, because the order
        // completes asynchronously and the router's start needs main-thread work to run. The loop
        // stops at the first started intent.
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen.host).getNextStartedActivity();
        }
        assertNotNull(next);
        // The next screen is the status-change success screen, carrying the SCHEDULE_FOR_FREEZE
        // action and an expected completion date as extras.
        assertEquals(SubscriptionStatusChangeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FreezeState.SCHEDULE_FOR_FREEZE, next.getSerializableExtra(SubscriptionStatusChangeSuccessActivity.EXTRA_ACTION));
        assertNotNull(next.getSerializableExtra(SubscriptionStatusChangeSuccessActivity.EXTRA_EXPECTED_COMPLETION_DATE));
        // The backend product now has the freeze status, and the view's loading flag has been
        // cleared.
        assertEquals(FreezeState.SCHEDULE_FOR_FREEZE.getStatusName(), product("svc-mobile-1").getStatus());
        assertFalse(screen.loading);
    }
}
