/*
 * Lists the documents of a bill and tracks the download state of each one. The bill arrives as a
 * serialized intent extra, and an injected builder attaches this screen to its presenter. The
 * presenter then drives the view through the loading, document, toolbar, message and
 * download-status callbacks. A card's download button asks the presenter to fetch that document's
 * URL, and later status updates are written into the matching BillDocument and redrawn by
 * position.
 */
package com.meldalio.oneapp.billing.components.billdocuments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalio.oneapp.billing.components.billdocuments.elements.BillDocumentCardListFooterView;
import com.meldalio.oneapp.billing.components.billdocuments.elements.BillDocumentCardListItemView;
import com.meldalio.oneapp.billing.data.entity.bill.BillDocument;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.data.entity.DownloadStatus;
import com.meldalio.oneapp.core.widgets.AppToolbar;

import java.util.List;

import app.core.BaseListAdapter;
import app.core.BillDocumentItem;
import app.core.BillDocumentsContract;
import app.core.BillItemDecoration;
import app.core.ListAdapter;
import app.core.BillingBuilder;
import app.core.BillingViewInjector;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.ListItem;
import app.core.MvpPresenter;
import app.core.ResourceIds;
import app.core.ServiceLocator;

public class BillDocumentsActivity extends BaseActivity<BillDocumentsContract.Presenter> implements BillDocumentsContract.View {

    @BindView(ResourceIds.Ids.container)
    ViewGroup mContainer;

    @BindView(ResourceIds.Ids.list)
    RecyclerView mList;

    @BindView(ResourceIds.Ids.progressBar)
    ProgressBar mProgressBar;

    /**
     * Both injected fields are filled by the inject call in initPresenter and stay null until
     * then. They are non-private so field injection can set them.
     */
    @Inject
    public BillingBuilder mBillingBuilder;

    @Inject
    public LanguageService mLanguageService;
    protected ListAdapter adapter;

    public static MvpPresenter getPresenter(BillDocumentsActivity billDocumentsActivity) {
        return billDocumentsActivity.mPresenter;
    }

    @Override
    public void setView() {
        setContentView(ResourceIds.Layouts.billDocuments);
        // onCreate attaches this adapter to the list, so setView must already have run by then.
        this.adapter = new ListAdapter(new BillDocumentAdapter(this));
    }

    @Override
    public void initPresenter() {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        // The builder exists only after inject sets it, so injection has to come first or this
        // call hits a null field.
        this.mBillingBuilder.attachView((BillDocumentsContract.View) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on mList being bound and adapter created once super.onCreate returns. The list is
        // laid out vertically with BillItemDecoration.
        this.mList.setLayoutManager(new LinearLayoutManager(this));
        this.mList.addItemDecoration(new BillItemDecoration(getViewContext()));
        this.mList.setAdapter(this.adapter);
    }

    @Override
    public final void showLoading() {
        this.mProgressBar.setVisibility(View.VISIBLE);
        // Loading hides the whole content container. hideLoading does not show it again; only
        // showDocuments does.
        this.mContainer.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        this.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final DetailedBill getBill() {
        // Returns null when the intent has no such extra, and an object of another type under that
        // key fails the cast.
        return (DetailedBill) getIntent().getSerializableExtra("Param.Documents");
    }

    @Override
    public final void showDocuments(List<ListItem> docs) {
        this.adapter.items.clear();
        this.adapter.items.addAll(docs);
        // The position update, starting at 0, runs on the new items before notifyDataSetChanged
        // rebinds every row.
        ListAdapter.updatePositions(docs, 0);
        this.adapter.notifyDataSetChanged();
        this.mProgressBar.setVisibility(View.GONE);
        this.mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void setToolbarTitle(CharSequence title) {
        AppToolbar toolbar = (AppToolbar) getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public final void setupToolbar(CharSequence title) {
        initToolbar();
        AppToolbar toolbar = (AppToolbar) getToolbar();
        if (toolbar != null) {
            // The title goes to both the support action bar and the toolbar. When getToolbar
            // returns null, nothing is titled, even if an action bar exists.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
            toolbar.setTitle(title);
        }
    }

    @Override
    public final void onDownloadError(final int position) {
        // Marks the row through updateDownloadStatus with a status built from the localized error
        // text and false, then shows the same text as a short toast.
        updateDownloadStatus(Integer.valueOf(position), new DownloadStatus(this.mLanguageService.getString(ResourceIds.Strings.downloadError).toString(), false));
        Toast.makeText(this, this.mLanguageService.getString(ResourceIds.Strings.downloadError), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void updateDownloadStatus(Integer position, DownloadStatus status) {
        // position indexes adapter.items directly, so it must be in range and point at a
        // BillDocumentItem; any other item type fails the cast.
        BillDocument document = ((BillDocumentItem) this.adapter.items.get(position.intValue())).getDocument();
        if (document != null) {
            // The local URI is overwritten on every update, even with null. Then a running
            // download maps to DOWNLOADING, a finished one with a URI to DOWNLOADED, and a
            // finished one without to FAILED.
            document.setLocalFileURI(status.getFileUri());
            if (!status.isDownloadRunning()) {
                if (status.getFileUri() != null) {
                    document.setFileDownloadStatus(BillDocument.FileDownloadStatus.DOWNLOADED);
                } else {
                    document.setFileDownloadStatus(BillDocument.FileDownloadStatus.FAILED);
                }
            } else {
                document.setFileDownloadStatus(BillDocument.FileDownloadStatus.DOWNLOADING);
            }
        }
        // Runs whether or not the item had a document, so the row is rebound either way.
        this.adapter.notifyItemChanged(position.intValue());
    }

    /**
     * An inner class, so its click handlers reach the enclosing activity's presenter and adapter
     * through getActivity.
     */
    public final class BillDocumentAdapter extends BaseListAdapter {
        public BillDocumentAdapter(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle style, int viewType) {
            // View types are layout ids: card and footer types get the document views, and any
            // other type falls back to the base adapter.
            if (viewType == ResourceIds.Layouts.documentCard) {
                return new BillDocumentCardListItemView(context);
            }
            if (viewType == ResourceIds.Layouts.documentFooter) {
                return new BillDocumentCardListFooterView(context);
            }
            return super.createItemView(context, style, viewType);
        }

        @Override
        public final void bindItemView(View view, final ListItem item) {
            // Base binding runs first. Card items with a document get a download listener, and the
            // footer gets a PDF reader listener whose body is empty.
            super.bindItemView(view, item);
            if (item != null) {
                if (item.getViewType() == ResourceIds.Layouts.documentCard) {
                    BillDocumentCardListItemView itemView = (BillDocumentCardListItemView) view;
                    final BillDocument document = (BillDocument) item.getData();
                    if (document != null) {
                        // The index is looked up at click time, so it follows the item's current
                        // place in the list, or is -1 if the item has been removed.
                        itemView.setOnDownloadButtonClickListener(v ->
                                getActivity().mPresenter.downloadFile(getActivity().adapter.items.indexOf(item), document.getUrl()));
                    }
                } else if (item.getViewType() == ResourceIds.Layouts.documentFooter) {
                    ((BillDocumentCardListFooterView) view).setOnPdfReaderDownloadButtonClickListener(docLocalURL -> {
                    });
                }
            }
        }

        private BillDocumentsActivity getActivity() {
            return BillDocumentsActivity.this;
        }
    }
}
