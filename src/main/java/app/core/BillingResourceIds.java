/*
 * Holds three int constants set in a static initializer. That makes them non-constant variables,
 * so callers read them at run time instead of inlining them.
 */
package app.core;

public final class BillingResourceIds {

    public static final class IntegerIds {
        public static final int firstId;
        public static final int secondId;
        public static final int thirdId;

        static {
            firstId = 2131886639;
            secondId = 2131886638;
            thirdId = 2131886637;
        }
    }
}
