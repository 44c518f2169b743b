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
        /**
         * ConsentSettingsWidget passes both lists unchanged to provideConsentLinks, as link urls
         * and link titles.
         */
        fun createConsentView(keyList: List<String>, titleList: List<String>): ViewGroup

    }

    /**
     * Receives onSuccess or onError from ConsentUpdatePresenter once an update request finishes.
     */
    interface ConsentPresenter : MvpPresenter {

        fun onStart()
        fun onFinish()
        fun onError(error: Throwable)
        fun onSuccess()
        fun onRetry()

    }

    interface ConsentView : MvpView<ConsentPresenter> {

        val title: String
        fun postAction(action: Runnable)
        fun hideLoading()
        /**
         * Nullable, unlike title, so callers must handle a missing id.
         */
        val consentId: String?
        fun setAcceptEnabled(enabled: Boolean)
        fun setItemChecked(position: Int, checked: Boolean): Boolean
        val consentValues: HashMap<String, String>
        fun addConsentItem(consentItem: HgwOnboardingConsentItemView, dividerLayout: ViewGroup)
        fun finishConsent()
        val consentList: ConsentListResponse
        val asset: IManageableAsset?

    }

    /**
     * Implemented by ConsentUpdatePresenter, which reports back through ConsentPresenter.
     */
    interface ConsentUpdateContract : BaseInteractor<ConsentPresenter> {

        fun updateConsent(consentRequest: UpdateConsentRequest)

    }
}
