/*
 * Static setter that stores the contextual help sheet factory in the not-implemented activity's
 * builder field, assigning it as is without checks.
 */
package app.core;

import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;

public final class NotImplementedActivityInjector implements MembersInjector<NotImplementedActivity> {
    public static void injectBuilder(NotImplementedActivity notImplementedActivity, ContextualHelpSheetFactory contextualHelpSheetFactory) {
        notImplementedActivity.mBuilder = contextualHelpSheetFactory;
    }
}
