/*
 * Opens the top-up host for one number through TopUpHostActivityTest's helpers and finds the
 * amount step by climbing up from its list. The first test checks the three offer rows and the
 * preselected second row. It then taps the third row and checks that the radio check, the view's
 * value and the host's total all move to it, and that paying records 50.0 in the backend's
 * history. The second test seeds an empty offer list for the number and expects the empty message
 * instead of the list. Both confirm that the offers were requested under the number's product
 * path.
 */
package com.meldalio.oneapp.topup.components.selectamount;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity;
import com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivityTest;
import com.meldalio.oneapp.topupinterface.data.entity.offer.TopUpOffer;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * Picking the amount of a top-up: the amount step loads the number's offers from the server.backend,
 * preselects the one the backend marks, and a tap picks another, which is the amount paid.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAmountViewTest {

    /**
     * One server serves the class, so its backend is reset before each test.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    /** The amount step of the top-up host. */
    private static SelectAmountView amountView(TopUpHostActivity host) {
        // The amount list sits somewhere inside the SelectAmountView, so its parents are climbed
        // until a view of that type is reached.
        View parent = host.findViewById(R.id.amount_list);
        while (!(parent instanceof SelectAmountView)) {
            parent = (View) parent.getParent();
        }
        return (SelectAmountView) parent;
    }

    @Test
    public void offersAreListedPreselectedAndThePickedOneIsPaid() throws Exception {
        // Sets the backend's card processing state before the host opens, which the payment at the
        // end of this test depends on.
        server.backend.setState("paymentCardProcessing", "{\"threeDsAuthenticated\":true}");
        TopUpHostActivity host = TopUpHostActivityTest.hostOf("48600100200");
        SelectAmountView view = amountView(host);
        LinearLayout list = view.findViewById(R.id.amount_list);

        assertEquals(3, list.getChildCount());
        // The value starts as offer-25, and the row at index 1 carries the checked radio, so the
        // preselected offer is the second row.
        assertEquals("offer-25", view.getValue().getId());
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.radio)).isChecked());
        assertTrue(((TextView) list.getChildAt(2).findViewById(R.id.amount_info)).getText().toString().contains("5 GB"));

        // A tap on the row itself, not on its radio button, is what picks the offer.
        list.getChildAt(2).performClick();

        TopUpOffer picked = view.getValue();
        assertEquals("offer-50", picked.getId());
        assertTrue(((RadioButton) list.getChildAt(2).findViewById(R.id.radio)).isChecked());
        assertTrue(!((RadioButton) list.getChildAt(1).findViewById(R.id.radio)).isChecked());
        // The host's total follows the picked offer: 50.0, compared with a tolerance of 0.001.
        assertEquals(50.0, host.getTotalAmount().getValue(), 0.001);
        assertTrue(server.backend.requests().contains("GET /topup/products/prepaid-48600100200/offers"));

        host.findViewById(R.id.payment__pay_button).performClick();
        // History entry 0 must show a paid value of 50.0, which shows that the picked offer, not
        // the preselected 25 one, was charged.
        assertTrue(waitFor(() -> server.backend.getState("topUpHistory").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("paid").get("value").getAsDouble() == 50.0));
        // Runs the main-looper tasks the payment posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNumberWithoutOffersShowsTheEmptyMessage() throws Exception {
        // Offers are keyed by the product id "prepaid-" plus the number; an empty array there
        // leaves nothing to list.
        server.backend.setState("topUpOffers", "{\"prepaid-48600100200\": []}");
        SelectAmountView view = amountView(TopUpHostActivityTest.openHost("48600100200"));

        assertTrue(waitFor(() -> view.findViewById(R.id.empty_message).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, view.findViewById(R.id.amount_list).getVisibility());
        assertTrue(server.backend.requests().contains("GET /topup/products/prepaid-48600100200/offers"));
    }
}
