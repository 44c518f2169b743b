/*
 * Drives the ICCID entry form for an eSIM switch. onCreate builds the form and its rules, and a
 * valid submit sends an ESimRequest through the interactor. The interactor then calls back into
 * setIccid, showIccidError, showSubmitError or showConfirmDialog. mForm and mCompositeDisposable
 * are created only in onCreate, so it must run before the other methods, which dereference mForm
 * with !!.
 */
package app.core

import android.view.View
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.service.data.entities.service.ESimRequest
import com.meldalio.oneapp.service.data.entities.service.SimInfo
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class EsimIccidPresenter(view: EsimContracts.EsimView, interactor: EsimContracts.EsimInteractor, private val settings : IServiceCmsSettings, private val languageService: LanguageService) :
        BasePresenter<EsimContracts.EsimView, Any, EsimContracts.EsimInteractor>(view, interactor), EsimContracts.EsimPresenter {

    override fun onCreate() {
        super.onCreate()

        mForm = ConsentForm.create()
                .addField(mView!!.getIccicInputField()
                        .addRule(StringRules.satisfy(FormFieldType.NOT_EMPTY, languageService.getString(StringIds.error__can_not_be_empty)).apply {
                            // Inside apply, and() is called on the not-empty rule itself to add a
                            // pattern rule, but only when the CMS settings carry an eSimInfo whose
                            // iccidValidator is enabled; a null isEnable counts as off.
                            settings.eSimInfo?.let {
                                if (it.iccidValidator?.isEnable ?: false) {
                                    and(StringRules.satisfy(PatternTextValidator(
                                            Pattern.compile(it.iccidValidator?.validationPattern))
                                            , languageService.getString(StringIds.iccid_pattern_error_message)))
                                }
                            }
                        }))
                .setSubmitButton(mView!!.getSubmitButton())

        // Only true submit emissions pass the filter, so a false emission starts no request.
        mCompositeDisposable = CompositeDisposable()
        //form validation
        mCompositeDisposable!!.add(mForm!!
                .submitObservable()!!
                .filter { `object` -> `object` }
                .subscribe { finished ->
                    if (mView!!.getProduct() == null) {
                        // With no product chosen, the message is shown on the field and the
                        // interactor is never called.
                        showIccidError(languageService.getString(StringIds.missing_product_error_message).toString())
                    } else {
                        // The request pairs the field's current text with the chosen product's id.
                        val request = ESimRequest(mView!!.getIccicInputField().value, mView!!.getProduct()!!.id)
                        mInteractor.switchEsim(request)
                    }
                }
        )
    }

    override fun createSimInfoComposer(): ErrorComposer<SimInfo> {
        NetworkErrorComposerFactory.getInstance()
        return NetworkErrorComposerFactory.createNetworkErrorComposer<SimInfo>(mView!!.viewContext, null, Schedulers.io(), null, true)
    }

    /**
     * Reached for INFO-severity server responses: the message, or an empty string for null, goes
     * to the view, then the form stops loading and validates again.
     */
    override fun setIccid(error: String?) {
        mView!!.setIccid(error ?: "")
        mForm!!.stopLoading()
        mForm!!.validate()
    }

    override fun showIccidError(error: String?) {
        mView!!.getIccicInputField().setError(error)
        mForm!!.stopLoading()
        mForm!!.validate()
    }

    override fun showSubmitError(throwable: Throwable?) {
        mForm!!.stopLoading()

        // The server message is used only for a 422 that carries one; for example, a 500, or a 422
        // with no message, shows the localized verification-failed text.
        val errorMessage = if (throwable is RetrofitException
                && throwable.httpResponse.code() == 422
                && throwable.response != null
                && throwable.response.message != null)
            throwable.response.message
        else
            languageService.getString(StringIds.iccid_verification_failed_message)

        mView!!.getIccicInputField().setError(errorMessage)
    }

    override fun showConfirmDialog() {
        // The form is completed before the dialog opens, and the dialog's positive button finishes
        // the view.
        mForm!!.complete()
        ConfirmDialog.Builder(mView!!.viewContext)
                .setAlertText(languageService.getString(StringIds.processing_submit_button_label))
                .setPositiveListener(View.OnClickListener { v -> mView!!.finish() })
                .setTitleText(languageService.getString(StringIds.dialog_processing_title))
                .setContentText(languageService.getString(StringIds.dialog_processing_message))
                .setBackOverride(false)
                .setCancelOnTouchOutside(false)
                .build()
                .show()
    }

    override fun onResume() {
        super.onResume()
        mForm!!.refresh()
    }
}
