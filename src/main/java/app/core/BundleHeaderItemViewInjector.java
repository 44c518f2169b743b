/*
 * Gives a BundleHeaderItemView its LanguageService by writing the view's mLanguageService field
 * directly from a static helper, with no other setup.
 */
package app.core;

import com.meldalio.oneapp.service.components.landing.elements.BundleHeaderItemView;

public final class BundleHeaderItemViewInjector implements MembersInjector<BundleHeaderItemView> {

    public static void injectLanguageService(BundleHeaderItemView instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
