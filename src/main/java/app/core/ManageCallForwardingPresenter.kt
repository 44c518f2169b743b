package app.core

import com.meldalio.oneapp.service.data.entities.vas.VasService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shows the forwardings of a call forwarding service. Save is enabled while every forwarding is
 * valid (an active one needs the number it forwards to) and one differs from its loaded state;
 * it sends them all. A failed read or save shows the back end's message with a retry that
 * repeats that step.
 */
class ManageCallForwardingPresenter(view: ManageCallForwardingContract.View,
                                    private val repository: CallForwardingRepository,
                                    private val resources: CallForwardingResources)
    : BasePresenter<ManageCallForwardingContract.View, MvpRouter, BaseInteractor<*>>(view, null, null),
        ManageCallForwardingContract.Presenter {

    /** Each forwarding's state and number as loaded, by id. */
    private val loaded = HashMap<String?, String>()
    private var saveFailed = false

    override fun onCreate() {
        super.onCreate()
        mView.getSubmitView().setOnClickListener { submit() }
        load()
    }

    private fun load() {
        saveFailed = false
        mView.showLoading()
        mCompositeDisposable.add(repository.getForwardings(mView.getServiceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ services -> showForwardings(services) }, { error -> onError(error, false) }))
    }

    private fun showForwardings(services: List<VasService>) {
        mView.clearItems()
        loaded.clear()
        services.forEachIndexed { i, service ->
            loaded[service.id] = snapshot(service)
            mView.addService(service, i == 0, i == services.size - 1)
        }
        mView.hideLoading()
        mView.getSubmitView().isEnabled = false
    }

    private fun submit() {
        if (!mView.validate(true)) {
            return
        }
        mView.showLoading()
        mCompositeDisposable.add(repository.saveForwardings(mView.getServiceId(), mView.getSelectedServices())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mView.finishWithSuccess() }, { error -> onError(error, true) }))
    }

    private fun onError(error: Throwable, saving: Boolean) {
        saveFailed = saving
        mView.hideLoading()
        mView.showError(resources.errorMessage(error))
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        mView.getSubmitView().isEnabled = enabled && mView.isValid() && changed()
    }

    private fun changed(): Boolean = mView.getSelectedServices().any { loaded[it.id] != snapshot(it) }

    override fun retry() {
        if (saveFailed) submit() else load()
    }

    companion object {
        const val TARGET_NUMBER = "targetPhoneNum"

        fun targetNumber(service: VasService): String? =
                service.serviceCharacteristics?.firstOrNull { TARGET_NUMBER.equals(it.name, true) }?.value

        private fun snapshot(service: VasService) = "${service.state?.lowercase()}|${targetNumber(service) ?: ""}"
    }
}
