/*
 * Interactor that fetches legal documents on every call. It asks the CMS settings provider for its
 * current settings and returns their document list, with no caching or filtering here.
 */
package app.core;

import com.meldalio.oneapp.settinginterface.cms.ILegalDocument;
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;

import java.util.List;

import app.core.LegalDocumentsContract.LegalDocumentsInteractor;
import app.core.LegalDocumentsContract.LegalDocumentsPresenter;

public final class LegalDocumentsInteractorImpl extends AbstractInteractor<LegalDocumentsPresenter> implements LegalDocumentsInteractor {
    protected ISettingCmsSettingsProvider settingsProvider;

    public LegalDocumentsInteractorImpl(ISettingCmsSettingsProvider iSettingCmsSettingsProvider) {
        this.settingsProvider = iSettingCmsSettingsProvider;
    }

    @Override
    public final List<ILegalDocument> getLegalDocuments() {
        return this.settingsProvider.getSettingSettings().getLegalDocuments();
    }
}
