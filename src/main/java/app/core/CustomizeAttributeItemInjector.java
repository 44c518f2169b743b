/*
 * Injection helper that writes the given LanguageService straight into the view's mLanguageService
 * field; a null view throws NullPointerException.
 */
package app.core;

import com.meldalio.oneapp.service.widgets.CustomizeAttributeItemView;

public final class CustomizeAttributeItemInjector implements MembersInjector<CustomizeAttributeItemView> {

    public static void injectLanguageService(CustomizeAttributeItemView instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
