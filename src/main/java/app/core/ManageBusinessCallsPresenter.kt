package app.core

import android.app.Activity
import android.content.Intent
import com.meldalio.oneapp.service.data.entities.vas.VasService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shows the configurations of a business-calls service, the active one chosen. Save is enabled
 * while another configuration than the loaded one is chosen, and sends them all; without a
 * connection nothing is sent. A failed read or save shows the back end's message with a retry
 * that repeats that step. The time rules screen's answer shows the configurations it returns,
 * keeping the row the user chose.
 */
class ManageBusinessCallsPresenter(view: ManageBusinessCallsContract.View,
                                   private val interactor: ManageBusinessCallsInteractor,
                                   private val viewHelper: ManageBusinessCallsViewHelper,
                                   private val networkStateHelper: NetworkStateHelper)
    : BasePresenter<ManageBusinessCallsContract.View, MvpRouter, BaseInteractor<*>>(view, null, null),
        ManageBusinessCallsContract.Presenter {

    /** The id of the configuration that is active as loaded. */
    private var loadedActiveId: String? = null
    private var selectedId: String? = null
    private var saveFailed = false

    override fun onCreate() {
        super.onCreate()
        mView.getSubmitButton().setOnClickListener { submit() }
        load()
    }

    private fun load() {
        saveFailed = false
        mView.showProgress()
        mCompositeDisposable.add(interactor.getConfigurations(mView.getServiceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ services ->
                    loadedActiveId = services.firstOrNull { isActive(it) }?.id
                    show(services, loadedActiveId)
                }, { error -> onError(error, false) }))
    }

    private fun show(services: List<VasService>, chosenId: String?) {
        mView.clearItems()
        services.forEachIndexed { i, service -> mView.addServiceItem(service, i == 0, i == services.size - 1) }
        services.firstOrNull { it.id == chosenId }?.let { onServiceSelected(it) }
        mView.hideProgress()
        onSubmitButtonStateChanged(true)
    }

    override fun onServiceSelected(service: VasService) {
        selectedId = service.id
        mView.setSelectedService(service)
    }

    override fun onSubmitButtonStateChanged(state: Boolean) {
        mView.getSubmitButton().isEnabled = mView.hasCheckedItem() && selectedId != loadedActiveId
    }

    private fun submit() {
        if (!networkStateHelper.isConnected()) {
            mView.showError(viewHelper.noConnection())
            return
        }
        mView.setItemsEnabled(false)
        mView.showProgress()
        mCompositeDisposable.add(interactor.saveConfigurations(mView.getServiceId(), mView.getServices())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mView.finishWithSuccess() }, { error -> onError(error, true) }))
    }

    private fun onError(error: Throwable, saving: Boolean) {
        saveFailed = saving
        mView.setItemsEnabled(true)
        mView.hideProgress()
        mView.showError(viewHelper.errorMessage(error))
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != TimeRulesExtras.requestCode() || resultCode != Activity.RESULT_OK) {
            return
        }
        val result = intent?.getSerializableExtra(TimeRulesExtras.resultExtra()) as ValueAddedServices? ?: return
        val services = result.services ?: return
        loadedActiveId = services.firstOrNull { isActive(it) }?.id
        show(services, selectedId)
    }

    override fun onRetryClicked() {
        if (saveFailed) submit() else load()
    }

    companion object {
        fun isActive(service: VasService) = "active".equals(service.state, true)
    }
}
