/*
 * Assigns a ProlongationRouter directly to a ConsentsView's mBuilder field, overwriting any
 * existing reference.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.consents.ConsentsView;

public final class ConsentsViewMembersInjector implements MembersInjector<ConsentsView> {
    public static void injectMBuilder(ConsentsView consentsView, ProlongationRouter prolongationRouter) {
        consentsView.mBuilder = prolongationRouter;
    }
}
