/*
 * Drives the consent list screen. loadConsents shows a loading state and routes the view's
 * consents to either the onboarding or the regular consent sheet, and onResume clears that state
 * when the screen returns. Only a RetrofitException is turned into error text.
 */
package app.core

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider
import com.meldalio.oneapp.core.api.exception.RetrofitException

class ConsentListPresenterImpl(
    view: ConsentListContract.ConsentListView,
    router: ConsentListContract.ConsentListRouter,
    interactor: ConsentListContract.ConsentListInteractor,
    private val consentRepository: ConsentScreenFactory,
    private val cmsSettingsProvider: ISettingCmsSettingsProvider,
    private val consentConfig: AnalyticsUtil
) : BasePresenter<ConsentListContract.ConsentListView, ConsentListContract.ConsentListRouter, ConsentListContract.ConsentListInteractor>(view, router, interactor),
    ConsentListContract.ConsentListPresenter {
    override fun loadConsents() {
        mView.setLoading(true)
        // toList() copies the collection, so the router gets a snapshot that later changes to the
        // view's collection don't reach.
        val consents = mView.getConsents().toList()
        if (mView.isOnboarding()) {
            mRouter.showOnboardingConsents(consents, mView.isPrivacyConsent())
        } else {
            mRouter.showConsents(consents, mView.isPrivacyConsent())
        }
    }

    override fun onResume() {
        super.onResume()
        mView.setLoading(false)
    }

    /**
     * No cause gives null, a cause without message text gives an empty string, and otherwise the
     * cause's message is returned; any other throwable gives null.
     */
    override fun getErrorMessage(e: Throwable?): String? {
        return when (e) {
            is RetrofitException -> {
                when {
                    e.cause == null -> null
                    e.cause?.message.isNullOrEmpty() -> ""
                    else -> e.cause?.message
                }
            }
            else -> null
        }
    }
}
