/*
 * Groups the four MVP roles of the legal documents screen. The interactor supplies the document
 * list, and the view shows info rows and documents. The presenter receives the chosen document,
 * and the router opens it.
 */
package app.core;

import com.meldalio.oneapp.settinginterface.cms.ILegalDocument;

import java.util.List;

public final class LegalDocumentsContract {

    public interface LegalDocumentsInteractor extends BaseInteractor<LegalDocumentsPresenter> {
        List<ILegalDocument> getLegalDocuments();
    }

    public interface LegalDocumentsPresenter extends MvpPresenter {
        void onDocumentSelected(ILegalDocument iLegalDocument);
    }

    public interface LegalDocumentsRouter extends MvpRouter {
        void openDocument(ILegalDocument iLegalDocument);
    }

    public interface LegalDocumentsView extends MvpView<LegalDocumentsPresenter> {
        void setLegalDocuments(List<ILegalDocument> list);

        void addInfoItem(CharSequence title, String value, boolean hasNext);
    }
}
