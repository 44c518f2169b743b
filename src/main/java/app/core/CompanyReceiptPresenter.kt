/*
 * Validates the company receipt form and stores or restores its details through payment
 * preferences. onCreate wraps each of the view's eight fields in rules: seven must be non-empty,
 * and the email must also pass a length rule. It then sends the form's enabled state to the view's
 * submit listener. Changed info is saved to preferences, cancel writes the saved info back onto
 * the views, and submit detaches and destroys the presenter. The view's field getters must be
 * ready when onCreate runs.
 */
package app.core

import android.view.View
import app.core.CompanyReceiptContract.CompanyReceiptPresenterContract
import app.core.CompanyReceiptContract.CompanyReceiptView
import com.meldalio.oneapp.payment.api.request.CompanyReceiptInfo

class CompanyReceiptPresenter(view: CompanyReceiptView, private val stringProvider: LanguageService, private val paymentPreferences: PaymentPreferences) : BasePresenter<CompanyReceiptView, Any, Any>(view), CompanyReceiptPresenterContract {
    override fun onCreate() {
        super.onCreate()
        // This single rule set is shared by seven fields, and each shows the empty-field message
        // when it fails.
        val alwaysErrorEmpty = StringRules.satisfy(NOT_EMPTY, stringProvider.getString(errorEmpty))
        // Reserved for the email field, which adds a LENGTH rule with its own message on top of
        // the non-empty check.
        val errorEmailEmpty = StringRules.satisfy(NOT_EMPTY, stringProvider.getString(errorEmpty)).and(LENGTH, stringProvider.getString(genericText))
        mForm = ConsentForm.create()
                .withField(mView.getNameField().toConsentField(alwaysErrorEmpty))
                .withField(mView.getCountryField().toConsentField(alwaysErrorEmpty))
                .withField(mView.getVatNumberField().toConsentField(alwaysErrorEmpty))
                .withField(mView.getPostalCodeField().toConsentField(alwaysErrorEmpty))
                .withField(mView.getPhoneField().toConsentField(alwaysErrorEmpty))
                .withField(mView.getAddressField().toConsentField(alwaysErrorEmpty))
                .withField(mView.getCityField().toConsentField(alwaysErrorEmpty))
                .withField(mView.getEmailField().toConsentField(errorEmailEmpty))
        // The form reports validity through a Button-shaped object. Only the enabled state is used
        // here, so the click and progress hooks do nothing.
        mForm.setErrorListener(object : Button {
            override fun setOnClickListener(listener: View.OnClickListener) {}
            override fun setEnabled(enabled: Boolean) {
                val submitListener = mView.getSubmitListener()
                submitListener?.onEnabledChanged(enabled)
            }

            // A value change is handled like an enable change, so the non-empty flag goes straight
            // to the submit listener.
            override fun onValueChanged(isNotEmpty: Boolean) {
                setEnabled(isNotEmpty)
            }

            override fun setProgress(visibility: Int) {}
        })
    }

    override fun onCompanyReceiptInfoChanged(companyReceiptInfo: CompanyReceiptInfo) {
        paymentPreferences.companyVatInvoiceDetails = companyReceiptInfo
    }

    override fun onCancel() {
        // When no details were saved, nothing is written back and the fields keep their current
        // contents.
        if (paymentPreferences.companyVatInvoiceDetails != null) mView.setDataOnViews(paymentPreferences.companyVatInvoiceDetails)
    }

    override fun onSubmit() {
        detachFromLifecycle()
        onDestroy()
    }

}
