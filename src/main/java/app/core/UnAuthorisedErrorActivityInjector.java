/*
 * Static setter that stores the contextual help sheet factory in the unauthorised error activity's
 * builder field, assigning it as is without checks.
 */
package app.core;

import com.meldalio.oneapp.core.components.unauthorisederror.UnAuthorisedErrorActivity;

public final class UnAuthorisedErrorActivityInjector implements MembersInjector<UnAuthorisedErrorActivity> {
    public static void injectBuilder(UnAuthorisedErrorActivity unAuthorisedErrorActivity, ContextualHelpSheetFactory contextualHelpSheetFactory) {
        unAuthorisedErrorActivity.mBuilder = contextualHelpSheetFactory;
    }
}
