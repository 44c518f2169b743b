package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedDataDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shows the services that a service's data is shared with. Save is enabled by a row's change and
 * sends every row; a refused save shows the back end's message, and dismissing it allows another
 * try.
 */
class ManageSharedDataPresenter(view: ManageSharedDataContract.View, private val repository: SharedDataRepository)
    : BasePresenter<ManageSharedDataContract.View, MvpRouter, BaseInteractor<*>>(view, null, null),
        ManageSharedDataContract.Presenter {

    override fun onCreate() {
        super.onCreate()
        mView.setupToolbar()
        mView.getSubmitButton().setOnClickListener { save() }
        mView.showProgress()
        mCompositeDisposable.add(repository.getSharedData(mView.getServiceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ detail -> show(detail) }, { error -> onError(error) }))
    }

    private fun show(detail: SharedDataDetail) {
        mView.clearServices()
        val services = detail.sharedWithServices
        services.forEachIndexed { i, service ->
            mView.addSharedService(service, detail.ranges, i == 0, i == services.size - 1)
        }
        mView.hideProgress()
    }

    private fun save() {
        mView.getSubmitButton().setEnabled(false)
        mView.showProgress()
        mCompositeDisposable.add(repository.saveSharedData(mView.getServiceId(), mView.collectServices())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mView.finishWithResult() }, { error -> onError(error) }))
    }

    private fun onError(error: Throwable) {
        mView.hideProgress()
        mView.showErrorAlert(RetrofitException.from(error).error?.message)
    }

    override fun onErrorDismissed() {
        mView.getSubmitButton().setEnabled(true)
    }

    /** The toolbar's options offer nothing more than the screen shows. */
    override fun onOptionsClicked() {
    }
}
