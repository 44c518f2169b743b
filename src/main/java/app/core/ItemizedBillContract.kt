/*
 * Groups the view, presenter, interactor and router interfaces of the itemized bill screen. The
 * interactor holds the presenter and reads the bill id, page number and page size from it when
 * loading. It sends results back through showBill, onDocumentReady, onPinRetrieved and the PIN and
 * bill error callbacks. Bill and PIN network streams are wrapped with the composers from
 * getBillSource and getPinSource.
 */
package app.core

import android.widget.PopupWindow
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse
import com.meldalio.oneapp.core.data.entity.Pin

class ItemizedBillContract {
    interface View : BasePresenterView<Presenter> {
        val title: String?

        fun setLoading(isLoading: Boolean)

        fun setItems(listItems: List<ListItem<*>>)

        fun dismissBottomSheet()
        fun showProgress()
        fun setListItems(items: MutableList<ListItem<*>>)
        val subtitle: String?
    }

    interface Presenter : BaseActionsView {


        fun getPopupWindow(): PopupWindow?

        fun onBillError(error: Throwable)

        fun showBill(response: ItemizedBillResponse?)

        fun isOtpRequired(): Boolean

        fun onDocumentReady(response: ItemizedBillDocumentResponse)

        fun getPageNumber() : Int

        fun getPageSize(): Int

        /**
         * This transformer is applied with compose to both the PIN verification stream and the OTP
         * verification stream.
         */
        fun getPinSource(): NetworkErrorComposer<Pin>

        fun getBillSource(): NetworkErrorComposer<ItemizedBillResponse>

        fun onPinVerified(pin: Pin)

        fun onPinError(pin: Throwable?)

        fun isSubmitting(): Boolean

        /**
         * Called when a download fails with HTTP 403, and receives whether a PIN was supplied with
         * that request.
         */
        fun setPinRequired(required: Boolean)

        fun getBillId(): String?

        fun onPinRetrieved(pin: Pin, isDownload: Boolean)

        fun onPinRequestFailed()
        fun showLoading()
    }

    interface Interactor : BaseInteractor<Presenter> {

        fun loadBill()

        fun downloadBillInFormat(format: String)

        fun verifyPin(pin: Pin, isDownload: Boolean)

        fun verifyOtp(pin: Pin)

        /**
         * The authenticated request is used only when both pinNumber and otpToken are non-empty;
         * otherwise the plain format download runs.
         */
        fun downloadBill(format: String, pinNumber: String?, otpToken: String?)
    }

    interface Router : BaseView
}
