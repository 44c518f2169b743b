package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;

/**
 * The setting module's builder: creates the intents of its screens and gives each screen that it
 * is handed its presenter, router and interactor.
 */
public class ConsentScreenBuilder implements SettingBuilder {

    protected final LanguageService languageService;
    protected final ApiClientFactory apiClientFactory;
    protected final ISettingCmsSettingsProvider settingCmsSettingsProvider;
    protected final IGlobalSettingsProvider globalSettingsProvider;

    public ConsentScreenBuilder(LanguageService languageService, ApiClientFactory apiClientFactory,
            ISettingCmsSettingsProvider settingCmsSettingsProvider, IGlobalSettingsProvider globalSettingsProvider) {
        this.languageService = languageService;
        this.apiClientFactory = apiClientFactory;
        this.settingCmsSettingsProvider = settingCmsSettingsProvider;
        this.globalSettingsProvider = globalSettingsProvider;
    }

    @Override
    public Intent createLegalDocumentsIntent(Context context) {
        return new Intent(context, LegalDocumentsListActivity.class);
    }

    public void addView(LegalDocumentsListActivity activity) {
        activity.setPresenter(new LegalDocumentsListPresenter(activity,
                new LegalDocumentsInteractorImpl(settingCmsSettingsProvider), new LegalDocumentsRouterImpl(activity),
                languageService, apiClientFactory, settingCmsSettingsProvider.getSettingSettings(),
                globalSettingsProvider.getGlobalSettings()));
    }
}
