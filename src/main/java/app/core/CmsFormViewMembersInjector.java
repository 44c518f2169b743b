/*
 * Writes the ContextualHelpSheetFactory straight into a CmsFormView's mBuilder field.
 */
package app.core;

import com.meldalio.oneapp.core.components.cmsform.CmsFormView;

public final class CmsFormViewMembersInjector implements MembersInjector<CmsFormView> {
    public static void injectBuilder(CmsFormView instance, ContextualHelpSheetFactory mBuilder) {
        instance.mBuilder = mBuilder;
    }
}
