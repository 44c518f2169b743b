/*
 * Loads the service on the io scheduler and delivers it on the injected scheduler. The result is
 * kept in service, which onSubmit and onError read, and both requests join mCompositeDisposable.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.vas.VasService
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Reads the multi-ring setting and saves its change. Turning it on asks for the second number:
 * save then needs a phone number (the field shows the fault and nothing is sent); turning it off
 * saves without one. A failed read or save shows the back end's message under the field.
 */
class MultiRingPresenter(view: MultiRingContract.View,
                         private val repository: MultiRingRepository,
                         router: MultiRingContract.Router,
                         private val scheduler: Scheduler)
    : BasePresenter<MultiRingContract.View, MultiRingContract.Router, BaseInteractor<*>>(view, router, null),
        MultiRingContract.Presenter {

    private var service: VasService? = null

    override fun onCreate() {
        super.onCreate()
        mView.getSubmitButton().setOnClickListener { onSubmit() }
        mView.showProgress()
        mCompositeDisposable.add(repository.getService(mView.getServiceId())
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe({ loaded ->
                    service = loaded
                    mView.showService(loaded)
                }, { error -> onError(error) }))
    }

    override fun onSwitchChanged(active: Boolean) {
        mView.setInputEnabled(active)
    }

    override fun onSubmit() {
        // Until the load succeeds, there is no id or name to save, so a tap does nothing.
        val current = service ?: return
        val active = ACTIVE == mView.getState()
        // "+49 170-12345" becomes "+4917012345", which matches. A null text becomes empty, which
        // fails while the switch is active.
        val number = mView.getPhoneNumberView().text?.toString()?.replace(" ", "")?.replace("-", "") ?: ""
        if (active && !PHONE_NUMBER.matches(number)) {
            mView.getPhoneNumberView().setError(repository.invalidNumber())
            return
        }
        mView.getPhoneNumberView().setError(null)
        mView.getSubmitButton().isEnabled = false
        mView.showProgress()
        // Switched off, the number is null, so the repository keeps the existing characteristics.
        mCompositeDisposable.add(repository.save(mView.getServiceId(), current, mView.getState(), if (active) number else null)
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe({ mView.finishWithResult() }, { error -> onError(error) }))
    }

    private fun onError(error: Throwable) {
        // After a failed save, the loaded service is shown again. After a failed first load, only
        // the progress is hidden, and submit stays disabled.
        service?.let { mView.showService(it) } ?: mView.hideProgress()
        mView.getSubmitButton().isEnabled = service != null
        mView.getPhoneNumberView().setError(repository.errorMessage(error))
    }

    override fun onPhoneBookClicked() {
        mRouter.openPhoneBook(mView.getViewContext())
    }

    companion object {
        private const val ACTIVE = "active"
        private val PHONE_NUMBER = Regex("\\+?[0-9]{3,15}")
    }
}
