/*
 * Injects the ContextualHelpSheetFactory into a ContextualHelpScreenFragment by assigning its
 * mCoreBuilder field directly.
 */
package app.core;

import com.meldalio.oneapp.core.components.contextualhelp.helpscreen.ContextualHelpScreenFragment;

public final class ContextualHelpScreenFragmentMembersInjector implements MembersInjector<ContextualHelpScreenFragment> {
    public static void injectCoreBuilder(ContextualHelpScreenFragment instance, ContextualHelpSheetFactory mCoreBuilder) {
        instance.mCoreBuilder = mCoreBuilder;
    }
}
