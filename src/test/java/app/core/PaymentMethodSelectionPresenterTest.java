/*
 * Feeds PaymentMethodSelectionPresenter three payment methods through a hand-written view that
 * records what it is told. Each addMethod call becomes an id|active|description string in rows,
 * and the primary action's enabled flag lands in continueEnabled. The amount input always returns
 * 50. The settings supplier returns a PaymentSettings whose topUpLimitEnabled flag each test
 * picks, and the language service comes from the running component. With the check on, a method
 * whose limit is under 50 is listed but inactive; with it off, such a method is dropped.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.payment.data.entity.PaymentMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The top-up limit check of the payment method step: a method whose limit is below the amount
 * being paid is shown as not usable, with its limit; without the limit check only usable methods
 * are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodSelectionPresenterTest {

    /** The rows the step shows: id, usable, description. */
    private final List<String> rows = new ArrayList<>();
    /**
     * Changed only by the primary action lambda, so it stays false unless the presenter enables
     * continue.
     */
    private boolean continueEnabled;

    private final PaymentMethodsContract.ViewContract view = new PaymentMethodsContract.ViewContract() {
        @Override public PaymentMethodsContract.PrimaryAction getPrimaryAction() { return enabled -> continueEnabled = enabled; }
        @Override public PaymentMethodsContract.SecondaryAction getSecondaryAction() { return active -> { }; }
        // The amount being paid, which each method's limit is measured against.
        @Override public PaymentMethodsContract.AmountInput getAmountInput() { return () -> 50; }
        // Returns null, so the presenter gets no pair to auto-select from.
        @Override public Pair<String, String> getAutoSelectPair() { return null; }
        @Override public String getTitle() { return "offer-50"; }
        @Override public void clearItems() { rows.clear(); }
        @Override public void setLoading(boolean loading) { }
        // Only the id, the active flag and the description are recorded; maxLimit, separator and
        // max are ignored.
        @Override public void addMethod(String id, String name, CharSequence description, Price maxLimit, boolean active,
                boolean separator, boolean max) { rows.add(id + "|" + active + "|" + description); }
        @Override public void setDescriptionText(boolean visible) { }
        @Override public void setEmptyState(boolean empty) { }
        @Override public void setMaxHeight() { }
        @Override public void setSelected(String id) { }
        @Override public void setPosition(int position) { }
        @Override public int getPosition() { return 0; }
        @Override public Context getViewContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void setPresenter(PaymentMethodsContract.PresenterContract presenter) { }
    };

    private PaymentMethodSelectionPresenter presenter(boolean limitEnabled) {
        PaymentSettings settings = new PaymentSettings();
        settings.topUpLimitEnabled = limitEnabled;
        // Two collaborators are passed as null; the tests call only onPaymentMethodsLoaded and
        // selectMethod.
        return new PaymentMethodSelectionPresenter(view, null, null,
                ((AppComponentImpl) ServiceLocator.getComponent()).languageService(), () -> settings);
    }

    /**
     * card-1 is ACTIVE with a limit of 40, below the amount of 50; account is ACTIVE with 100;
     * card-2 is INACTIVE and has no limit.
     */
    private static List<PaymentMethod> methods() {
        return Arrays.asList(
                new PaymentMethod("card-1", "Visa 4242", "Card", PaymentMethod.Status.ACTIVE, new Price("EUR", 40.0)),
                new PaymentMethod("account", "Mobile account", "Account", PaymentMethod.Status.ACTIVE, new Price("EUR", 100.0)),
                new PaymentMethod("card-2", "Old card", "Card", PaymentMethod.Status.INACTIVE, null));
    }

    @Test
    public void methodsBelowTheAmountAreShownWithTheirLimitAndCannotBePicked() {
        PaymentMethodSelectionPresenter presenter = presenter(true);
        presenter.onPaymentMethodsLoaded(methods());

        // All three are listed. card-1 is inactive and its description mentions its limit of 40,
        // account is active with its plain description, and card-2 is inactive.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("card-1|false|"));
        assertTrue(rows.get(0), rows.get(0).contains("40"));
        assertEquals("account|true|Account", rows.get(1));
        assertTrue(rows.get(2).startsWith("card-2|false|"));

        // Picking the usable method makes it the selection and turns on continue.
        presenter.selectMethod("account");
        assertEquals("account", presenter.getSelectedMethod().getId());
        assertTrue(continueEnabled);
    }

    @Test
    public void withoutTheLimitCheckOnlyUsableMethodsAreListed() {
        // Only account is listed: card-1, whose 40 is under 50, and the inactive card-2 are
        // dropped rather than shown as not usable. Nothing gets selected, so continue stays false.
        presenter(false).onPaymentMethodsLoaded(methods());

        assertEquals(1, rows.size());
        assertEquals("account|true|Account", rows.get(0));
        assertFalse(continueEnabled);
    }
}
