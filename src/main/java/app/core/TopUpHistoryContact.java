/*
 * A top-up history entry carrying the last top-up date, its description and the recurring period.
 * It is exposed through the contact display widget's interface. Display text comes from the
 * inherited target number and label, while the icon, bundle and category values are fixed.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.topupinterface.data.entity.recurring.RecurringPeriod;

import org.joda.time.DateTime;

public final class TopUpHistoryContact extends TopUpTransaction implements ContactDisplayView.DisplayableContact {
   protected DateTime lastTopupDate;
   protected String lastTopupDescription;
   protected RecurringPeriod recurringPeriod;

   public final DateTime getLastTopupDate() {
      return this.lastTopupDate;
   }

   public final String getLastTopupDescription() {
      return this.lastTopupDescription;
   }

   public final RecurringPeriod getRecurringPeriod() {
      return this.recurringPeriod;
   }

   @Override
   public final String getPhoneNumber() {
      return this.targetPhoneNumber;
   }

   @Override
   public final String getLabel() {
      // Prefers the phone number and uses the label only when the number is null or empty, the
      // reverse of TopUpContact.getLabel. For example, a null number with label "Mum" gives "Mum",
      // while number "+123" wins over any label.
      return this.getTargetPhoneNumber() != null && !this.getTargetPhoneNumber().isEmpty()?this.getTargetPhoneNumber():this.getTargetLabel();
   }

   @Override
   public final Integer getIconResId() {
      return TopUpResources.DrawableIds.defaultIconResId;
   }

   @Override
   public final String getFormattedName(PhoneNumberTool phoneNumberTool) {
      // Returns the raw number; the formatter tool is not consulted.
      return this.getPhoneNumber();
   }

   @Override
   public final Integer getBundleResId() {
      return 0;
   }

   @Override
   public final Integer getCategoryIconResId() {
      return null;
   }

   @Override
   public final boolean hideContactBookInformation() {
      return false;
   }
}
