/*
 * Sends a consent update through the home gateway data manager on an IO thread. It reports the
 * outcome to the attached presenter on the main thread, as onSuccess or onError.
 */
package app.core

import app.core.ConsentContracts.Presenter
import app.core.ConsentContracts.ConsentUpdateContract
import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConsentUpdatePresenter(private val mHgwDataManager: IHgwDataManager) :
    AbstractInteractor<Presenter>(),
    ConsentUpdateContract {

    override fun updateConsent(request: UpdateConsentRequest) {
        // Adding the subscription to the inherited composite disposable ties an update that is
        // still running to that container, so clearing it also drops the result.
        mCompositeDisposable.add(mHgwDataManager.updateConsent(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mPresenter.onSuccess() }, { error -> mPresenter.onError(error) })
        )
    }

}
