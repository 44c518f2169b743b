/*
 * Read-only base record of one top-up: target number and label, paid and received money, payment
 * method, validity and two separate ids.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Money;

public class TopUpTransaction {
   /**
    * Record id, kept apart from transactionId; nothing here links the two.
    */
   protected String id;
   /**
    * Subclasses read this field directly to answer getPhoneNumber().
    */
   protected String targetPhoneNumber;
   protected String targetLabel;
   protected Money paid;
   protected Money received;
   protected TopUpPaymentMethod paymentMethod;
   protected TopUpValidity validity;
   protected String transactionId;

   public String getId() {
      return this.id;
   }

   public String getTargetPhoneNumber() {
      return this.targetPhoneNumber;
   }

   public String getTargetLabel() {
      return this.targetLabel;
   }

   public Money getPaid() {
      return this.paid;
   }

   public Money getReceived() {
      return this.received;
   }

   public TopUpPaymentMethod getPaymentMethod() {
      return this.paymentMethod;
   }

   public TopUpValidity getValidity() {
      return this.validity;
   }

   public String getTransactionId() {
      return this.transactionId;
   }
}
