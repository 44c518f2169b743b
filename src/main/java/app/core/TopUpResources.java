/*
 * Groups the integer resource ids the top-up code uses. Drawable and status-string ids are fixed
 * numbers, while the history card texts, row layouts and selection bar are taken from the
 * generated R class.
 */
package app.core;

public final class TopUpResources {
   /**
    * Icon returned by TopUpContact and TopUpHistoryContact for every contact row.
    */
   public static final class DrawableIds {
      /**
       * A literal rather than an R reference, so it must match the packaged resources.
       */
      public static final int defaultIconResId = 2131231600;
   }

   /**
    * Status texts returned by TopUpPaymentMethod.PaymentMethodStatus; ACTIVE has none, so it has
    * no entry here.
    */
   public static final class StringIds {
      public static final int expiredResId = 2131892191;
      public static final int ineligibleResId = 2131892193;
      public static final int inactiveResId = 2131892192;
      public static final int limitReachedResId = 2131892194;
   }

   /** The top-up cards' texts. */
   public static final class Strings {
      public static final int historyTitle = R.string.topup__history__title;
      public static final int errorTitle = R.string.topup__history__error_title;
      public static final int errorMessage = R.string.topup__history__error_message;
      public static final int emptyText = R.string.topup__history__empty;
      public static final int loadMoreText = R.string.topup__history__load_more;
      public static final int loadMoreLoadingText = R.string.topup__history__loading_more;
   }

   /** The view types (layouts) of the top-up cards' rows. */
   public static final class ViewTypes {
      public static final int historyItem = R.layout.topup_history_item;
      public static final int loadMoreButton = R.layout.topup_load_more_item;
      public static final int shimmerItem = R.layout.card_shimmer_item;
      public static final int emptyItem = R.layout.card_text_item;
   }

   /** The landing's menus: the history selection's bar. */
   public static final class Menus {
      public static final int historySelection = R.id.topup_history_selection_bar;
   }
}
