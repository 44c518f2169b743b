/*
 * Drives an address form with autocomplete. While the user types, getFieldStream supplies
 * suggestions, setFieldValue records the picked one, and hideKeyboard validates and submits. The
 * submitted address combines the selected suggestion with the form's name and comments. Depending
 * on the autocomplete source and the automated-order flag, the address is either pushed straight
 * into the shared address list stream or saved through the interactor. The interactor's callbacks
 * come back through valuesStream, fields, showError and clearErrors. onCreate must run first
 * because it sets up the lateinit form that the other methods read.
 */
package app.core

import android.content.Context

import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.components.cmsform.CmsFormView
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile

import java.util.HashMap

class CreateAddressPresenter(
        view: CmsFormPresenter,
        interactor: CmsFormInteractor,
        private val serviceManager: OfferingRepository,
        private val addressConfig: OfferData,
        private val stringProvider: LanguageService,
        private val analyticsTracker: CheckoutEventLogger,
        private val resultStream: OfferingStreams
) : BasePresenter<CmsFormPresenter, MvpRouter, CmsFormInteractor>(view, interactor), CmsFormView2 {

    /**
     * Position of the clicked suggestion, used only as option_order in analytics.
     */
    private var selectedOptionIndex: Int? = null

    private lateinit var cmsFormView: CmsFormView
    /**
     * Submitting needs a non-null selection, and it supplies every street, postcode, city,
     * province and country part of the built address.
     */
    private var selectedSuggestion: Suggestion? = null


    override fun onCreate() {
        super.onCreate()
        val context = mView.getViewContext()
        cmsFormView = CmsFormView(context, "975b4904-e057-42d8-844f-09820c3833f3_1", null, LoadingListener(), FormStateListener(),
                ContactField.values() as Array<FieldSpec>, true)
        cmsFormView.bindToLifecycle(mView.getSubmitStream())
        mView.bindForm(cmsFormView)
    }

    /**
     * Each read resets ServiceActionFactory and builds a fresh composer on the IO scheduler, so
     * every save gets its own.
     */
    override val valuesStream: ErrorComposer<Address2>
        get() {
            ServiceActionFactory.reset()
            val context = mView.getViewContext()
            return ServiceActionFactory.createComposer(context, null, BackgroundSchedulers.io(), null, true)
        }

    override val fieldsStream: ErrorComposer<AddressSuggestion>
        get() {
            ServiceActionFactory.reset()
            val context = mView.getViewContext()
            return ServiceActionFactory.createComposer(context, null, BackgroundSchedulers.io(), null, true)
        }

    override fun clearErrors() {
        mView.setSubmitEnabled(false)
    }

    /**
     * With no stored profile, both ids are null; a missing identity confirmation config counts as
     * false.
     */
    override val fields: FetchAddressesRequest
        get() {
            val userId = serviceManager.helper.getProfileFromPref()?.profileOwnerId
            val assetId = serviceManager.helper.getProfileFromPref()?.getAssetOwnerId(mView.getTitle())
            return FetchAddressesRequest(userId, assetId, addressConfig.identityConfirmation?.enabled ?: false)
        }

    override val validator: CmsForm
        get() = cmsFormView


    override fun getFieldStream(fieldValue: String): ApiCall<AddressSuggestion> {
        val selectedDescription: String? = selectedSuggestion?.description
        // The comparison is case-sensitive, so editing "Main St 1" to "Main St 12" drops the
        // selection and forces a new pick before submit. With no selection, the null description
        // never equals the typed text, and the selection stays null.
        if (!selectedDescription.equals(fieldValue, ignoreCase = false)) {
            selectedSuggestion = null
        }
        return mInteractor.loadField(addressConfig.addressAutoCompleteSource?.sourceName, fieldValue)
    }

    override fun hideKeyboard() {
        val concordValidator = cmsFormView.mPresenter
        val isValid: Boolean = concordValidator.isValid()
        val hasSelectedAddress: Boolean = selectedSuggestion != null

        // The required-address error is shown even when the rest of the form is valid.
        if (!hasSelectedAddress) {
            mView.getInputView()?.setError(stringProvider.getString(StyleIds.ADDRESS_REQUIRED_ERROR))
        }

        // Only a valid form with a selection proceeds. Submit is enabled and the save click is
        // tracked before the source-specific branch runs.
        if (hasSelectedAddress && isValid) {
            trackEvent("cp_add_new_address_save_button_clicked", false)
            mView.setSubmitEnabled(true)

            // For HAL the selection is used as is. Without automated orders it is emitted as a
            // one-item list and the sheet closes. With automated orders it is saved first, and the
            // interactor closes the sheet on success.
            if (addressConfig.addressAutoCompleteSource == AutoCompleteSource.HAL) {
                if (!addressConfig.automatedOrderEnabled) {
                    resultStream.addressListSubject.onNext(StreamData<AddressList?>(AddressList(listOf<Address2?>(buildAddress()))))
                    mView.dismissBottomSheet()
                } else {
                    val userId = serviceManager.helper.getProfileFromPref()?.profileOwnerId
                    mInteractor.saveValue(userId, buildAddress())
                }
            }

            // For GOOGLE the selection is first resolved by its place id, and the result reaches
            // showField. Any other source only enables submit.
            if (addressConfig.addressAutoCompleteSource == AutoCompleteSource.GOOGLE) {
                mInteractor.saveField(addressConfig.addressAutoCompleteSource?.sourceName, selectedSuggestion?.placeId)
            }
        }
    }

    override fun showProgress() {
        trackEvent("cp_add_new_address_screen", false)
    }

    /**
     * Takes the first returned suggestion as the selection, then emits or saves exactly as the HAL
     * branch does. A null or empty result changes nothing.
     */
    override fun showField(suggestion: AddressSuggestion?) {
        val suggestions = suggestion?.suggestions
        if (!suggestions.isNullOrEmpty()) {
            selectedSuggestion = suggestion?.suggestions?.get(0)
            if (!addressConfig.automatedOrderEnabled) {
                resultStream.addressListSubject.onNext(StreamData<AddressList?>(AddressList(listOf<Address2?>(buildAddress()))))
                mView.dismissBottomSheet()
            } else {
                val userId: String? = serviceManager.helper.getProfileFromPref()?.profileOwnerId
                mInteractor.saveValue(userId, buildAddress())
            }
        }
    }

    override fun showError() {
        mView.dismissBottomSheet()
    }

    /**
     * Only a RetrofitException with a wrapped cause yields a message: an empty or null wrapped
     * message gives "", otherwise the wrapped message is returned. Every other throwable gives
     * null.
     */
    override fun getErrorMessage(t: Throwable): String? {
        if (t is RetrofitException) {
            val wrappedError = t.wrapped
            if (wrappedError != null) {
                if (wrappedError.message.isNullOrEmpty()) {
                    return ""
                } else
                    return wrappedError.message
            }
        }
        return null
    }

    // Builds the delivery address from the selected suggestion and the form values
    private fun buildAddress(): Address2 {
        val id: String? = selectedSuggestion?.id
        val firstName: String? = cmsFormView.mPresenter.getValue(ContactField.NAME.getKey())
        val streetNumber: String? = selectedSuggestion?.streetNr
        val streetName: String? = selectedSuggestion?.streetName
        // The flat number is never taken from the suggestion or the form, so it is always null.
        val flatNumber: String? = null
        val postCode: String? = selectedSuggestion?.postcode
        val city: String? = selectedSuggestion?.city
        val province: String? = selectedSuggestion?.stateOrProvince
        val country: String? = selectedSuggestion?.country
        val comments: String? = cmsFormView.mPresenter.getValue(ContactField.COMMENTS.getKey())
        val contact: Boolean? = addressConfig.preferredContact
        val confirmation: Boolean = addressConfig.identityConfirmation?.enabled ?: false

        // The address type is fixed to goodsDelivery, and identity confirmation defaults to false.
        return AddressFactory.createAddress(id, "goodsDelivery", firstName, streetNumber, streetName,flatNumber, postCode, city, province,
                country, comments, contact, confirmation)
    }


    override fun setFieldValue(suggestion: Suggestion, index: Int) {
        // Set before trackEvent so the click event carries it, e.g. index 2 sends option_order 2.
        selectedOptionIndex = index
        trackEvent("cp_address_autocomplete_suggestion_clicked", true)
        mView.getInputView()?.setText(suggestion.description)
        mView.getInputView()?.setSelection(suggestion.description?.length ?: 0)
        selectedSuggestion = suggestion
        selectedOptionIndex = index
    }


    /**
     * Every event carries require_autocomplete_address "yes" and the view's request code as the
     * existing address count. option_order is added only for suggestion clicks with a known index.
     */
    private fun trackEvent(eventOrigin: String, isSuggestionClicked: Boolean) {
        val eventData = HashMap<String, Any?>()
        eventData["require_autocomplete_address"] = "yes"
        eventData["cnt_existing_delivery_addresses"] = mView.getRequestCode()

        if (isSuggestionClicked && selectedOptionIndex != null) {
            eventData["option_order"] = selectedOptionIndex ?: 0
        }
        analyticsTracker.trackEvent(eventOrigin, mView.getFormData(), eventData as Map<String, Any?>?)
    }

    inner class LoadingListener : CmsForm.ProgressListener {
        override fun onProgressChanged(isVisible: Boolean) {
            mView.setLoading(isVisible)

        }
    }

    inner class FormStateListener : CmsForm.StateListener {
        override fun onStateChanged(state: LoadStatus?) {
            // A successful load disables submit, shows loading and initialises the interactor.
            // Loading enables submit, and other states are ignored.
            when (state) {
                LoadStatus.SUCCESS -> {
                    mView.setSubmitEnabled(false)
                    mView.showLoading()
                    mInteractor.init()
                }
                LoadStatus.LOADING -> mView.setSubmitEnabled(true)
                else -> {
                }
            }
        }

    }
}
