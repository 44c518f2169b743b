/*
 * Defines how callers get the Intents and TaskStackBuilders that open each payment screen, from
 * plain payment and card selection to bills, bank transfer, history and card settings. Each method
 * takes a Context plus the data its screen needs, and the Serializable parameters can be carried
 * as Intent extras. Methods that return TaskStackBuilder give a back stack rather than a single
 * screen.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import androidx.core.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;
import java.util.List;

public interface IPaymentBuilder {
    Intent createPaymentIntent(Context context, Serializable data);

    Intent createPaymentIntentForSelection(Context context, Serializable amount, Serializable paymentData);

    Intent createPaymentIntentForMethod(Context context, Serializable amount, Serializable paymentData, PaymentMethodDetails selectedCard);

    Intent createPaymentIntentForItems(Context context, Serializable data, Serializable selectedPackage);

    /**
     * totalAmount is a String here, unlike the Money amounts taken by the bill and subscription
     * methods.
     */
    Intent createBankTransferIntent(Context context, String mdn, String refId, String totalAmount);

    Intent createHistoryIntent(Context context);

    Intent createOverviewIntent(Context context);

    Intent createBillsIntent(Context context, List<? extends IBill> bills, Money amount);

    Intent createDeleteIntent(Context context, String cardId);

    Intent createCardSettingsIntent(Context context, String cardId,  String mdn);

    Intent createSubscriptionPaymentIntent(Context context, List<? extends PayableItem> items, Money amount);

    /**
     * payAmount is one flag more than createBillsIntent takes, and its effect is left to the
     * implementation.
     */
    Intent createBillPaymentIntent(Context context, List<? extends IBill> bills, Money amount, boolean payAmount);

    ContentPaddable observePaymentMethods(Context context);

    TaskStackBuilder createFeedbackAction(Context context, String source);


    TaskStackBuilder createAddCardAction(Context context, String type, String cardDescription, String principalTransactionReference,
        String numberToShow, String maskedNumber);

    TaskStackBuilder createPayByLinkAction(Context context, String url, String recipientEmail, String amount);

    Intent createAddBillingAddressIntent(Context context);
}
