/*
 * Drives the TV PIN reset screen. loadStatus shows a spinner and asks the interactor for the
 * profile's PIN status, then showStatus fills the header, title, description and note from
 * LanguageService strings. The reset flow goes through a confirmation dialog that disables the
 * button and calls the interactor. Success closes the view, and showError re-enables the button.
 * The profile id is read from IServicePreferences at the moment of each call.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.IServicePreferences
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinReset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus
import io.reactivex.schedulers.Schedulers

class TvPinResetPresenter(
        private val view: TvPinResetContract.View2,
        private val router: TvPinResetContract.Router,
        private val interactor: TvPinResetContract.Interactor,
        val servicePreferences: IServicePreferences,
        private val languageService: LanguageService): BasePresenter<TvPinResetContract.View2, TvPinResetContract.Router, TvPinResetContract.Interactor>(view, router, interactor), TvPinResetContract.Presenter {

    /**
     * Example: isPinSet=false picks the no_pin_set strings and hides the reset button, while true
     * picks the pin_set strings and shows it.
     */
    override fun showStatus(tvPinStatus: TvPinStatus) {
        mView.setLoading(false)

        if (tvPinStatus.isPinSet){
            mView.setHeader(languageService.getString(ResourceIds.StringIds.tv_pin_reset__pin_set__header))
            mView.setTitle(languageService.getString(ResourceIds.StringIds.tv_pin_reset__pin_set__title))
            mView.setDescription(languageService.getString(ResourceIds.StringIds.tv_pin_reset__pin_set__description))
        } else {
            mView.setHeader(languageService.getString(ResourceIds.StringIds.tv_pin_reset__no_pin_set__header))
            mView.setTitle(languageService.getString(ResourceIds.StringIds.tv_pin_reset__no_pin_set__title))
            mView.setDescription(languageService.getString(ResourceIds.StringIds.tv_pin_reset__no_pin_set__description))
        }

        mView.setNote(languageService.getString(ResourceIds.StringIds.tv_pin_reset__note))
        mView.setResetVisible(tvPinStatus.isPinSet)
    }

    override fun createStatusRequest(): StreamComposer<TvPinStatus> {
        // prepare() is called before create() on each status request.
        NetworkErrorComposerFactory.prepare()
        return NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(), Action2("Action.CloseHost"), true)
    }

    override fun onClose() {
        mView.close()
    }

    override fun loadStatus() {
        mView.setLoading(true)
        // The reset button stays hidden until showStatus knows whether a PIN exists.
        mView.setResetVisible(false)
        val profileId = servicePreferences.profileId
        mInteractor.loadPinStatus(profileId)
    }

    override fun showError(message: String) {
        mView.showError(message)
        // After any reported error the reset button is enabled again, so the reset can be retried.
        mView.setResetButtonEnabled(true)
    }

    /**
     * Both dismissal flags are off, so a touch outside the dialog does not dismiss it.
     */
    override fun showResetDialog() {
        ConfirmDialog.Builder(mView.viewContext)
                .setAlertText(languageService.getString(ResourceIds.StringIds.tv_pin_reset__confirm_dialog_reset_button_label))
                .setPositiveListener { _ ->
                    mView.setResetButtonEnabled(false)
                    // The button is disabled before the request, so repeat taps are blocked while
                    // it runs. The interactor later answers through onClose or showError.
                    val profileId = servicePreferences.profileId
                    mInteractor.resetPin(TvPinReset(profileId))
                }
                .setNegativeText(languageService.getString(ResourceIds.StringIds.tv_pin_reset__confirm_dialog_cancel_button_label))
                .setTitleText(languageService.getString(ResourceIds.StringIds.tv_pin_reset__confirm_dialog_title))
                .setContentText(languageService.getString(ResourceIds.StringIds.tv_pin_reset__confirm_dialog_body))
                .allowDismiss(false)
                .allowDismissOnTouchOutside(false)
                .build().show()
    }

    /**
     * Delegates to the router; no check is made on the URL here.
     */
    override fun openLink(url: String) {
        mRouter.openUrl(url)
    }
}
