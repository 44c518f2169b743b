/*
 * Declares the view, presenter, interactor and toggle-listener contracts for a call-barring
 * screen. The presenter extends the toggle listener, so every CallBarringPresenter must also take
 * onToggle calls, and the interactor is typed to report back to that presenter.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringService

class CallBarringContracts {

    interface CallBarringView : MvpView<CallBarringPresenter> {
        val serviceId: String

        fun setService(service: CallBarringService,state: Boolean)
        fun setEnabled(enabled: Boolean)
        fun refresh()
        fun showProgress()
        fun hideProgress()
        fun showErrorDialog(): ErrorDialog
        /**
         * The unbar step is handed over as a Runnable rather than run by the caller, so the view
         * decides whether and when it runs.
         */
        fun showConfirmation(forName: String, title: CharSequence, unbarAction: Runnable)
    }

    interface CallBarringPresenter : MvpPresenter, CallBarringToggleListener {
        fun showError(error: Throwable)
        fun getResponse(): ErrorComposer<CallBarringResponse>
        fun showResult(response: CallBarringResponse)
        fun hideProgress()
    }

    interface CallBarringInteractor : BaseInteractor<CallBarringPresenter> {
        fun loadService(serviceId: String)
        fun updateService(forName: String, service: CallBarringResponse)
    }

    interface CallBarringToggleListener {
        fun onToggle(forName: String, state: Boolean)
    }
}
