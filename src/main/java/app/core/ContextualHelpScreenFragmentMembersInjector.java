package app.core;

import com.meldalio.oneapp.core.components.contextualhelp.helpscreen.ContextualHelpScreenFragment;

import app.core.mtl;

public final class ContextualHelpScreenFragmentMembersInjector implements mtl<ContextualHelpScreenFragment> {
    /**
     * Writes the field directly. This must run before this help-screen fragment reads
     * mCoreBuilder.
     */
    public static void injectCoreBuilder(ContextualHelpScreenFragment instance, ContextualHelpSheetFactory mCoreBuilder) {
        instance.mCoreBuilder = mCoreBuilder;
    }
}
