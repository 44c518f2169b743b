/*
 * Requests a second number from the add-ons repository on an IO thread and delivers the outcome to
 * the presenter on the main thread: the returned add-on on success, or the number, action and
 * error on failure.
 */
package app.core

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest

/** @suppress */
class SecondNumberInteractorImpl(private val servicesService: AddonsRepository) :
    AbstractInteractor<SecondNumberContract2.View>(), SecondNumberContract2.Interactor {

    override fun requestSecondNumber(
        phoneNumber: String,
        action: SecondNumberExceptionRequest
    ) {
        // Adding the subscription to mCompositeDisposable lets the base interactor dispose of it
        // together with its other subscriptions.
        mCompositeDisposable.add(
            servicesService.requestSecondNumber(
                phoneNumber,
                action,
                false
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { addon ->
                        mPresenter.showServiceDetails(addon)
                        mPresenter.showLoading()
                    },
                    { mPresenter.showRequestError(phoneNumber, action, it) }
                )
        )
    }

}
