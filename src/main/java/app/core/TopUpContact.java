/*
 * A top-up transaction extended with target product, offer id, top-up date and a repeat flag. It
 * is adapted to the contact display widget's interface so it can be rendered as a contact row. The
 * display methods derive their text from the inherited target number and label, and return fixed
 * icon, bundle and category values.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;

public class TopUpContact extends TopUpTransaction implements ContactDisplayView.DisplayableContact {
   protected String targetProductId;
   protected String offerId;
   protected String topupDate;
   protected boolean isRepeatable;

   public String getTargetProductId() {
      return this.targetProductId;
   }

   public String getOfferId() {
      return this.offerId;
   }

   public String getTopupDate() {
      return this.topupDate;
   }

   public boolean isRepeatable() {
      return this.isRepeatable;
   }

   @Override
   public String getPhoneNumber() {
      return this.targetPhoneNumber;
   }

   @Override
   public String getLabel() {
      boolean labelMissing;
      // Falls back to the phone number when the label is null or empty. For example, label "" and
      // number "+123" give "+123".
      if(this.getTargetLabel() != null && !this.getTargetLabel().isEmpty()) {
         labelMissing = false;
      } else {
         labelMissing = true;
      }

      return labelMissing?this.getPhoneNumber():this.getTargetLabel();
   }

   @Override
   public Integer getIconResId() {
      return TopUpResources.DrawableIds.defaultIconResId;
   }

   @Override
   public String getFormattedName(PhoneNumberTool phoneNumberTool) {
      return this.getPhoneNumber();
   }

   @Override
   public Integer getBundleResId() {
      // Fixed 0 bundle resource id here, and a null category icon below. Subclasses may override
      // either.
      return 0;
   }

   @Override
   public Integer getCategoryIconResId() {
      return null;
   }

   @Override
   public boolean hideContactBookInformation() {
      return false;
   }
}
