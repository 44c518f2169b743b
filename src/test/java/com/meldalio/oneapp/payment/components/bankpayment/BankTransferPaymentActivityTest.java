/*
 * Drives the bank-transfer payment screen against the shared test backend. One test walks from an
 * unpaid bill's details, through the pay screen's method list, to the transfer screen. Two others
 * build the transfer screen directly from an intent that carries two bills. The payee, account and
 * reference text is read back with texts() on the content view, and the backend's request log
 * confirms which lookup supplied it. The page-arrow tests check that the ViewPager gets one page
 * per bill, and that its right arrow still moves pages after a pause-stop-restart-resume cycle.
 */
package com.meldalio.oneapp.payment.components.bankpayment;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.billing.BillingLandingTest;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivity;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.R;

/**
 * Paying a bill by bank transfer, as the pay screen opens it: the transfer screen loads the
 * bill's payee, bank accounts and reference from the payment backend and shows them as a page.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferPaymentActivityTest {

    /**
     * One backend server serves every test in the class and keeps its state between tests, so
     * resetBackend restores its defaults before each one.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    @Test
    public void payingABillByBankTransferShowsItsPayeeAccountsAndReference() throws Exception {
        // Index 0 opens the first unpaid bill. The wait for "49" holds the test until the bill's
        // amount has loaded and rendered, so the pay button is not tapped too early.
        ResidentialBillDetailsActivity detailsScreen = BillingLandingTest.openUnpaidBill(0);
        assertTrue(waitFor(() -> texts(detailsScreen.findViewById(android.R.id.content)).contains("49")));
        detailsScreen.findViewById(R.id.bill_pay_button).performClick();
        Intent pay = LauncherTestSupport.nextStartedActivity(5_000);
        PayBillActivity payScreen = Robolectric.buildActivity(PayBillActivity.class, pay).setup().get();
        assertTrue(waitFor(() -> payScreen.getSelectedMethod() != null));
        LinearLayout methods = payScreen.findViewById(R.id.methodList);
        for (int i = 0; i < methods.getChildCount(); i++) {
            // Each method row carries its PaymentMethodType as its view tag, so the bank-transfer
            // row is found by comparing the tag with the enum constant; identity comparison is
            // enough for an enum.
            if (methods.getChildAt(i).getTag() == PaymentMethodType.BANK_ACCOUNT_TRANSFER) {
                methods.getChildAt(i).performClick();
            }
        }
        assertEquals(PaymentMethodType.BANK_ACCOUNT_TRANSFER, payScreen.getSelectedMethod());

        payScreen.findViewById(R.id.payment__pay_button).performClick();
        Intent transfer = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(transfer);
        // The pay button must hand over to the transfer screen with an intent whose component is
        // that activity, and the same intent is then used to build it.
        assertEquals(BankTransferPaymentActivity.class.getName(), transfer.getComponent().getClassName());

        BankTransferPaymentActivity screen = Robolectric.buildActivity(BankTransferPaymentActivity.class, transfer).setup().get();
        assertTrue(waitFor(() -> texts(screen.findViewById(android.R.id.content)).contains("RF18")));
        String shown = texts(screen.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Meldalio Telekom") && shown.contains("2026110042") && shown.contains("AT61 1904 3002 3457 3201"));
        // The request log shows that the screen fetched the transfer details by this bill's id.
        assertTrue(server.backend.requests().contains("GET /payment/bankTransfers?billId=B-2026-11"));

        // A detail row copies its value.
        ViewGroup rows = screen.findViewById(R.id.detailsContainer);
        // The fifth row (index 4) is the one whose value is the number asserted above. Tapping it
        // puts that value on the system clipboard, which is read back as the first item of the
        // primary clip.
        rows.getChildAt(4).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2026110042", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void twoBillsMakeTwoPagesAndThePageArrowsMoveBetweenThem() throws Exception {
        Intent transfer = twoBillsTransfer();
        BankTransferPaymentActivity screen = Robolectric.buildActivity(BankTransferPaymentActivity.class, transfer).setup().get();
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.bank_transfer_pager);
        // The two bills must give an adapter count of 2, and the first bill's number must be on
        // screen, before the arrows are tested; otherwise the pages may not have loaded yet.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 2 && texts(screen.findViewById(android.R.id.content)).contains("2026110042")));
        assertEquals(0, pager.getCurrentItem());

        // The first page has no arrow back; its arrow on goes to the second bill's page.
        assertEquals(View.GONE, screen.findViewById(R.id.pageLeftIconContainer).getVisibility());
        screen.findViewById(R.id.pageRightIconContainer).performClick();
        assertTrue(waitFor(() -> pager.getCurrentItem() == 1));
        // The second bill's number appearing confirms that the page moved to shows that bill's
        // details.
        assertTrue(waitFor(() -> texts(screen.findViewById(android.R.id.content)).contains("2026120042")));
    }

    @Test
    public void thePageArrowsStillMoveAfterTheScreenComesBack() throws Exception {
        Intent transfer = twoBillsTransfer();
        ActivityController<BankTransferPaymentActivity> controller = Robolectric.buildActivity(BankTransferPaymentActivity.class, transfer).setup();
        androidx.viewpager.widget.ViewPager pager = controller.get().findViewById(R.id.bank_transfer_pager);
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 2 && texts(pager).contains("2026110042")));

        // The user switches apps and comes back.
        controller.pause().stop().restart().resume();
        // The selection stream is subscribed again on an io thread, so the arrow is tapped until the page moves.
        View next = controller.get().findViewById(R.id.pageRightIconContainer);
        // The tap is repeated only while the pager is still on page 0. A click that lands before
        // the resubscription is retried, and once the page has moved no further tap is made.
        assertTrue(waitFor(() -> {
            if (pager.getCurrentItem() == 0) next.performClick();
            return pager.getCurrentItem() == 1;
        }));
    }

    /** The bank transfer of two bills, B-2026-11 and B-2026-12, as the payment screen asks for it. */
    private static Intent twoBillsTransfer() {
        // Two bill entities of 49.99 and 30.01 EUR. The amount string passed to the intent
        // factory, 80.0, is their sum, and the array is added under BILL_ID_PARAM so the screen
        // can build one page per bill.
        app.core.IBill[] bills = {
                new com.meldalio.oneapp.billing.data.entity.bill.Bill("B-2026-11", null, new com.meldalio.oneapp.core.data.entity.Money(49.99, "EUR")),
                new com.meldalio.oneapp.billing.data.entity.bill.Bill("B-2026-12", null, new com.meldalio.oneapp.core.data.entity.Money(30.01, "EUR"))};
        // The intent comes from the app's own factory, reached by casting the ServiceLocator
        // component to PaymentViewVisitor, so its extras have the same form the app builds.
        return ((app.core.PaymentViewVisitor) app.core.ServiceLocator.getComponent()).getIntentFactory()
                .createBankTransferIntent(RuntimeEnvironment.getApplication(), null, "B-2026-11", "80.0")
                .putExtra(BankTransferPaymentActivity.BILL_ID_PARAM, bills);
    }
}
