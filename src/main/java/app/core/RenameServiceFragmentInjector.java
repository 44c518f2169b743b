/*
 * Static setters that write a ServiceNavigator into a RenameServiceFragment's mBuilder field and a
 * LanguageService into its mLanguageService field. Nothing is checked or kept, so null is stored
 * as given.
 */
package app.core;

import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment;

public final class RenameServiceFragmentInjector implements MembersInjector<RenameServiceFragment> {

    public static void injectBuilder(RenameServiceFragment renameServiceFragment, ServiceNavigator serviceNavigator) {
        renameServiceFragment.mBuilder = serviceNavigator;
    }

    public static void injectLanguageService(RenameServiceFragment renameServiceFragment, LanguageService languageService) {
        renameServiceFragment.mLanguageService = languageService;
    }
}
