/*
 * Loads the documents of the view's product as soon as the presenter is built, on the io
 * scheduler, and hands them to the view on the main thread. A missing product id and a failed load
 * both show a null list. Picking a document opens its url in whichever app handles ACTION_VIEW.
 * The subscriptions are held together and cleared when the bound lifecycle emits DESTROY.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.downloadattachments.Attachment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The plan information's presenter: reads the service's documents and shows them; a selected
 * document is opened by its address.
 */
class PlanInfoPresenter(private val view: PlanInfoContract.View,
                        private val repository: AddonsRepository) : PlanInfoContract.Presenter {

    private val disposables = CompositeDisposable()

    init {
        val productId = view.getProduct()?.id
        if (productId == null) {
            view.showAttachments(null)
        } else {
            disposables.add(repository.getDocuments(productId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ documents -> view.showAttachments(documents.attachments) },
                            { view.showAttachments(null) }))
        }
    }

    override fun onAttachmentSelected(attachment: Attachment) {
        // A document without a url is ignored.
        attachment.url?.let { url ->
            view.getViewContext().startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        }
    }

    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>?) {
        lifecycle?.let {
            disposables.add(it.filter { event -> event == LifecycleEvent.DESTROY }.subscribe { disposables.clear() })
        }
    }
}
