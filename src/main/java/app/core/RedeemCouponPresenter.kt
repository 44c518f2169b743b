/*
 * Drives the coupon redeem form, which has one code field that must hold at least one character.
 * The code is sent to the interactor whenever the form reports it is valid. The code can also be
 * set by showCouponCode or returned from the QR scanner the router starts, when the CMS settings
 * enable scanning.
 */
package app.core

import android.app.Activity
import com.meldalio.oneapp.service.data.entities.Coupon
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider
import app.core.neh

class RedeemCouponPresenter(view: CouponRedeemContract.View2, 
                            router: CouponRedeemContract.Router, 
                            interactor: CouponRedeemContract.Interactor, 
                            private val settingsProvider: IServiceCmsSettingsProvider, 
                            private val resourceProvider: LanguageService) : 
        BasePresenter<CouponRedeemContract.View2, CouponRedeemContract.Router, CouponRedeemContract.Interactor>(view, router, interactor), 
        CouponRedeemContract.Presenter {
    
    override fun onCreate() {
        super.onCreate()
        
        val minLengthRule = StringRules.satisfy(MinLengthValidator(INPUT_MIN_LENGTH), "")
        mForm = Form.create()
        mForm.addField(mView.getCouponCodeInputField().addRule(minLengthRule))
        mForm.setErrorDialog(mView.getErrorDialog())
        
        // Each true validity emission submits the code, and false emissions are filtered out. If
        // observeValid returns null, no automatic submit is wired.
        mForm.observeValid()?.filter { it }?.subscribe { submitCoupon() }
        
        var serviceSettings = settingsProvider.serviceSettings
        // Null coupon settings count as disabled, so the scan button and the result listener are
        // set up only when the flag is exactly true.
        if (serviceSettings.coupons?.isEnableQRCodeInRedeem == true) {
            mView.showScanButton()
    
            mView.activityResultObservable.subscribe({
                // 100 is the request code the router starts the QR code scanner with
                if (it.requestCode == 100 && it.resultCode == Activity.RESULT_OK) {
                    try {
                        // Get extra data included in the Intent
                        val voucherCode = it.data.extras?.getString("voucherCode")
                        mView.setScannedCode(voucherCode)
                    } catch (exception: Exception) {
                        Logger.error(exception)
                    }
                }
            })

        }
    }

    override fun openCoupon(coupon: Coupon) {
        mRouter.openCouponDetails(coupon)
    }

    override fun openQRCodeScanner() {
        mRouter.openQRCodeScanner()
    }

    override fun getCouponRequest(): RxComposer<Coupon> {
        NetworkErrorComposerFactory.prepare()
        
        return NetworkErrorComposerFactory.create<Coupon>(mView.viewContext,
                                null,
                                neh.ˊ(),
                                null,
                                true)
    }

    override fun showCouponCode(code: String?) {
        // A null code becomes an empty string, which fails the minimum length of one.
        mView.setCouponCode(code.orEmpty())
        mForm.beginUpdate()
        mForm.endUpdate()
    }

    override fun showError(message: String) {
        mForm.beginUpdate()
        mView.getCouponCodeInputField().setError(message)
        mForm.endUpdate()
    }
    
    override fun clearForm() {
        mForm.beginUpdate()
        mView.setCouponCode("")
        mForm.endUpdate()
    }

    override fun submitCoupon() {
        // The field's current value is sent as is, and no length check happens here.
        mInteractor.redeemCoupon(mView.getCouponCodeInputField().value)
    }
    
    companion object {
        private const val INPUT_MIN_LENGTH = 1
    }
}
