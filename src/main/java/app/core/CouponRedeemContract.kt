package app.core

import com.meldalio.oneapp.service.data.entities.Coupon

/**
 * MVP contract of the coupon redeem screen.
 */
interface CouponRedeemContract {

    interface Interactor : BaseInteractor<Presenter> {
        fun redeemCoupon(voucherCode: String)
    }

    interface Presenter : MvpPresenter {
        /**
         * Returns the composer that handles network errors of the coupon request.
         */
        fun getCouponRequest(): RxComposer<Coupon>

        /**
         * Opens the details screen of the given coupon.
         */
        fun openCoupon(coupon: Coupon)

        /**
         * Opens a new screen with Scan QR code feature.
         */
        fun openQRCodeScanner()

        /**
         * The presenter shows a null code as an empty input.
         */
        fun showCouponCode(couponCode: String?)

        fun clearForm()

        /**
         * Sets the message as the error of the code input field.
         */
        fun showError(errorMessage: String)

        /**
         * Triggers interactor to handle coupon redeem.
         */
        fun submitCoupon()
    }

    interface View2 : MvpView<Presenter>, ActivityResultView {

        fun getCouponCodeInputField() : FormButton
        fun getErrorDialog(): ErrorDialog
        fun setCouponCode(code: String)
        /**
         * Receives the code read by the QR scanner; null when the result carries none.
         */
        fun setScannedCode(scannedCode: String?)
        fun showScanButton()
    }

    interface Router : MvpRouter {

        fun openCouponDetails(coupon: Coupon)

        /**
         * Opens a new screen with Scan QR code feature.
         */
        fun openQRCodeScanner()
    }
}
