package app.core

import android.content.Intent
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

/**
 * Contract class for time rules view/presenter/interactor
 */
class TimeRulesContract {

    interface TimeRulesModel : MvpRouter

    interface TimeRulesInteractor : BaseInteractor<TimeRulesPresenter> {

        fun loadRules(vasId: String)

        /**
         * Takes no vasId; the implementation reads it from TimeRulesPresenter.getVasId() when the
         * call is made.
         */
        fun saveRules(body: ManageBusinessCallDetailResponse)
    }

    interface TimeRulesPresenter : MvpPresenter {

        fun getVasId(): String
        fun getViewFragment(): BaseFragment<TimeRulesPresenter>

        /**
         * Applied to the loadRules stream, so load failures are handled there rather than in
         * onError.
         */
        fun getManageBusinessObservable(): ErrorComposer<ManageBusinessCallDetailResponse>

        fun onStart()

        /**
         * Called with the result of loadRules.
         */
        fun onDetailsLoaded(response: ManageBusinessCallDetailResponse)
        /**
         * Called with the server's answer to saveRules; onError receives save failures.
         */
        fun onDetailsReceived(response: ManageBusinessCallDetailResponse)
        fun onError(throwable: Throwable)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onRetry()
        fun onRulesToggled(enabled: Boolean)
    }

    interface TimeRulesView : MvpView<TimeRulesPresenter> {

        fun getFragment(): BaseFragment<TimeRulesPresenter>
        fun getRouter(): ErrorDialog

        fun getServiceName(): String
        fun isRulesEnabled(): Boolean

        fun getVasServices(): List<VasService>

        fun showProgress()
        fun hideProgress()

        fun showNoRules()
        fun showService(vasService: VasService)
        fun showServiceState(service: VasService, enabled: Boolean, response: ManageBusinessCallDetailResponse?, fromState: Int)
        fun showEmptyState()
        fun showTimeRules(rules: List<String>, enabled: Boolean)
        fun setRulesEnabled(enabled: Boolean)
        fun showMessage(title: String)
    }

    /**
     * Intent extra keys and the request code for the time-rules screen. Callers read them only
     * through the getters below, so the starting and the receiving side use the same strings.
     */
    companion object {

        private var serviceIdExtra = "ManageTimeRulesActivity.extraServiceId"
        private var parentVasIdExtra = "ManageTimeRulesActivity.extraParentVasId"
        private var serviceStateRuleExtra = "ManageTimeRulesActivity.extraServiceStateRule"
        private var valueAddedServiceExtra = "ManageTimeRulesActivity.extraValueAddedService"
        /**
         * Request code to pair with the requestCode passed to onActivityResult.
         */
        private var requestCode = 112

        fun getServiceIdExtra(): String {
            return serviceIdExtra
        }

        fun getParentVasIdExtra(): String {
            return parentVasIdExtra
        }

        fun getServiceStateRuleExtra(): String {
            return serviceStateRuleExtra
        }

        fun getValueAddedServiceExtra(): String {
            return valueAddedServiceExtra
        }

        fun getRequestCode(): Int {
            return requestCode
        }
    }
}
