/*
 * Fills the pending-change screen when it is created, with a fixed image plus a title,
 * description, subtext and button label taken from languageService. Pressing next sends the user
 * home through the router.
 */
package app.core

class PendingChangePresenter(
        view: PendingChangeContract.PendingChangeView,
        router: PendingChangeContract.PendingChangeRouter,
        private val languageService: LanguageService
): AbstractInputPresenter<PendingChangeContract.PendingChangeView, PendingChangeContract.PendingChangeRouter, Any>(view, router), ServiceContactListener {

    override fun onCreate() {
        super.onCreate()

        mView.setImage(CoreR.drawable.ic_pending_change)
        mView.setTitle(languageService.getString(R.string.pending_change_title))
        mView.setDescription(languageService.getString(R.string.pending_change_text))
        mView.setSubtext(languageService.getString(R.string.pending_change_subtext))
        mView.setButtonText(languageService.getString(R.string.pending_change_button_label))
    }

    override fun onNextClicked() {
        mRouter.navigateToHome()
    }
}
