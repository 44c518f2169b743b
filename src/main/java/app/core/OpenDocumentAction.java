/*
 * RxJava consumer that casts each emitted item to ILegalDocument and passes it, with the activity
 * captured at construction, to the static onLegalDocumentClicked. An item of another type fails
 * the cast with ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.settinginterface.cms.ILegalDocument;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;

import io.reactivex.functions.Consumer;

public final class OpenDocumentAction implements Consumer {
    private final LegalDocumentsListActivity activity;

    public OpenDocumentAction(LegalDocumentsListActivity legalDocumentsListActivity) {
        this.activity = legalDocumentsListActivity;
    }

    @Override
    public final void accept(Object obj) {
        LegalDocumentsListActivity.onLegalDocumentClicked(this.activity, (ILegalDocument) obj);
    }
}
