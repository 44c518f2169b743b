/*
 * Shows an itemized bill as a paged, date-grouped list in a bottom sheet, and downloads the bill
 * as a document behind phone OTP verification. Each page arrives in showBill, which builds header
 * and item rows and records the next page, the day of the last header and whether a page load is
 * running; these fields persist across calls, so later pages continue the same grouping. A popup
 * action starts the download, and onDocumentReady rebases the returned URL onto the API host and
 * stores it. The confirm dialog leads to requestOtp, the OTP dialog to validateOtp and verifyOtp,
 * and onPinVerified repeats the download with the stored URL plus the OTP and nonce.
 */
package app.core

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse
import com.meldalio.oneapp.billinginterface.cms.IBillingSettings
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.Pin
import com.meldalio.oneapp.core.widgets.AppEditText
import org.joda.time.DateTime
import io.reactivex.schedulers.Schedulers
import app.core.BillItemViewModel.BillItemModel
import app.core.BillingResources.Strings
import app.core.BillingResources.StyleIds
import app.core.BillingResources.Ids as IdIds
import app.core.FormFieldType as FormValidators

/**
 * Keeps paging, grouping and dialog state in fields shared by the view callbacks and the
 * interactor callbacks below.
 */
class ItemizedBillPresenter(view: ItemizedBillContract.View, router: ItemizedBillContract.Router, interactor: ItemizedBillContract.Interactor,
                            private val billingSettings: IBillingSettings, private val dateFormatUtil: DateFormatUtil,
                            private val languageService: LanguageService, private val apiClientFactory: ApiClientFactory) :
        BasePresenter<ItemizedBillContract.View, ItemizedBillContract.Router, ItemizedBillContract.Interactor>(view, router, interactor),
        ItemizedBillContract.Presenter {

    /**
     * Page number to request next; set to -1 once a response carries no next page.
     */
    private var nextPage = 0
    private var lastPage = false
    /**
     * Day of year of the most recent date header. It survives between pages, so a page whose first
     * entry falls on that same day adds no second header.
     */
    private var lastDayOfYear: Int? = null
    /**
     * True from showLoading until the end of the next showBill, which tells a page load apart from
     * the initial load; isOtpRequired reports this flag.
     */
    private var loading: Boolean = false
    /**
     * URL saved by onDocumentReady and reused by onPinVerified to repeat the download with OTP
     * credentials.
     */
    private var downloadUrl: String? = null
    private var confirmDialog: ConfirmDialog? = null
    private var otpDialog: OtpDialog? = null
    /**
     * Kept so the action click handlers can close the popup they belong to.
     */
    private var popupWindow: PopupWindow? = null

    override fun onCreate() {
        super.onCreate()
        mView.setLoading(true)

        mInteractor.init()
    }

    /**
     * Reports whether the final page has been reached, as recorded in showBill.
     */
    override fun isSubmitting() = lastPage

    override fun showLoading() {
        // Marks the coming showBill as a page load before the interactor is asked for it.
        loading = true
        mInteractor.loadBill()
    }

    override fun getPageSize() = billingSettings.getItemizedBillsListSize()

    override fun getBillId() = mView.subtitle

    override fun getPageNumber() = nextPage

    override fun getBillSource(): NetworkErrorComposer<ItemizedBillResponse> {
        NetworkErrorComposerFactory.getInstance()
        // Both sources run on the IO scheduler and attach an error action that closes the host
        // screen.
        return NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(), ErrorAction("Action.CloseHost"))
    }

    override fun getPinSource(): NetworkErrorComposer<Pin> {
        NetworkErrorComposerFactory.getInstance()
        return NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(), ErrorAction("Action.CloseHost"))
    }

    override fun isOtpRequired() = loading

    override fun showBill(response: ItemizedBillResponse?) {
        if (response?.itemizedBills.isNullOrEmpty()) {
            // On the initial load there is nothing to show, so the sheet is dismissed. During a
            // page load the method only records whether more pages exist.
            if (!loading) {
                mView.dismissBottomSheet()
            } else {
                lastPage = response?.nextPage == null
                mView.showProgress()
            }
        } else {
            // A null next page ends paging; otherwise its value becomes the page number for the
            // next request.
            lastPage = response?.nextPage == null
            if (lastPage) {
                nextPage = -1
            } else {
                nextPage = response?.nextPage!!.toInt()
            }
            val models = mutableListOf<ListItem<*>>()
            response?.itemizedBills?.forEach {
                // Entries missing an id, name or date are dropped and get no row.
                if (!it.id.isNullOrEmpty() && !it.name.isNullOrEmpty() && !it.date.isNullOrEmpty()) {
                    // A new day starts a new date header
                    if (lastDayOfYear == null || lastDayOfYear != DateTime(it.date).dayOfYear().get()) {
                        lastDayOfYear = DateTime(it.date).dayOfYear().get()
                        val titleItem = BillTitleItem(dateFormatUtil.format(languageService.getString(Strings.DATE_HEADER_FORMAT), DateTime(it.date)).toString())
                        // Before a new header is added, the row that closes the previous day's
                        // group is marked LAST. For example, items on days 40, 40 and 41 give
                        // header, item, item(LAST), header, item.
                        if (models.size > 0 && models[models.size - 1] is BillItemViewModel) {
                            models[models.size - 1].position = ListItem.ItemListener.LAST
                        }
                        models.add(titleItem)
                    }
                    // The price text is null when the entry has no tax-included amount.
                    models.add(BillItemViewModel(BillItemModel(it.name, if (it.taxIncludedAmount != null) {
                        PriceFormatter.format(it.taxIncludedAmount).toString()
                    } else null, dateFormatUtil.format(languageService.getString(Strings.ITEM_DATE_FORMAT), DateTime(it.date)).toString(), it.numOfUnits, it.description)))
                }
            }

            // Page loads pass their rows to setListItems. The initial load marks the first row
            // FIRST and uses setItems, or dismisses the sheet when every entry was filtered out.
            if (loading) {
                mView.setListItems(models)
            } else {
                if (models.isEmpty()) {
                    mView.dismissBottomSheet()
                } else {
                    models[0].position = ListItem.ItemListener.FIRST
                    mView.setItems(models)
                }
            }
        }
        // Cleared on every path, so the next showBill counts as an initial load unless showLoading
        // runs again first.
        loading = false
    }

    override fun getPopupWindow(): PopupWindow? {
        // Each allowed format adds one action to the same container. A click starts the download
        // in that format and closes the popup.
        var popupHasContent = false
        val popupContent = ItemizedBillLayout(mView.viewContext)
        if (billingSettings.isItemizedBillsPDFAllowed()) {
            val actionView = BillActionItem(mView.viewContext)
            val str = languageService.getString(Strings.PDF_BUTTON_TEXT)
            actionView.setData(str, true)
            actionView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mInteractor.downloadBillInFormat("pdf")
                    if (popupWindow != null && popupWindow!!.isShowing) {
                        popupWindow!!.dismiss()
                    }
                }
            })
            popupContent.getChildView<LinearLayout>(IdIds.ACTION_CONTAINER).addView(actionView)
            popupHasContent = true
        }

        if (billingSettings.isItemizedBillsCSVAllowed()) {
            val actionView = BillActionItem(mView.viewContext)
            val str = languageService.getString(Strings.CSV_BUTTON_TEXT)
            actionView.setData(str, true)
            actionView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mInteractor.downloadBillInFormat("csv")
                    if (popupWindow != null && popupWindow!!.isShowing) {
                        popupWindow!!.dismiss()
                    }
                }
            })
            popupContent.getChildView<LinearLayout>(IdIds.ACTION_CONTAINER).addView(actionView)
            popupHasContent = true
        }

        if (billingSettings.isItemizedBillsCSVAllowed()) {
            val actionView = BillActionItem(mView.viewContext)
            val str = languageService.getString(Strings.XLS_BUTTON_TEXT)
            actionView.setData(str, false)
            actionView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mInteractor.downloadBillInFormat("xls")
                    if (popupWindow != null && popupWindow!!.isShowing) {
                        popupWindow!!.dismiss()
                    }
                }
            })
            popupContent.getChildView<LinearLayout>(IdIds.ACTION_CONTAINER).addView(actionView)
            popupHasContent = true
        }

        if (popupHasContent) {
            // The last argument makes the popup focusable. When no format is allowed, the method
            // returns null and no popup is created.
            popupWindow = PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            return popupWindow
        }
        return null
    }

    override fun onDocumentReady(itemizedBillDocumentResponse: ItemizedBillDocumentResponse) {
        // An empty URL shows the error toast and starts no download.
        if (itemizedBillDocumentResponse.url.isNullOrEmpty()) {
            Toast.makeText(mView.viewContext, languageService.getString(Strings.DOWNLOAD_ERROR), Toast.LENGTH_SHORT).show()
        } else {
            try {
                val parsedUrl = Uri.parse(itemizedBillDocumentResponse.url)
                // Rebuild the document URL on top of the API base URL
                val sb = StringBuilder()
                // Trailing slashes are trimmed from the base and exactly one slash is added.
                // Leading non-word characters are then stripped from the path, so base "api/" with
                // path "/files/b1.pdf" and query "v=2" becomes "api/files/b1.pdf?v=2".
                sb.append(apiClientFactory.getBaseUrl().replace(("[" + "/" + "]*$").toRegex(), ""))
                sb.append("/")
                // If the parsed URL has no path, nothing is downloaded and no toast is shown.
                if (!parsedUrl.path.isNullOrEmpty()) {
                    sb.append(parsedUrl.path.replace(("^[" + "\\W" + "]*").toRegex(), ""))
                    if (parsedUrl.query != null) {
                        sb.append("?")
                        sb.append(parsedUrl.query)
                    }

                    if (parsedUrl.fragment != null) {
                        sb.append("#")
                        sb.append(parsedUrl.fragment)
                    }

                    downloadUrl = sb.toString()
                    // The first attempt sends no OTP or nonce.
                    mInteractor.downloadBill(sb.toString(), null, null)
                }
            } catch (ex: Exception) {
                // Any exception while building the URL or starting the download gives the error
                // toast and is logged.
                Toast.makeText(mView.viewContext, languageService.getString(Strings.DOWNLOAD_ERROR), Toast.LENGTH_SHORT).show()
                Logger.error(ex)
            }
        }
    }


    override fun getErrorMessage(error: Throwable): String? {
        // For a Retrofit error with an inner exception, returns that exception's message, or an
        // empty string if the message is missing. Returns null for every other error.
        if (error is RetrofitException && error.innerException != null) {
            if (!error.innerException.message.isNullOrEmpty()) {
                return error.innerException.message
            } else {
                return ""
            }
        }
        return null
    }

    override fun onBillError(throwable: Throwable) {
        Toast.makeText(mView.viewContext, languageService.getString(Strings.DOWNLOAD_ERROR), Toast.LENGTH_SHORT).show()
        Logger.error(throwable)
    }

    override fun onPinRetrieved(pin: Pin, resend: Boolean) {
        Logger.debug(pin.toString())
        // On a resend, only the spinner of the existing dialog is stopped. Otherwise a new OTP
        // dialog is built that the back button and outside touches cannot cancel.
        if (resend) {
            if (otpDialog != null) {
                otpDialog!!.setLoading(false)
            }
        } else {
            val builder = OtpDialog.Builder(mView.viewContext)
            builder.apply {
                alertText = languageService.getString(Strings.VERIFY_DIALOG_SUBMIT)
                // The positive button only shows progress. Verification comes from the input
                // listener through validateOtp.
                positiveListener = View.OnClickListener { _ -> otpDialog?.setLoading(true) }
                negativeListener = View.OnClickListener { _ -> otpDialog?.dismiss() }
                negativeText = languageService.getString(Strings.CONFIRM_DIALOG_CANCEL)
                // The neutral action requests a fresh OTP, and its result comes back here with
                // resend set to true.
                neutralListener = View.OnClickListener { _ -> requestOtp(true) }
                inputListener = object : ConfirmDialog.InputListener {
                    override fun onInput(text: CharSequence) {
                        validateOtp(pin, text.toString())
                    }
                }
                resendText = languageService.getString(Strings.VERIFY_DIALOG_RESEND)
                titleText = languageService.getString(Strings.VERIFY_DIALOG_TITLE)
                contentText = languageService.getString(Strings.VERIFY_DIALOG_CONTENT, getMaskedPhoneNumber())
                otpLabelText = languageService.getString(Strings.VERIFY_DIALOG_OTP_LABEL)
                backOverride = false
                editVisible = true
                cancelableOverride = false
                cancelOnTouchOutside = false
            }

            otpDialog = OtpDialog(builder)
            // Clearing the reference on dismiss turns later safe calls such as setLoading into
            // no-ops.
            otpDialog!!.setOnDismissListener {
                otpDialog = null
            }
            otpDialog!!.show()
        }
    }

    override fun onPinVerified(pin: Pin) {
        otpDialog?.dismiss()
        // Without a stored URL, the verified pin is not used for any download.
        if (downloadUrl.isNullOrEmpty().not()) {
            mInteractor.downloadBill(downloadUrl!!, pin.otp, pin.nonce)
        } else {
            Logger.debug("Download url is null")
        }
    }

    override fun onPinError(throwable: Throwable?) {
        // The spinner always stops. The error message goes onto the OTP input only when a
        // throwable is given.
        otpDialog?.setLoading(false)
        throwable?.let {
            otpDialog?.run {
                findViewById<AppEditText>(IdIds.OTP_INPUT).setError(throwable.message)
            }
        }
    }

    override fun onPinRequestFailed() {
        confirmDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun setPinRequired(required: Boolean) {
        // The confirmation dialog appears only when required is false. Confirming calls
        // requestOtp(false), whose result arrives in onPinRetrieved.
        if (!required) {
            val builder = ConfirmDialog.Builder(mView.viewContext)
            builder.apply {
                alertText = languageService.getString(Strings.CONFIRM_DIALOG_CONFIRM)
                positiveListener = View.OnClickListener { _ -> requestOtp(false) }
                negativeText = languageService.getString(Strings.CONFIRM_DIALOG_CANCEL)
                titleText = languageService.getString(Strings.CONFIRM_DIALOG_TITLE)
                contentText = languageService.getString(Strings.CONFIRM_DIALOG_CONTENT, getMaskedPhoneNumber())
                backOverride = false
                cancelOnTouchOutside = false
            }
            confirmDialog = builder.build()
            confirmDialog!!.show()
        }
    }

    // Masks every character except the last four
    private fun getMaskedPhoneNumber(): String {
        // The title is taken as the phone number. "5551234567" has length 10, so it gives 6 stars
        // plus "4567"; titles of four or fewer characters are returned unchanged.
        var length = mView.title!!.length - 4
        return if (length <= 0) {
            mView.title!!
        } else {
            "*".repeat(length) + mView.title!!.substring(length)
        }
    }

    private fun requestOtp(resend: Boolean) {
        // The view title serves as the phone number the pin is sent to.
        mInteractor.verifyPin(Pin(Pin.Context.ITEMIZED_BILL_DOWNLOAD, Pin.ServiceType.PHONE_NUMBER, mView.title), resend)
    }

    private fun validateOtp(pin: Pin, otp: String) {
        // An empty input sets the required error and stops the spinner without calling the
        // interactor.
        if (otp.isNullOrEmpty()) {
            otpDialog?.run {
                findViewById<AppEditText>(IdIds.OTP_INPUT).setError(languageService.getString(StyleIds.OTP_REQUIRED_ERROR))
            }
            otpDialog?.setLoading(false)
        } else {
            val formField = FormValidators.OTP
            // The pattern comes from billing settings. On a match, the OTP is written into the
            // same pin object that is then sent to verifyOtp.
            if (!PatternValidator(billingSettings.getBillDownloadOtpPattern()).validate(otp)) {
                otpDialog?.run {
                    findViewById<AppEditText>(IdIds.OTP_INPUT).setError(languageService.getString(Strings.INVALID_OTP_ERROR))
                }
                otpDialog?.setLoading(false)
            } else {
                pin.otp = otp
                mInteractor.verifyOtp(pin)
            }
        }
    }

}
