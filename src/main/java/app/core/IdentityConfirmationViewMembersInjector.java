/*
 * Assigns the given ProlongationRouter to an IdentityConfirmationView's mBuilder field; repeated
 * calls replace the earlier router and null is not rejected.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.identityconfirmation.IdentityConfirmationView;

public final class IdentityConfirmationViewMembersInjector implements MembersInjector<IdentityConfirmationView> {
    public static void injectMBuilder(IdentityConfirmationView identityConfirmationView, ProlongationRouter prolongationRouter) {
        identityConfirmationView.mBuilder = prolongationRouter;
    }
}
