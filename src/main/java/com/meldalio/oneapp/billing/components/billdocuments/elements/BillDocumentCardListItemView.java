/*
 * Card-list row for one bill document. bind takes a BillDocument and shows its name and a "type
 * and size" line. It then switches among a download button, an animated progress bar and an
 * open-file link according to the download status. A tap on the download button runs the caller's
 * listener and then puts the row into the downloading state at once, without waiting for a rebind.
 * The constructor sets the fields in order: layout inflation, ButterKnife binding, then injection
 * of the language service.
 */
package com.meldalio.oneapp.billing.components.billdocuments.elements;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.billing.data.entity.bill.BillDocument;
import com.meldalio.oneapp.core.widgets.AppProgressBar;

import app.core.AddonDataView;
import app.core.AnimationFactory;
import app.core.ArgumentFormatter;
import app.core.BillingViewInjector;
import app.core.LanguageService;
import app.core.ListItem;
import app.core.OpenFileClickListener;
import app.core.R;
import app.core.ServiceLocator;
import javax.inject.Inject;

public class BillDocumentCardListItemView extends RelativeLayout implements AddonDataView {

    /**
     * Set by injection in the constructor; bind needs it to build the type-and-size text.
     */
    @Inject
    public LanguageService mLanguageService;

    @BindView
    ViewGroup mContainer;

    @BindView
    TextView mBillName;

    @BindView
    TextView mDownloadSize;

    @BindView
    ImageButton mDownloadButton;

    @BindView
    AppProgressBar mProgressBar;

    @BindView
    TextView mOpenFile;

    public BillDocumentCardListItemView(Context context) {
        super(context);
        inflate(context, R.layout.bill_document_card_list_item, this);
        ButterKnife.bind(this);
        // The shared component is cast to BillingViewInjector, so a component of any other type
        // fails here with a ClassCastException.
        BillingViewInjector billingViewInjector = (BillingViewInjector) ServiceLocator.getComponent();
        billingViewInjector.inject(this);
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        mContainer.setPadding(left, top, right, bottom);
    }

    public void setBillName(CharSequence billName) {
        mBillName.setText(billName);
    }

    public void setDownloadSize(CharSequence size) {
        mDownloadSize.setText(size);
    }

    public void setOnDownloadButtonClickListener(OnClickListener listener) {
        // The caller's listener is wrapped, so the row switches itself to the downloading state
        // right after the caller handles the click.
        mDownloadButton.setOnClickListener(v -> onDownloadButtonClick(this, listener, v));
    }

    @Override
    public final void bind(Object data) {
        // A null item passes the cast and is then ignored, so the row keeps whatever it showed
        // before.
        BillDocument billDocument = (BillDocument) data;
        if (billDocument != null) {
            setBillName(billDocument.getName());
            String formatedSize = null;
            // The size text is built only for a positive size. For example, 2.46 with unit "MB"
            // becomes "2.5 MB". String.format uses the default locale here, so the decimal mark
            // may be a comma.
            if (billDocument.getSize() > 0) {
                formatedSize = String.format("%.1f %s", billDocument.getSize(), billDocument.getSizeUnit());
            }
            // The extension comes from the MIME type first. If the MIME type maps to nothing, the
            // extension is taken from the document URL.
            String type = MimeTypeMap.getSingleton().getExtensionFromMimeType(billDocument.getMimeType());
            if (type == null || type.isEmpty()) {
                type = MimeTypeMap.getFileExtensionFromUrl(billDocument.getUrl());
            }
            // Capitalises the extension, so both "pdf" and "PDF" become "Pdf"; an empty extension
            // is left as it is.
            if (!type.isEmpty()) {
                type = type.substring(0, 1).toUpperCase() + type.substring(1).toLowerCase();
            }
            // With no formatted size the whole line is null, so the file type is not shown either.
            String size = formatedSize != null ?
                    mLanguageService.getString(R.string.document_type_and_size, type, ArgumentFormatter.format(formatedSize, "b")) :
                    null;
            setDownloadSize(size);

            switch (billDocument.getFileDownloadStatus()) {
                // Not-started and failed documents look the same: the download button is offered
                // again, and any progress animation is stopped.
                case NOT_STARTED:
                case FAILED:
                    mDownloadButton.setVisibility(View.VISIBLE);
                    mOpenFile.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    if (mProgressBar.progressIndicator != null) {
                        mProgressBar.progressIndicator.clearAnimation();
                    }
                    break;
                case DOWNLOADING:
                    showDownloadingState();
                    break;
                // A downloaded document hides the button and the progress bar, and taps on the
                // open-file text go to an OpenFileClickListener for this document.
                case DOWNLOADED:
                    mDownloadButton.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    if (mProgressBar.progressIndicator != null) {
                        mProgressBar.progressIndicator.clearAnimation();
                    }
                    mOpenFile.setVisibility(View.VISIBLE);
                    mOpenFile.setOnClickListener(new OpenFileClickListener(this, billDocument));
                    break;
                // Any other status leaves the visibilities as an earlier bind set them.
                default:
                    break;
            }
        }
    }

    /**
     * Used by both the DOWNLOADING case in bind and the download-button wrapper; each call starts
     * a new animation from AnimationFactory.
     */
    private void showDownloadingState() {
        mDownloadButton.setVisibility(View.GONE);
        mOpenFile.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        if (mProgressBar.progressIndicator != null) {
            mProgressBar.progressIndicator.startAnimation(AnimationFactory.createAnimation());
        }
    }

    /**
     * The caller's listener runs first, so if it throws, the row stays in its earlier state.
     */
    public static void onDownloadButtonClick(BillDocumentCardListItemView view, OnClickListener listener, View v) {
        listener.onClick(v);
        view.showDownloadingState();
    }

    /**
     * Does nothing when the document has no local URI. The intent type is always PDF, whatever the
     * document's own MIME type. NEW_TASK lets startActivity run from the view's context, and the
     * read-grant flag lets the viewing app read the URI.
     */
    public static void openFile(BillDocumentCardListItemView view, BillDocument billDocument) {
        Uri uri = billDocument.getLocalFileURI();

        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onRefresh(ListItem.ItemListener state) {

    }
}
