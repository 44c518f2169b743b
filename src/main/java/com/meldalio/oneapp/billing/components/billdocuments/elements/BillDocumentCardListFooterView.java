/*
 * Footer row for a bill-document card list that inflates its own layout, binds a download button
 * and lets a caller attach a click handler to that button. The list-item callbacks it implements
 * (padding, bind, refresh) do nothing, and it always reports view type 0.
 */
package com.meldalio.oneapp.billing.components.billdocuments.elements;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.AddonDataView;
import app.core.ListItem;
import app.core.R;

public class BillDocumentCardListFooterView extends LinearLayout implements AddonDataView {

    @BindView
    AppButton mPdfReaderDownloadButton;

    public BillDocumentCardListFooterView(Context context) {
        super(context);
        // Inflation has to come before ButterKnife.bind, because binding looks for the download
        // button inside this freshly inflated layout.
        inflate(context, R.layout.bill_document_card_list_footer, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {

    }

    /**
     * The listener goes straight to the button with no wrapping, unlike the item row, so no state
     * change follows a tap here.
     */
    public void setOnPdfReaderDownloadButtonClickListener(OnClickListener listener) {
        mPdfReaderDownloadButton.setOnClickListener(listener);
    }

    @Override
    public final void bind(Object data) {

    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onRefresh(ListItem.ItemListener state) {

    }
}
