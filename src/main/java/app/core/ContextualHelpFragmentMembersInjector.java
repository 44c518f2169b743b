/*
 * Injects the ContextualHelpSheetFactory into a ContextualHelpFragment by assigning its
 * mCoreBuilder field directly.
 */
package app.core;

import com.meldalio.oneapp.core.components.contextualhelp.ContextualHelpFragment;

public final class ContextualHelpFragmentMembersInjector implements MembersInjector<ContextualHelpFragment> {
    public static void injectCoreBuilder(ContextualHelpFragment instance, ContextualHelpSheetFactory mCoreBuilder) {
        instance.mCoreBuilder = mCoreBuilder;
    }
}
