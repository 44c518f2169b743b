/*
 * Declares both sides of the plan information sheet: the view supplies the product and a context,
 * shows attachments, loading and alerts, and takes its presenter. The presenter reacts to a picked
 * document and to the host's lifecycle.
 */
package app.core

import android.content.Context
import android.view.View
import com.meldalio.oneapp.service.data.entities.downloadattachments.Attachment
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct

/** The plan information sheet of a service: its documents and the alerts of their download. */
interface PlanInfoContract {

    interface View : BottomSheetView {
        /**
         * May return null; the presenter then shows a null attachment list without loading
         * anything.
         */
        fun getProduct(): DetailedProduct?
        fun showAttachments(attachments: List<Attachment>?)
        fun hideLoading()
        override fun setBackButtonClickListener(onClickListener: android.view.View.OnClickListener?)
        override fun getView(): android.view.View
        fun getViewContext(): Context
        fun setPresenter(presenter: Presenter)
        fun showAlert(text: CharSequence?, buttonText: CharSequence?, buttonAction: Runnable?)
    }

    interface Presenter {
        fun onAttachmentSelected(attachment: Attachment)
        fun bindToLifecycle(lifecycle: io.reactivex.Observable<LifecycleEvent>?)
    }
}
