package app.core;

/**
 * Fixed resource ids. They must match the ids in the app's packaged resources.
 */
public final class TopUpResources {
   public static final class DrawableIds {
      public static final int defaultIconResId = 2131231600;
   }

   public static final class StringIds {
      public static final int expiredResId = 2131892191;
      public static final int ineligibleResId = 2131892193;
      public static final int inactiveResId = 2131892192;
      public static final int limitReachedResId = 2131892194;
   }
}
