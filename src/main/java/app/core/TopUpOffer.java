/*
 * Mutable model of a top-up offer: identity, display text, prices, validity and voucher data.
 * Derived answers come from the stored fields. The expiry reads through the validity, the paid
 * total is simply the price, and the loyalty and voucher checks inspect the price's currency code,
 * the price type and the id.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Price;

import org.joda.time.DateTime;

public class TopUpOffer {
   protected String id;
   protected String name;
   protected String description;
   protected String priceType;
   protected String voucherCode;
   protected boolean preselected;
   protected Price priceReceived;
   protected TopUpValidity validity;
   protected Price price;
   protected Object voucherObj;

   /**
    * Leaves every other field unset, so getters return null or false until setters run.
    */
   public TopUpOffer(String id) {
      this.id = id;
   }

   public TopUpOffer(String id,
      String name,
      String description,
      boolean preselected,
      Price price,
      Price priceReceived,
      TopUpValidity validity) {
      this.id = id;
      this.name = name;
      this.description = description;
      this.preselected = preselected;
      this.price = price;
      this.priceReceived = priceReceived;
      this.validity = validity;
   }

   public String getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public String getDescription() {
      return this.description;
   }

   public boolean isPreselected() {
      return this.preselected;
   }

   /**
    * Null when no validity is set, which avoids a NullPointerException on offers built with the
    * id-only constructor.
    */
   public DateTime getValidUntil() {
      return this.validity == null?null:this.validity.getValidUntil();
   }

   public TopUpValidity getValidity() {
      return this.validity;
   }

   /**
    * Same value as getPrice(); no fees or discounts are added.
    */
   public Price getTotalAmountPaid() {
      return this.getPrice();
   }

   public void setValidity(TopUpValidity validity) {
      this.validity = validity;
   }

   public Price getPrice() {
      return this.price;
   }

   public Price getPriceReceived() {
      return this.priceReceived;
   }

   public void setPriceReceived(Price priceReceived) {
      this.priceReceived = priceReceived;
   }

   public void setPrice(Price price) {
      this.price = price;
   }

   public void setVoucherObj(Object voucherObj) {
      this.voucherObj = voucherObj;
   }

   public Object getVoucherObj() {
      return this.voucherObj;
   }

   public void setVoucherCode(String voucherCode) {
      this.voucherCode = voucherCode;
   }

   public String getVoucherCode() {
      return this.voucherCode;
   }

   public String getPriceReceivedLabel() {
      // Formats priceReceived through PriceFormatter and converts the result with toString().
      return PriceFormatter.format(this.priceReceived).toString();
   }

   public boolean isLoyaltyPriceType() {
      // A currency code on the price takes precedence over the price type
      if(this.price != null) {
         String currencyCode = this.price.getCurrencyCode();
         // An empty code counts as no code, so the price type then decides. For example, currency
         // "POINTS" gives true; currency "" with price type "Loyalty" gives true; currency "EUR"
         // gives false even when the price type is loyalty.
         if(currencyCode != null && !currencyCode.isEmpty()) {
            return this.price.getCurrencyCode().equalsIgnoreCase("points");
         }
      }

      // Case-insensitive match; a null or empty type means not loyalty.
      if(this.priceType != null && !this.priceType.isEmpty()) {
         return this.priceType.equalsIgnoreCase("loyalty");
      }

      return false;
   }

   public boolean isVoucher() {
      String offerId = this.id;
      boolean voucher;
      // Exact, case-sensitive comparison with the literal id; a null id counts as a regular offer.
      if(offerId != null && offerId.equals("VOUCHER")) {
         voucher = true;
      } else {
         voucher = false;
      }

      return voucher;
   }
}
