/*
 * Loads a page of an itemized bill, builds download paths, verifies PINs and OTPs, and downloads
 * bill files, reporting each result to the presenter. Every request is added to
 * mCompositeDisposable, and presenter callbacks are observed on the Android main thread. Bill and
 * PIN errors pass through the presenter's composers, and downloads first ask for the storage write
 * permission. init starts the first loadBill, which reads mPresenter, so the presenter has to be
 * set before init.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import com.meldalio.oneapp.billing.components.itemizedbill.exception.BillOtpVerifyException
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse
import com.meldalio.oneapp.core.CoreApplication
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.Pin
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.security.auth.login.LoginException

class ItemizedBillDataInteractor(val billRepository: AccountRepository, private val serviceDataManager: ProfileService, private val permissionManager: ChatNavigator) : BasePresenterFragment<ItemizedBillContract.Presenter>(), ItemizedBillContract.Interactor {

    override fun init() {

        super.init()
        loadBill()
    }

    override fun loadBill() {
        super.init()

        // Fetches the page given by the presenter's bill id, page number and page size on the io
        // scheduler. Success goes to showBill, and errors that get past the bill composer are only
        // logged.
        mCompositeDisposable.add(billRepository.loadItemizedBill(mPresenter.getBillId(), mPresenter.getPageNumber(), mPresenter.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.getBillSource())
                .subscribe({ mPresenter.showBill(it) },{ Timber.e(it) }))
    }

    @SuppressLint("DefaultLocale")
    override fun downloadBillInFormat(format: String) {
        // Builds a relative download path without any network call. For example, bill id 42 with
        // format PDF gives /customerBills/itemizedBill/file/download/42?format=pdf.
        val documentResponse = ItemizedBillDocumentResponse("/customerBills/itemizedBill/file/download/${mPresenter.getBillId()}?format=${format.toLowerCase()}")
        mPresenter.onDocumentReady(documentResponse)
    }


    override fun verifyPin(pin: Pin, isDownload: Boolean) {
        // isDownload is passed through unchanged to onPinRetrieved, so the presenter knows which
        // flow asked for the PIN. Any error calls onPinRequestFailed.
        mCompositeDisposable.add(serviceDataManager.verifyPin(pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.getPinSource())
                .subscribe({ mPresenter.onPinRetrieved(it, isDownload) },{ mPresenter.onPinRequestFailed() }))

    }


    override fun verifyOtp(pin: Pin) {
        // An HTTP 422 that carries a message becomes a BillOtpVerifyException with that message,
        // which reaches onPinError. Every other error reaches onPinError as null. These side
        // effects run in doOnError and doOnSuccess before the PIN composer is applied.
        mCompositeDisposable.add(billRepository.verifyOtp(pin)
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable is RetrofitException && throwable.status.code == 422) {
                        val message = throwable.errorResponse?.message
                        if (message != null) Single.error(BillOtpVerifyException(message)) else null
                    } else {
                        Single.error(throwable)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable ->
                    if (throwable is BillOtpVerifyException) {
                        mPresenter.onPinError(throwable)
                    } else {
                        mPresenter.onPinError(null)
                    }
                }
                .doOnSuccess { mPresenter.onPinVerified(pin)}
                .compose( mPresenter.getPinSource())
                .subscribe())
    }

    @SuppressLint("CheckResult")
    override fun downloadBill(format: String, pinNumber: String?, otpToken: String?) {

        // If the permission result is false, filter drops it, so flatMap never starts a download.
        mCompositeDisposable.add(permissionManager.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .filter { bool -> bool }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // If either pinNumber or otpToken is null or empty, the plain format download is
                // used.
                if (!pinNumber.isNullOrEmpty() && !otpToken.isNullOrEmpty()) {
                    billRepository.downloadBill(format, pinNumber, otpToken)
                } else {
                    billRepository.downloadBillInFormat(format)

                }

            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Timber.d("success") },{ throwable: Throwable ->
                Timber.e(throwable)
                // A LoginException logs the whole app out through the application context and
                // stops here without calling the presenter.
                if (throwable is LoginException) {
                    ((ServiceLocator.getComponent() as AlertDisplay).appContext as CoreApplication).logout()
                    return@subscribe
                }
                // HTTP 403 goes to setPinRequired instead of onBillError. A pinNumber of "1234"
                // gives true, and a null or empty one gives false.
                if (throwable is RetrofitException && throwable.status.code == 403) {
                    mPresenter.setPinRequired(!pinNumber.isNullOrEmpty())
                } else {
                    mPresenter.onBillError(throwable)
                }
            }))
    }
}
