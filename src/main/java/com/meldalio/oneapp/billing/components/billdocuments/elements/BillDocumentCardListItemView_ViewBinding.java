/*
 * Fills the six view fields of a BillDocumentCardListItemView by looking each one up by id in the
 * given root view and checking its type. unbind sets them back to null. Every lookup is required,
 * so a missing or wrongly typed view fails the binding with an error naming the field. After
 * unbind the binding no longer holds the row, and a second unbind throws.
 */
package com.meldalio.oneapp.billing.components.billdocuments.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;

import app.core.R;
import butterknife.internal.Utils;

public class BillDocumentCardListItemView_ViewBinding implements Unbinder {

    private BillDocumentCardListItemView target;

    public BillDocumentCardListItemView_ViewBinding(BillDocumentCardListItemView billdocumentCardListItemView, View view) {
        target = billdocumentCardListItemView;

        // Each id must exist in the layout that the row's constructor inflates; the quoted field
        // name is used only in the error message.
        billdocumentCardListItemView.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", ViewGroup.class);
        billdocumentCardListItemView.mBillName = Utils.findRequiredViewAsType(view, R.id.bill_name, "field 'mBillName'", TextView.class);
        billdocumentCardListItemView.mDownloadSize = Utils.findRequiredViewAsType(view, R.id.download_size, "field 'mDownloadSize'", TextView.class);
        billdocumentCardListItemView.mDownloadButton = Utils.findRequiredViewAsType(view, R.id.download_button, "field 'mDownloadButton'", ImageButton.class);
        billdocumentCardListItemView.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
        billdocumentCardListItemView.mOpenFile = Utils.findRequiredViewAsType(view, R.id.open_file, "field 'mOpenFile'", TextView.class);
    }

    @Override
    public void unbind() {
        BillDocumentCardListItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first marks the binding as released, and the null check above
        // relies on that.
        this.target = null;
        target.mContainer = null;
        target.mBillName = null;
        target.mDownloadSize = null;
        target.mDownloadButton = null;
        target.mProgressBar = null;
        target.mOpenFile = null;
    }
}
