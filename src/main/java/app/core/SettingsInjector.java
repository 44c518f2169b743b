package app.core;

import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;

/**
 * Injects the setting module's screens; the program's component implements it.
 */
public interface SettingsInjector {

    void inject(LegalDocumentsListActivity activity);

    void inject(com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileFragment fragment);

    /**
     * The setting module's builder, by which other screens open the setting screens.
     */
    SettingBuilder getSettingBuilder();
}
