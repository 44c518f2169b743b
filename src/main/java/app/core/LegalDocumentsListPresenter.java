package app.core;

import com.meldalio.oneapp.settinginterface.cms.ILegalDocument;
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

import java.util.ArrayList;
import java.util.List;

import app.core.LegalDocumentsContract.LegalDocumentsInteractor;
import app.core.LegalDocumentsContract.LegalDocumentsPresenter;
import app.core.LegalDocumentsContract.LegalDocumentsRouter;
import app.core.LegalDocumentsContract.LegalDocumentsView;

public final class LegalDocumentsListPresenter extends BasePresenter<LegalDocumentsView, LegalDocumentsRouter, LegalDocumentsInteractor> implements LegalDocumentsPresenter {
    protected ApiClientFactory appVersionProvider;
    protected IGlobalSettings globalSettings;
    protected ISettingCmsSettings settings;
    protected LanguageService stringProvider;

    public LegalDocumentsListPresenter(LegalDocumentsView legalDocumentsView, LegalDocumentsInteractor legalDocumentsInteractor, LegalDocumentsRouter legalDocumentsRouter, LanguageService languageService, ApiClientFactory apiClientFactory, ISettingCmsSettings iSettingCmsSettings, IGlobalSettings iGlobalSettings) {
        super(legalDocumentsView, legalDocumentsRouter, legalDocumentsInteractor);
        this.stringProvider = languageService;
        this.appVersionProvider = apiClientFactory;
        this.settings = iSettingCmsSettings;
        this.globalSettings = iGlobalSettings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The name row appears only when a name exists, and it always reports a following row
        // because the version row is added unconditionally.
        if (this.globalSettings.getApplicationName() != null) {
            this.appVersionProvider.getVersion();
            this.mView.addInfoItem(this.stringProvider.getString(SettingResources.StringIds.applicationNameTitle), this.globalSettings.getApplicationName(), true);
        }
        this.appVersionProvider.getVersion();
        this.mView.addInfoItem(this.stringProvider.getString(SettingResources.StringIds.appVersionTitle), String.format("%s (%d)", new Object[]{this.appVersionProvider.getVersion(), Integer.valueOf(20983)}), !(this.settings.getTelekomInformation() == null && this.settings.getCopyrightInformation() == null));
        if (this.settings.getTelekomInformation() != null) {
            this.mView.addInfoItem(this.stringProvider.getString(SettingResources.StringIds.companyInformationTitle), this.settings.getTelekomInformation(), !(this.settings.getCopyrightInformation() == null));
        }
        if (this.settings.getCopyrightInformation() != null) {
            this.mView.addInfoItem(this.stringProvider.getString(SettingResources.StringIds.copyrightInformationTitle), this.settings.getCopyrightInformation(), false);
        }
        // Documents are dropped only when both title and URL are null or empty; one with a title
        // but no URL, or the reverse, stays.
        List<ILegalDocument> documents = this.mInteractor.getLegalDocuments();
        List arrayList = new ArrayList();
        for (ILegalDocument iLegalDocument : documents) {
            boolean empty;
            String title = iLegalDocument.getTitle();
            if (title == null || title.isEmpty()) {
                empty = true;
            } else {
                empty = false;
            }
            if (empty) {
                String url = iLegalDocument.getUrl();
                if (url == null || url.isEmpty()) {
                    empty = true;
                } else {
                    empty = false;
                }
                if (empty) {
                    arrayList.add(iLegalDocument);
                }
            }
        }
        if (arrayList.size() > 0) {
            // The removal edits the list returned by the interactor in place before that same list
            // goes to the view.
            documents.removeAll(arrayList);
        }
        this.mView.setLegalDocuments((List) documents);
    }

    @Override
    public final void onDocumentSelected(ILegalDocument iLegalDocument) {
        this.mRouter.openDocument(iLegalDocument);
    }
}
