/*
 * Opens a bill's document. A bill with several documents goes to the list screen, while a single
 * document is downloaded through the router. Statuses arrive on one shared stream subscribed at
 * construction, and only those matching the id the router later reports are shown.
 */
package app.core

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.DownloadStatus
import io.reactivex.functions.Consumer

class DocumentPresenterImpl(
    val documentView: DocumentContract.DocumentView,
    private val documentRouter: DocumentContract.DocumentRouter,
    private val billRouter: DocumentContract.DocumentCallback
) : BasePresenter<DocumentContract.DocumentView, BaseView, BaseInteractor<DocumentContract.DocumentPresenter>>(
    documentView,
    documentRouter
), DocumentContract.DocumentPresenter {


    /**
     * Null until setDownloadId runs, so statuses that arrive earlier are ignored.
     */
    private var downloadId: Long? = null

    init {
        mCompositeDisposable.add(documentRouter.observeDownloadStatus()
            .subscribe(Consumer<DownloadStatus> { status ->
                if (downloadId != null && downloadId == status.id) {
                    documentView.showDownloadStatus(status)
                }
            }))
    }


    /**
     * Callers must pass a bill with at least one document, since the single-document path reads
     * index 0.
     */
    override fun openBillDocument(bill: DetailedBill): Boolean {
        val billDocs = bill.billDocument
        if (billDocs.size > 1) {
            billRouter.openBillDocumentList(bill)
            return false
        } else {
            val doc = billDocs[0]
            val url = doc.url
            documentRouter.downloadDocument(url)
            return true
        }
    }

    override fun retry() {
        mView.showProgress()
    }

    override fun setDownloadId(id: Long) {
        downloadId = id
    }

    override fun getErrorMessage(e: Throwable?): String? {
        return when (e) {
            is RetrofitException -> {
                e.cause?.let {
                    if (it.message.isNullOrEmpty()) "" else it.message
                }
            }
            else -> null
        }
    }
}
