/*
 * Feeds stream events from a ServiceStreamSource into the secondary-service presenter. init
 * subscribes once and keeps only events whose meta carries extra data and whose successful
 * payloads are secondary bundles. Each success is held back by its meta's binding delay. On the
 * main thread, the event status is then mapped to a presenter call, which is skipped when the
 * presenter's state already matches it.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import app.core.DashboardItems.ItemKind
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta
import com.meldalio.oneapp.serviceinterface.data.ServiceState
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SecondaryServiceInteractor(
    private val streamSource: ServiceStreamSource
): AbstractInteractor<SecondaryServiceContract.SecondaryServicePresenter>() , SecondaryServiceContract.SecondaryServiceInteractorContract {
    override fun init() {
        super.init()
        mCompositeDisposable.add(streamSource.observeStream()
            .filter { it.meta.isWithExtraData }
            .filter { it.status != StreamData.Status.SUCCESS || it.data.kind == ItemKind.SECONDARY_BUNDLES || it.data.kind == ItemKind.MULTIPLE_SECONDARY_BUNDLES }
            .flatMap {
                // Only successes are delayed, so a LOADING or ERROR emitted after a success can
                // reach the presenter first; for example, a success with bindingDelay 500 followed
                // 100 ms later by an error is handled after that error.
                if (it.status == StreamData.Status.SUCCESS) {
                    val bindingDelay = it.meta.bindingDelay
                    Observable.just(it).delay(bindingDelay, TimeUnit.MILLISECONDS, Schedulers.computation())
                } else {
                    Observable.just(it)
                }
            }

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it.status) {
                    StreamData.Status.LOADING -> {
                        if (mPresenter.getState() != ServiceState.LOADING)
                            mPresenter.refresh()
                    }
                    StreamData.Status.SUCCESS -> {
                        // PROCESSING is included so a second success that arrives while
                        // loadServices is still building items does not start another build.
                        if (mPresenter.getState() != ServiceState.DONE && mPresenter.getState() != ServiceState.PROCESSING)
                            mPresenter.loadServices(it.data, it.meta.isWithoutCache)
                    }
                    StreamData.Status.ERROR -> {
                        if (mPresenter.getState() != ServiceState.ERROR)
                            mPresenter.onError()
                    }

                    else -> {}
                }
            }
        )
    }
}
