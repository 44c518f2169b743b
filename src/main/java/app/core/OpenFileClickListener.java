/*
 * Binds one bill document to its card row: a click on the link calls the row's static openFile
 * with that row and that document, ignoring the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.billing.components.billdocuments.elements.BillDocumentCardListItemView;
import com.meldalio.oneapp.billing.data.entity.bill.BillDocument;

/** A downloaded document's open link: opens the document's file in a viewer. */
public final class OpenFileClickListener implements View.OnClickListener {
    private final BillDocumentCardListItemView view;
    private final BillDocument document;

    public OpenFileClickListener(BillDocumentCardListItemView view, BillDocument document) {
        this.view = view;
        this.document = document;
    }

    @Override
    public void onClick(View v) {
        BillDocumentCardListItemView.openFile(view, document);
    }
}
