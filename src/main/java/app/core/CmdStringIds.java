/*
 * Two fixed resource id constants, grouped in the nested TextIdPair holder.
 */
package app.core;

public final class CmdStringIds {

   public static final class TextIdPair {
      public static final int secondTextId = 2131820547;
      public static final int firstTextId = 2131820546;
   }
}
