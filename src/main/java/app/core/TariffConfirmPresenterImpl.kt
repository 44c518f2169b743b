/*
 * Fetches the pending tariff detail on init and posts tariff confirmations through
 * AddonsRepository. Each call runs on the io scheduler and delivers on the main thread. It passes
 * through a transformer supplied by the view-side object held in mPresenter, and results go back
 * to that object. Every subscription is added to mCompositeDisposable, and errors that reach
 * subscribe are logged.
 */
package app.core

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.core.TariffUpgradeContracts.TariffConfirmPresenter
import app.core.TariffUpgradeContracts.TariffConfirmView
import com.meldalio.oneapp.service.api.request.TariffConfirmRequest

class TariffConfirmPresenterImpl(private val addonsRepository: AddonsRepository) : AbstractInteractor<TariffConfirmView>(), TariffConfirmPresenter {

    override fun init() {
        // Base initialization runs before any request is started.
        super.init()

        // Without a tariff id the repository's own pending detail id is used
        if (mPresenter.getTariffId().isNullOrEmpty()) {
            mCompositeDisposable.add(
                    addonsRepository.getPendingDetail(addonsRepository.getPendingDetailId())
                            .compose(mPresenter.getPendingDetails())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { detail ->
                                        mPresenter.showPendingDetail(detail) },
                                    { e -> Logger.error(e) }))
        } else {
            // Any non-empty tariff id selects the tariff-specific lookup, while an empty string
            // takes the branch above, as null would; both branches apply the same transformer and
            // callbacks.
            mCompositeDisposable.add(
                    addonsRepository.getTariffPendingDetail(mPresenter.getTariffId())
                            .compose(mPresenter.getPendingDetails())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { detail ->
                                        mPresenter.showPendingDetail(detail) },
                                    { e -> Logger.error(e) }))
        }
    }

    override fun confirm(request: TariffConfirmRequest) {
        // observeOn comes before doOnError, so showError runs on the main thread and sees the
        // repository's raw error before the presenter's transformer handles it; any error that
        // still leaves the transformer is only logged.
        mCompositeDisposable.add(
                addonsRepository.postConfirm(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError{ error -> mPresenter.showError(error)}
                        .compose(mPresenter.getConfirmTransformer())
                        .subscribe(
                                { response -> mPresenter.showConfirmation(response) },
                                { e -> Logger.error(e) }))
    }

}
