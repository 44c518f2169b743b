/*
 * Maps a recurring period to the string resource id used to show it, through a switch over the
 * enum constants.
 */
package app.core;

import com.meldalio.oneapp.topupinterface.data.entity.recurring.RecurringPeriod;

public final class RecurringPeriodMapper {
   /**
    * Returns 0 for any period without a case. Passing null throws NullPointerException, because
    * switching on a null enum does so in Java. For example, MONTHLY yields
    * CoreResources.StringIds.recurringMonthly.
    */
   public static int toResId(RecurringPeriod period) {
      int resId;
      switch(period) {
      case BIWEEKLY:
         resId = CoreResources.StringIds.recurringBiweekly;
         break;
      case BIMONTHLY:
         resId = CoreResources.StringIds.recurringBimonthly;
         break;
      case MONTHLY:
         resId = CoreResources.StringIds.recurringMonthly;
         break;
      case WEEKLY:
         resId = CoreResources.StringIds.recurringWeekly;
         break;
      case DAILY:
         resId = CoreResources.StringIds.recurringDaily;
         break;
      case QUARTERLY:
         resId = CoreResources.StringIds.recurringQuarterly;
         break;
      // Any enum constant not listed above lands here, so callers must treat 0 as "no text".
      default:
         resId = 0;
         break;
      }

      return resId;
   }
}
