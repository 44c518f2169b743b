package com.meldalio.oneapp.cmsinterface;

import java.util.List;

/**
 * The CMS module's own settings: whether the user may change the app language, and the languages
 * offered.
 */
public interface ICmsSettings {

    boolean isEnableChangeAppLanguage();

    List<ISupportedLanguagesSettings> getSupportedLanguages();
}
