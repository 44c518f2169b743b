/*
 * Static setter that stores the contextual help sheet factory in the not-implemented fragment's
 * builder field, assigning it as is without checks.
 */
package app.core;

import com.meldalio.oneapp.core.components.notimplemented.NotImplementedFragment;

public final class NotImplementedFragmentInjector implements MembersInjector<NotImplementedFragment> {
    public static void injectBuilder(NotImplementedFragment notImplementedFragment, ContextualHelpSheetFactory contextualHelpSheetFactory) {
        notImplementedFragment.mBuilder = contextualHelpSheetFactory;
    }
}
