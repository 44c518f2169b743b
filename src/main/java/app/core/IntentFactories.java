/*
 * Implements both the payment builder and the in-flight intent factory by forwarding every call to
 * one of two delegates. The two in-flight methods go to the in-flight factory, which is fetched
 * from its provider at the moment of each call. Every other method goes to the payment builder.
 * Arguments keep their order and each result is returned as it comes, so every intent, task stack
 * or observable is built by the delegates alone.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import androidx.core.app.TaskStackBuilder;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import java.io.Serializable;
import java.util.List;

/**
 * The component's intent factory for both kinds of callers: the payment screens' (the payment
 * builder) and the in-flight screens' (the in-flight builder).
 */
public final class IntentFactories implements IPaymentBuilder, IntentFactory {
    private final IPaymentBuilder payment;
    /**
     * get() is called on each in-flight call and not in the constructor, so the provider is asked
     * for nothing until an in-flight intent is needed.
     */
    private final javax.inject.Provider<IntentFactory> inFlight;

    public IntentFactories(IPaymentBuilder payment, javax.inject.Provider<IntentFactory> inFlight) {
        this.payment = payment;
        this.inFlight = inFlight;
    }

    /**
     * isClosed is handed to the in-flight factory untouched.
     */
    @Override
    public TaskStackBuilder getNotificationState(Context context, boolean isClosed) {
        return inFlight.get().getNotificationState(context, isClosed);
    }

    /**
     * Fetches the factory with a provider.get() call of its own.
     */
    @Override
    public Intent getLaunchIntent(Context context) {
        return inFlight.get().getLaunchIntent(context);
    }

    @Override
    public Intent createPaymentIntent(Context context, Serializable data) {
        return payment.createPaymentIntent(context, data);
    }

    /**
     * Like createPaymentIntent, but with an amount next to the payment data; the next method adds
     * the selected card as well.
     */
    @Override
    public Intent createPaymentIntentForSelection(Context context, Serializable amount, Serializable paymentData) {
        return payment.createPaymentIntentForSelection(context, amount, paymentData);
    }

    @Override
    public Intent createPaymentIntentForMethod(Context context, Serializable amount, Serializable paymentData, PaymentMethodDetails selectedCard) {
        return payment.createPaymentIntentForMethod(context, amount, paymentData, selectedCard);
    }

    /**
     * Passes the selected package next to the payment data.
     */
    @Override
    public Intent createPaymentIntentForItems(Context context, Serializable data, Serializable selectedPackage) {
        return payment.createPaymentIntentForItems(context, data, selectedPackage);
    }

    @Override
    public /** * Amounts arrive here as Strings, unlike the Money parameters used by the bill and * subscription intents. */ Intent createBankTransferIntent(Context context, String mdn, String refId, String totalAmount) {
        return payment.createBankTransferIntent(context, mdn, refId, totalAmount);
    }

    @Override
    public Intent createHistoryIntent(Context context) {
        return payment.createHistoryIntent(context);
    }

    @Override
    public Intent createOverviewIntent(Context context) {
        return payment.createOverviewIntent(context);
    }

    /**
     * This method and createBillPaymentIntent take the same bills and amount; only the latter has
     * the payAmount flag, which is passed through as given.
     */
    @Override
    public Intent createBillsIntent(Context context, List<? extends IBill> bills, Money amount) {
        return payment.createBillsIntent(context, bills, amount);
    }

    @Override
    public Intent createDeleteIntent(Context context, String cardId) {
        return payment.createDeleteIntent(context, cardId);
    }

    /**
     * Forwards cardId and mdn in that order; both are Strings, so swapping them would still
     * compile.
     */
    @Override
    public Intent createCardSettingsIntent(Context context, String cardId, String mdn) {
        return payment.createCardSettingsIntent(context, cardId, mdn);
    }

    @Override
    public Intent createSubscriptionPaymentIntent(Context context, List<? extends PayableItem> items, Money amount) {
        return payment.createSubscriptionPaymentIntent(context, items, amount);
    }

    @Override
    public Intent createBillPaymentIntent(Context context, List<? extends IBill> bills, Money amount, boolean payAmount) {
        return payment.createBillPaymentIntent(context, bills, amount, payAmount);
    }

    @Override
    public /** * Returns an observable data view rather than an Intent. Nothing is launched by this call. */ ContentPaddable observePaymentMethods(Context context) {
        return payment.observePaymentMethods(context);
    }

    /**
     * Returns a task stack rather than a single intent, as the add-card and pay-by-link actions
     * below do.
     */
    @Override
    public TaskStackBuilder createFeedbackAction(Context context, String source) {
        return payment.createFeedbackAction(context, source);
    }

    @Override
    public /** * Five String parameters follow the context. Keep their order exactly, because swapped * arguments still compile. */ TaskStackBuilder createAddCardAction(Context context, String type, String cardDescription, String principalTransactionReference, String numberToShow, String maskedNumber) {
        return payment.createAddCardAction(context, type, cardDescription, principalTransactionReference, numberToShow, maskedNumber);
    }

    /**
     * The url, recipient e-mail and amount are all Strings and are forwarded in this order.
     */
    @Override
    public TaskStackBuilder createPayByLinkAction(Context context, String url, String recipientEmail, String amount) {
        return payment.createPayByLinkAction(context, url, recipientEmail, amount);
    }

    /**
     * Takes only the context and, like every method here, adds no logic of its own.
     */
    @Override
    public Intent createAddBillingAddressIntent(Context context) {
        return payment.createAddBillingAddressIntent(context);
    }
}
