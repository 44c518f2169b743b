/*
 * Finds the footer's download button by id in the given root view and stores it on the footer;
 * unbind clears that field and the footer reference.
 */
package com.meldalio.oneapp.billing.components.billdocuments.elements;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.R;
import butterknife.internal.Utils;

public class BillDocumentCardListFooterView_ViewBinding implements Unbinder {
    private BillDocumentCardListFooterView target;

    public BillDocumentCardListFooterView_ViewBinding(BillDocumentCardListFooterView billDocumentCardListFooterView, View view) {
        target = billDocumentCardListFooterView;
        billDocumentCardListFooterView.mPdfReaderDownloadButton = Utils.findRequiredViewAsType(view, R.id.pdf_reader_download_button, "field 'mPdfReaderDownloadButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        BillDocumentCardListFooterView target = this.target;
        // A second unbind finds the reference already cleared and throws, so each binding can be
        // released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPdfReaderDownloadButton = null;
    }
}
