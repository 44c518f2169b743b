package app.core;

import app.core.mun;

/**
 * Operations on an existing top-up, each keyed by its id string.
 */
public interface TopUpManager {
   void cancelTopUp(String id);

   mun<WalletTopUp> loadPaymentDetails(String id);

   void setTopUpRepeatable(String id, boolean repeatable);
}
