/*
 * Presents one service's call-barring list and saves only the toggles the user changed.
 * onBarringResponseLoaded stores the response and snapshots each service's state in
 * originalStates. onSelectionChanged then edits states in that same response and enables saving
 * while any differ from the snapshot. A true emission from the form's submit events passes
 * buildChangedResponse to the interactor, whose result comes back through onSaveSuccess or
 * onSaveError.
 */
package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringService
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasState
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

class CallBarringPresenter(
        view: CallBarringContracts.CallBarringView,
        private val interactor: CallBarringContracts.CallBarringInteractor,
        private val mLanguageService: LanguageService
) : BasePresenter<CallBarringContracts.CallBarringView, MvpRouter, CallBarringContracts.CallBarringInteractor>(view, interactor),
        CallBarringContracts.CallBarringPresenter {
    private var response: CallBarringResponse? = null
    /**
     * Maps each service id to its state as loaded, and is the baseline for every change check and
     * for buildChangedResponse.
     */
    private var originalStates = HashMap<String, VasState>()

    override fun onCreate() {
        super.onCreate()
        mView.showLoading()

        interactor.loadBarringResponse(mView.getVasId())

        mForm = ConsentForm.create().withSubmitButton(mView.getSaveButton())
        // BooleanPredicate drops false emissions, so only true submit events start a save.
        mForm.submitEvents()?.filter(BooleanPredicate)
                ?.subscribe {
                    mInteractor.saveBarringResponse(mView.getVasId(), buildChangedResponse())
                }
    }

    override fun onSelectionChanged(vasId: String, checked: Boolean) {
        // The !! requires a loaded response with a non-null list. Every service is compared, not
        // just the toggled one, so toggling A on and back off leaves nothing changed and disables
        // saving again.
        var isChanged = false
        response?.barringServices!!.forEach {
            if (it.id == vasId)
                it.state = if (checked) VasState.ACTIVE else VasState.IN_ACTIVE
            if (originalStates[it.id] != it.state) {
                isChanged = true
            }
        }
        mView.setSaveEnabled(isChanged)
    }

    override fun onResume() {
        super.onResume()
        with(mView) {
            // Before any response has loaded, the save button stays disabled.
            response?.let { res ->
                res.barringServices!!.any {
                    originalStates[it.id] != it.state
                }.apply {
                    setSaveEnabled(this)
                }
            } ?: setSaveEnabled(false)
        }
    }

    override fun onBarringResponseLoaded(response: CallBarringResponse) {
        mView.hideLoading()
        this.response = response
        // Clearing first keeps a reload from retaining ids of services no longer listed. For three
        // services, only index 2 equals size - 1, so only the last row gets isLastItem true.
        barringServices?.let { services ->
            originalStates.clear()
            for ((index, vasService) in services.withIndex()) {
                originalStates[vasService.id] = vasService.state
                mView.addBarringItem(vasService, index == services.size - 1)
            }
        }
    }

    override fun getErrorComposer(): ErrorComposer<CallBarringResponse> {
        return NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(),
                ButtonBehaviour.closeHost(), true)
    }

    override fun onSaveSuccess() {
        mForm?.onSubmitSuccess()
        mView.onBarringsSaved()
    }

    override fun onSaveError(e: Throwable) {
        mForm?.onSubmitError()
        // A RetrofitException with a response puts that response's message into the error text, or
        // "Unknown error" when the message is null or empty. Any other throwable gets the generic
        // string.
        val errorMessage = if (e is RetrofitException && e.response != null) {
            mLanguageService.getString(StringIds.manage_barrings__error_message,
                    e.response?.let { if (it.message.isNullOrEmpty()) null else it.message } ?: "Unknown error")
        } else {
            mLanguageService.getString(StringIds.manage_barrings__error_generic)
        }.toString()
        mView.showError(errorMessage,
                mLanguageService.getString(StringIds.manage_barrings__error_retry),
                Runnable { mForm?.submit() })
    }

    private object BooleanPredicate : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean {
            return t == true
        }
    }

    /**
     * Builds a response holding only the services whose state differs from the loaded one.
     */
    private fun buildChangedResponse(): CallBarringResponse {
        // Only id and state are copied. For example, loaded A ACTIVE and B IN_ACTIVE, with B
        // toggled on, yields a response holding just B set to ACTIVE.
        val services = mutableListOf<CallBarringService>()

        response?.barringServices!!.forEach { service ->
            if (originalStates[service.id] != service.state) {
                services.add(CallBarringService(service.id, state = service.state))
            }
        }
        return CallBarringResponse(services)
    }

    private val barringServices: List<CallBarringService>?
        get() = response?.barringServices
}
