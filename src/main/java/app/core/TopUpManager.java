/*
 * Contract to cancel a top-up, load its payment details and set repeat.
 */
package app.core;

import io.reactivex.Single;

public interface TopUpManager {
   void cancelTopUp(String id);

   Single<WalletTopUp> loadPaymentDetails(String id);

   void setTopUpRepeatable(String id, boolean repeatable);
}
