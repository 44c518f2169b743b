package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillDocument;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.core.data.entity.DownloadStatus;
import com.meldalio.oneapp.core.utils.DownloadStateManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A bill's documents: lists the bill's documents under the bill's number, with the PDF reader
 * footer; a document's download runs in the background and its row follows the download's state.
 */
public class BillDocumentsPresenter extends BasePresenter<BillDocumentsContract.View, BillingBuilder, Object>
        implements BillDocumentsContract.Presenter {

    private final AccountRepository downloads;
    private final DownloadStateManager downloadStateManager;

    public BillDocumentsPresenter(BillDocumentsContract.View view, BillingBuilder router, AccountRepository downloads,
            DownloadStateManager downloadStateManager) {
        super(view, router, null);
        this.downloads = downloads;
        this.downloadStateManager = downloadStateManager;
    }

    @Override
    public void onCreate() {
        DetailedBill bill = mView.getBill();
        mView.setupToolbar(bill.getBillNo());
        List<ListItem> items = new ArrayList<>();
        if (bill.getBillDocument() != null) {
            for (BillDocument document : bill.getBillDocument()) {
                items.add(new BillDocumentItem(document));
            }
        }
        ListItem<Object> footer = new ListItem<>(null, true);
        footer.setViewType(ResourceIds.Layouts.documentFooter);
        items.add(footer);
        mView.showDocuments(items);
    }

    @Override
    public void downloadFile(int position, String url) {
        mView.updateDownloadStatus(position, new DownloadStatus(null, true));
        // The status stream is joined before the download starts, and the download runs to its end
        // (taking only its id would cancel it).
        mCompositeDisposable.add(downloads.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .flatMap(id -> downloadStateManager.getDownloadStatusSubject().filter(status -> status.getId() == id).take(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (status.getFileUri() == null) {
                        mView.onDownloadError(position);
                    } else {
                        mView.updateDownloadStatus(position, status);
                    }
                }, error -> {
                    Logger.error(error);
                    mView.onDownloadError(position);
                }));
    }
}
