/*
 * Contract giving Android intents for the top-up detail and payment screens, plus the payment
 * handler, manager and offer stream.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

public interface TopUpScreens {
   Intent createDetailIntent(Context context, String id);

   Intent createPaymentIntent(Context context, String id);

   BaseHomeFragment getPaymentHandler();

   TopUpManager getTopUpManager();

   OfferStreamService getOfferStreamService();
}
