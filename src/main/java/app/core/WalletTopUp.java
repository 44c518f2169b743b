/*
 * A top-up contact that also carries wallet payment details and exposes their wallet id.
 */
package app.core;

public class WalletTopUp extends TopUpContact {
   private PaymentProviderDetails paymentProviderDetails;

   public String getWalletId() {
      // Requires paymentProviderDetails to be non-null; otherwise this throws
      // NullPointerException.
      return this.paymentProviderDetails.getWalletId();
   }

   @Override
   public boolean hideContactBookInformation() {
      return false;
   }

   class PaymentProviderDetails {
      private String walletId;

      public String getWalletId() {
         return this.walletId;
      }
   }
}
