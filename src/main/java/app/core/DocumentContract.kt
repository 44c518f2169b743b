/*
 * Declares the roles for opening a bill document: the presenter either hands a bill with several
 * documents to the callback or asks the router to download it, then matches the router's status
 * stream against the id it is given.
 */
package app.core

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill
import com.meldalio.oneapp.core.data.entity.DownloadStatus
import io.reactivex.Observable

class DocumentContract {
    interface DocumentView : MvpView<DocumentPresenter> {
        fun showProgress()
        fun showDownloadStatus(status: DownloadStatus?)
    }

    interface DocumentPresenter : MvpPresenter {
        /**
         * Returns true when a download was started and false when the list screen was opened
         * instead.
         */
        fun openBillDocument(bill: DetailedBill): Boolean
        fun retry()
        fun setDownloadId(id: Long)
    }

    interface DocumentRouter : BaseInteractor<DocumentPresenter> {
        fun downloadDocument(url: String)
        fun observeDownloadStatus(): Observable<DownloadStatus>
    }

    interface DocumentCallback : BaseView {
        fun openBillDocumentList(bill: DetailedBill)
    }

}
