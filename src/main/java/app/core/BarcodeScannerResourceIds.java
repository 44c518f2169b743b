/*
 * Groups integer resource ids by resource kind into nested constant holders; only the Ids holder
 * reads its value from the generated R class, the rest are literals.
 */
package app.core;

public final class BarcodeScannerResourceIds {
  /**
   * Plain int literals are compile-time constants, inlined into every class that reads them, so a
   * changed resource table needs these values changed by hand.
   */
  public static final class StringIds {
    public static final int stringIdA = 2131886145;

    public static final int stringIdB = 2131886148;

    public static final int stringIdC = 2131887415;

    public static final int stringIdD = 2131886139;

    public static final int stringIdE = 2131892034;

    public static final int stringIdF = 2131886138;

    public static final int stringIdG = 2131892033;

    public static final int stringIdH = 2131886137;

    public static final int stringIdI = 2131886135;

    public static final int stringIdJ = 2131892027;

    public static final int stringIdK = 2131892026;

    public static final int stringIdL = 2131886141;

    public static final int stringIdM = 2131886146;

    public static final int stringIdN = 2131886142;
  }

  /**
   * View id literals, kept apart from BARCODE_SURFACE, the only view id here read from R.
   */
  public static final class ViewIds {
    public static final int viewIdA = 2131364488;

    public static final int viewIdB = 2131364900;

    public static final int viewIdC = 2131364377;

    public static final int viewIdD = 2131362222;

    public static final int viewIdE = 2131365014;

    public static final int viewIdF = 2131362672;

    public static final int viewIdG = 2131364932;

    public static final int viewIdH = 2131362246;

    public static final int viewIdI = 2131362252;

    public static final int viewIdJ = 2131365102;

    public static final int viewIdK = 2131362230;

    public static final int viewIdL = 2131364942;

    public static final int viewIdM = 2131362797;

    public static final int viewIdN = 2131364904;
  }

  public static final class DrawableIds {
    public static final int drawableIdA = 2131231676;

    public static final int drawableIdB = 2131231039;

    public static final int drawableIdC = 2131231034;
  }

  public static final class LayoutIds {
    public static final int layoutIdA = 2131559290;

    public static final int layoutIdB = 2131559289;

    public static final int layoutIdC = 2131558434;

    public static final int layoutIdD = 2131558599;

    public static final int layoutIdE = 2131559291;
  }

  /**
   * A single dimension id; it still gets its own holder so each resource kind stays in a separate
   * class.
   */
  public static final class DimenIds {
    public static final int dimenIdA = 2131165775;
  }

    /** Billing: named as the billing screens read them. */
    public static final class Ids {
        /**
         * Unlike the literals above, this is read from R.id, so it follows the generated id of the
         * barcode surface view.
         */
        public static final int BARCODE_SURFACE = R.id.barcode_surface;
    }
}
