/*
 * Holds the contracts for the consent screen. A router opens the consent settings and builds the
 * link views, and a view supplies consent data and the toggles for its items. A presenter receives
 * lifecycle, success, error and retry callbacks. An update interactor sends an
 * UpdateConsentRequest and reports the outcome back to its presenter through onSuccess or onError.
 */
package app.core

import android.view.ViewGroup
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.components.HgwOnboardingConsentItemView
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

class ConsentContracts {

    companion object

    interface ConsentSettingsView : MvpRouter {

        fun openConsentSettings(consentResponse: ConsentResponse)
        fun createConsentView(keyList: List<String>, titleList: List<String>): ViewGroup

    }

    interface Presenter : MvpPresenter {

        fun onStart()
        fun onFinish()
        /**
         * ConsentUpdatePresenter calls this with the error from the update call, unchanged, on the
         * main thread.
         */
        fun onError(error: Throwable)
        /**
         * ConsentUpdatePresenter calls this on the main thread when the update call emits a
         * result.
         */
        fun onSuccess()
        fun onRetry()

    }

    interface View : MvpView<Presenter> {

        fun getTitle(): String?
        fun postAction(action: Runnable)
        fun hideLoading()
        /**
         * Nullable, so callers must handle a missing id.
         */
        fun getConsentId(): String?
        fun setAcceptEnabled(enabled: Boolean)
        fun setItemChecked(position: Int, checked: Boolean): Boolean
        fun getConsentValues(): HashMap<String, String>
        fun addConsentItem(consentItem: HgwOnboardingConsentItemView, dividerLayout: ViewGroup)
        fun finishConsent()
        fun getConsentList(): ConsentListResponse?
        fun getAsset(): IManageableAsset?

    }

    /**
     * Implemented by ConsentUpdatePresenter, which reports back through Presenter.
     */
    interface ConsentUpdateContract : BaseInteractor<Presenter> {

        fun updateConsent(consentRequest: UpdateConsentRequest)

    }
}
