/*
 * Defines the view and presenter sides of a company receipt form. The view exposes eight form
 * fields, an optional submit-enable listener and a way to refill the fields from saved info. The
 * presenter receives cancel, submit and changed-info events.
 */
package app.core

import com.meldalio.oneapp.payment.api.request.CompanyReceiptInfo

class CompanyReceiptContract {

    interface CompanyReceiptView : MvpView<CompanyReceiptPresenterContract> {
        fun getNameField(): FormButton
        fun getCountryField(): FormButton
        fun getVatNumberField(): FormButton
        fun getPostalCodeField(): FormButton
        fun getPhoneField(): FormButton
        fun getAddressField(): FormButton
        fun getCityField(): FormButton
        fun getEmailField(): FormButton
        /**
         * Nullable: when it returns null, the presenter skips enable-state updates.
         */
        fun getSubmitListener(): SelectableField.ContinueEnabledListener?
        fun setDataOnViews(companyReceiptInfo: CompanyReceiptInfo)
    }

    interface CompanyReceiptPresenterContract : MvpPresenter {
        fun onCancel()
        fun onSubmit()
        fun onCompanyReceiptInfoChanged(companyReceiptInfo: CompanyReceiptInfo)
    }
}
