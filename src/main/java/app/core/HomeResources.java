/*
 * Holds fixed integer constants in two nested holder classes, one for views and one for a layout,
 * which other code reads as compile-time values.
 */
package app.core;

public final class HomeResources {
   public static final class HomeViews {
      public static final int homeViewA = 2131364845;
      public static final int homeViewB = 2131365412;
      public static final int homeViewC = 2131364173;
   }

   public static final class HomeLayouts {
      public static final int homeLayout = 2131558818;
   }
}
