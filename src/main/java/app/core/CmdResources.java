/*
 * Holds only int constants, in two families. The currency-period family has daily, weekly and
 * monthly forms plus day, hour, minute, week and month forms. The plain period family has the same
 * daily, weekly and monthly forms plus plural count forms.
 */
package app.core;

/**
 * Fixed Android string resource ids read by ProductChargePeriod. Each value must equal the id
 * generated for the same resource name, or lookups show the wrong text or fail.
 */
public final class CmdResources {

   /**
    * These are compile-time constants, so Java copies their values into every class that reads
    * them. After a value changes, those callers must be recompiled to pick it up.
    */
   public static final class PeriodStringIds {
      public static final int cmd__recurring__currency_period_daily = 2131887183;
      public static final int cmd__recurring__currency_period_days = 2131887184;
      public static final int cmd__recurring__currency_period_hours = 2131887185;
      public static final int cmd__recurring__currency_period_minutes = 2131887186;
      public static final int cmd__recurring__currency_period_monthly = 2131887187;
      public static final int cmd__recurring__currency_period_months = 2131887188;
      public static final int cmd__recurring__currency_period_weekly = 2131887189;
      public static final int cmd__recurring__currency_period_weeks = 2131887190;
      public static final int cmd__recurring__period_daily = 2131887191;
      public static final int cmd__recurring__period_days_plural = 2131887192;
      public static final int cmd__recurring__period_hours_plural = 2131887193;
      public static final int cmd__recurring__period_minutes_plural = 2131887194;
      public static final int cmd__recurring__period_monthly = 2131887195;
      public static final int cmd__recurring__period_months_plural = 2131887196;
      public static final int cmd__recurring__period_weekly = 2131887197;
      public static final int cmd__recurring__period_weeks_plural = 2131887198;
   }
}
