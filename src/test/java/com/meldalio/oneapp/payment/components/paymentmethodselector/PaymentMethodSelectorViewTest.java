/*
 * Checks under Robolectric which payment-method rows the selector shows and which one it selects.
 * It does this in two ways: through the top-up and bill pay screens that their own tests' helpers
 * open, and through a selector built directly by show with a presenter over given PaymentSettings.
 * rows turns the selector's visible list children into their tags, so each assertion compares
 * PaymentMethodType values in on-screen order. The class rule's server logs backend requests,
 * which lets a test check the exact query the presenter sent.
 */
package com.meldalio.oneapp.payment.components.paymentmethodselector;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivity;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivityTest;
import com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity;
import com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.AppComponentImpl;
import app.core.PaymentDataComponent;
import app.core.PaymentMethodRouterImpl;
import app.core.PaymentMethodsPresenter;
import app.core.PaymentSettings;
import app.core.ServiceLocator;
import app.core.WalletPaymentPresenter;
import app.core.LifecycleEvent;
import app.core.PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory;
import app.core.R;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Choosing how to pay: the selector a pay screen puts up lists the methods that the payment
 * settings offer for the product, and a tap selects one.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodSelectorViewTest {

    /**
     * As a ClassRule it wraps the whole class, so every test here shares one server. Nothing in
     * this class resets its backend, so its request log accumulates across tests; checks on it use
     * contains for that reason.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * The selector as a pay screen puts it up, its presenter taking the given settings instead of
     * the app's (whose payment settings no CMS field feeds).
     */
    private static PaymentMethodSelectorView show(ProductCategory category, PaymentSettings settings) {
        // A bare AppCompatActivity taken through setup gives the view a window and a context, with
        // no pay screen around it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The third argument reaches the backend as the orderId query value, as the expected
        // request "orderId=offer-10" in the second test shows.
        PaymentMethodSelectorView selector = new PaymentMethodSelectorView(host, category, "offer-10", AnalyticsEvent.create());
        host.setContentView(selector);
        // With null settings no presenter is set here, so the selector keeps whatever the
        // constructor gave it.
        if (settings != null) {
            // The cast requires the locator's component to be AppComponentImpl. Its API client
            // factory and language service feed the new presenter, so its requests go to the same
            // test server the app uses.
            AppComponentImpl component = (AppComponentImpl) ServiceLocator.getComponent();
            selector.setPresenter(new PaymentMethodsPresenter(selector,
                    new WalletPaymentPresenter(new PaymentDataComponent(component.apiClientFactory(), null)),
                    new PaymentMethodRouterImpl(host), settings, component.languageService()));
        }
        // Binding before emitting CREATE means the selector receives the event as it is sent.
        // Idling the main looper afterwards runs the work that event posted, before the view is
        // returned.
        BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();
        selector.bindToLifecycle(lifecycle);
        lifecycle.onNext(LifecycleEvent.CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        return selector;
    }

    /**
     * Only VISIBLE rows count, so a method whose row exists but is hidden is not treated as
     * offered. An empty result means no row is visible yet, which is what the waiting test polls
     * on.
     */
    private static List<Object> rows(View selector) {
        LinearLayout list = selector.findViewById(R.id.methodList);
        List<Object> types = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) {
                types.add(list.getChildAt(i).getTag());
            }
        }
        return types;
    }

    @Test
    public void topUpOffersCardMobileAccountAndPayByLinkAndSelectsTheFirst() throws Exception {
        // hostOf has already waited for the amount and an enabled pay button and asserted bank
        // card, so the rows are read with no further wait.
        TopUpHostActivity host = TopUpHostActivityTest.hostOf("48600100200");

        // Google Pay is not offered: the device has no Google Pay.
        assertEquals(List.of(PaymentMethodType.BANK_CARD, PaymentMethodType.MOBILE_ACCOUNT, PaymentMethodType.PAY_BY_LINK),
                rows(host.findViewById(android.R.id.content)));
        assertEquals(PaymentMethodType.BANK_CARD, host.getSelectedMethod());
    }

    @Test
    public void topUpTakesTheMethodsTheBackendOffersForTheOffer() throws Exception {
        // The test expects fromBackend to make the top-up methods come from the server. The cast
        // to PaymentSettings.Methods reaches that field on the settings object passed to show.
        PaymentSettings settings = new PaymentSettings();
        ((PaymentSettings.Methods) settings.getTopupPaymentMethods()).fromBackend = true;
        PaymentMethodSelectorView selector = show(ProductCategory.TOPUP, settings);

        // The backend answer arrives later, so the test waits for at least one visible row before
        // comparing the full order.
        assertTrue(waitFor(() -> !rows(selector).isEmpty()));
        assertEquals(List.of(PaymentMethodType.BANK_CARD, PaymentMethodType.MOBILE_ACCOUNT, PaymentMethodType.PAY_BY_LINK), rows(selector));
        // The log entry is matched as one exact string: method, path, then the query with the id
        // given to show and purpose=topup for ProductCategory.TOPUP.
        assertTrue(server.backend.requests().contains("GET /payment/methods?orderId=offer-10&purpose=topup"));
    }

    @Test
    public void billOffersBankTransferAndTappingARowSelectsIt() throws Exception {
        // Bills ask Google Pay whether it is ready first; its stand-in answers not ready.
        PayBillActivity screen = PayBillActivityTest.payScreenOfBill("B-2026-11");
        // Only membership is checked here, not order, so other bill methods may come and go
        // without failing this test.
        View selector = screen.findViewById(android.R.id.content);
        assertTrue(!rows(selector).contains(PaymentMethodType.GOOGLE_PAY));
        assertTrue(rows(selector).contains(PaymentMethodType.BANK_ACCOUNT_TRANSFER));

        // Rows are matched by identity on their enum tag, and every row tagged PAY_BY_LINK is
        // clicked.
        LinearLayout list = selector.findViewById(R.id.methodList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() == PaymentMethodType.PAY_BY_LINK) {
                list.getChildAt(i).performClick();
            }
        }

        // The assertion reads the pay screen, not the selector, so it passes only when the row's
        // click reaches the screen's selected method.
        assertEquals(PaymentMethodType.PAY_BY_LINK, screen.getSelectedMethod());
    }
}
