/*
 * Groups the router, presenter, interactor and view interfaces of the TV PIN reset screen. The
 * presenter drives the View2 setters and calls the Interactor, which reports back through
 * showStatus, showError and onClose.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinReset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus

class TvPinResetContract {

    interface Router: MvpRouter

    interface Presenter: MvpPresenter {
        fun loadStatus()
        fun showError(message: String)
        fun showStatus(tvPinStatus: TvPinStatus)
        fun showResetDialog()
        /**
         * Supplies the stream transformer that the interactor applies to the status request.
         */
        fun createStatusRequest(): StreamComposer<TvPinStatus>
        fun openLink(url: String)
        fun onClose()
    }

    interface Interactor : BaseInteractor<Presenter> {
        fun loadPinStatus(profileId: String)
        fun resetPin(reset: TvPinReset)
    }

    interface View2: MvpView<Presenter> {
        fun setLoading(loading: Boolean)
        fun setDescription(description: CharSequence)
        fun setHeader(header: CharSequence)
        fun setNote(note: CharSequence)
        /**
         * TvPinResetPresenter sets this to true only when a PIN is set.
         */
        fun setResetVisible(visible: Boolean)
        /**
         * showError sets this to true.
         */
        fun setResetButtonEnabled(resetButtonEnabled: Boolean)
        fun setTitle(title: CharSequence)
        fun showError(message: String)
        fun close()
    }
}
