package app.core;

import com.meldalio.oneapp.core.components.contextualhelp.ContextualHelpFragment;

import app.core.mtl;

public final class ContextualHelpFragmentMembersInjector implements mtl<ContextualHelpFragment> {
    /**
     * Writes the field directly. This must run before the fragment reads mCoreBuilder.
     */
    public static void injectCoreBuilder(ContextualHelpFragment instance, ContextualHelpSheetFactory mCoreBuilder) {
        instance.mCoreBuilder = mCoreBuilder;
    }
}
