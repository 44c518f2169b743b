/*
 * Injects the ContextualHelpSheetFactory into a DebuggerFragment by assigning its mCoreBuilder
 * field directly.
 */
package app.core;

import com.meldalio.oneapp.core.components.debugview.DebuggerFragment;

public final class DebuggerFragmentMembersInjector implements MembersInjector<DebuggerFragment> {
    public static void injectCoreBuilder(DebuggerFragment instance, ContextualHelpSheetFactory mCoreBuilder) {
        instance.mCoreBuilder = mCoreBuilder;
    }
}
