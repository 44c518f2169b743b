package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.core.data.entity.DownloadStatus;

import java.util.List;

/** A bill's documents screen: the documents of a bill with several, each downloaded and opened. */
public interface BillDocumentsContract {

    interface View extends MvpView<Presenter> {
        void showLoading();

        void hideLoading();

        /** The bill whose documents the screen lists. */
        DetailedBill getBill();

        void showDocuments(List<ListItem> docs);

        void showMessage(String message);

        void setToolbarTitle(CharSequence title);

        void setupToolbar(CharSequence title);

        void onDownloadError(int position);

        void updateDownloadStatus(Integer position, DownloadStatus status);
    }

    interface Presenter extends MvpPresenter {
        /** Downloads the document of the row at position from url. */
        void downloadFile(int position, String url);
    }
}
