/*
 * Signs in through the app's login, lands on the home overview, and inspects its unpaid-bill card.
 * One test checks that the unpaid total contains 80 and that no error text shows. The other checks
 * that the pay button is visible while that sum is owed. The card is found by a tree search of the
 * current fragment's view, and its child views are then read straight from the card's fields.
 */
package com.meldalio.oneapp.billing.components.dashboard.listitems;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.home.components.overview.OverviewFragment;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The overview's unpaid-bill card after the login: the count and total of the unpaid bills. */
@RunWith(RobolectricTestRunner.class)
public class BillCardTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Depth-first pre-order search: it returns the root itself when the root matches, otherwise
     * the first match in child order, and null when nothing matches. A null root also gives null,
     * so a fragment whose view is not yet created just makes waitFor poll again.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                final View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theOverviewShowsTheUnpaidBillsTotal() throws Exception {
        final HomeActivity home = AuthTestSupport.signInToHome();
        assertTrue("the overview is not shown", waitFor(() -> home.getCurrentFragment() instanceof OverviewFragment));
        // A one-element array lets the lambda hand the found view back out, since a lambda can
        // only capture effectively final locals.
        final View[] card = new View[1];
        assertTrue("the overview has no bill card", waitFor(() ->
                (card[0] = find(home.getCurrentFragment().getView(), BillCardView.class)) != null));
        final BillCardView bills = (BillCardView) card[0];
        // The count view becomes visible only once the card has its data, so the text is read
        // after this wait and not before.
        assertTrue("no unpaid sum shown", waitFor(() -> bills.mUnpaidBillCntView.getVisibility() == View.VISIBLE));
        final String amount = bills.mUnpaidBillCntAmount.getText().toString();
        // Checking for 80 with contains keeps the test independent of the currency and number
        // format around it.
        assertTrue(amount, amount.contains("80"));
        // isShown is also false when any ancestor is hidden, so this passes whenever the error
        // text is not actually on screen.
        assertFalse("the error shows beside the sum", bills.mErrorText.isShown());
    }

    @Test
    public void thePayButtonShowsWhileBillsAreOwed() throws Exception {
        final HomeActivity home = AuthTestSupport.signInToHome();
        final View[] card = new View[1];
        // Both conditions are polled together, so the search starts only once the overview
        // fragment is the current one.
        assertTrue("the overview has no bill card", waitFor(() -> home.getCurrentFragment() instanceof OverviewFragment
                && (card[0] = find(home.getCurrentFragment().getView(), BillCardView.class)) != null));
        final BillCardView bills = (BillCardView) card[0];
        assertTrue("no unpaid sum shown", waitFor(() -> bills.mUnpaidBillCntView.getVisibility() == View.VISIBLE));
        // Read without waiting: by now the sum is visible, and the button is expected to be shown
        // alongside it.
        assertTrue("no pay button while 80 are owed", bills.mUnpaidBillCntPayBtn.getVisibility() == View.VISIBLE);
    }
}
