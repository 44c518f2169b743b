/*
 * Groups the contracts of two time-rules screens and the Intent keys they share. View and
 * Presenter describe editing one rule's start and end times and its week days, ending in
 * finishWithResult or finishCancelled. TimeRulesInteractor, TimeRulesPresenter and TimeRulesView
 * describe loading and saving business-call details. TimeRulesInteractorImpl reports back through
 * onDetailsLoaded, onDetailsReceived and onError. The companion only exposes fixed keys and a
 * request code through getters.
 */
package app.core

import android.content.Intent
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

/**
 * Contract class for time rules view/presenter/interactor
 */
class TimeRulesContract {

    /** The time rules screen of a business-calls configuration (ManageTimeRulesActivity). */
    interface View : MvpView<Presenter> {
        fun onTimesChanged(pair1: kotlin.Pair<Int, Int>, pair2: kotlin.Pair<Int, Int>)
        fun setTimes(pair1: kotlin.Pair<Int, Int>, pair2: kotlin.Pair<Int, Int>)
        fun setTimesLocked(locked: Boolean)
        fun showWeekDays(weekDays: MutableList<com.meldalio.oneapp.service.data.entities.managebusinesscalls.WeekDay>?)
        fun endTimePicker(): EditTextView
        fun startTimePicker(): EditTextView
        fun startTime(): String
        fun endTime(): String
        fun hideDaysError()
        fun setWeekDaysEnabled(enabled: Boolean)
        fun showDaysError(charSequence: CharSequence)
        fun weekDaysContainer(): android.view.ViewParent
        fun saveButton(): com.meldalio.oneapp.core.widgets.SubmitButton
        /** The rule being changed, or null for a new one. */
        fun serviceStateRule(): com.meldalio.oneapp.service.data.entities.vas.ServiceStateRule?
        /** The configuration whose rule this is. */
        fun serviceId(): String
        fun isAllDaySelected(): Boolean
        /**
         * These are the two ways the edit screen ends: with the resulting ValueAddedServices or
         * without a result.
         */
        fun finishWithResult(resultData: com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices)
        fun finishCancelled()
    }

    interface Presenter : MvpPresenter {
        fun onAllDayChanged(checked: Boolean)
        fun onEverydayChanged(checked: Boolean)
        fun onWeekDayChanged(weekDay: com.meldalio.oneapp.service.data.entities.managebusinesscalls.WeekDay, checked: Boolean)
        fun isEveryDay(weekDays: List<com.meldalio.oneapp.service.data.entities.managebusinesscalls.WeekDay>?): Boolean
        fun onSave()
    }

    interface TimeRulesModel : MvpRouter

    /**
     * TimeRulesInteractorImpl sends loadRules results to onDetailsLoaded, and sends saveRules
     * results to onDetailsReceived or onError. saveRules takes no id and asks the presenter's
     * getVasId instead.
     */
    interface TimeRulesInteractor : BaseInteractor<TimeRulesPresenter> {

        fun loadRules(vasId: String)

        fun saveRules(body: ManageBusinessCallDetailResponse)
    }

    interface TimeRulesPresenter : MvpPresenter {

        fun getVasId(): String
        fun getViewFragment(): BaseFragment<TimeRulesPresenter>

        /**
         * loadRules uses this as the compose transformer on the details request, ahead of its
         * schedulers.
         */
        fun getManageBusinessObservable(): NetworkErrorComposer<ManageBusinessCallDetailResponse>

        fun onStart()

        fun onDetailsLoaded(response: ManageBusinessCallDetailResponse)
        fun onDetailsReceived(response: ManageBusinessCallDetailResponse)
        fun onError(throwable: Throwable)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onRetry()
        /**
         * Called with the new enabled value, while setRulesEnabled and isRulesEnabled on
         * TimeRulesView hold the matching view state.
         */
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
     * The keys are private vars that this class never reassigns, so each getter always returns the
     * same value. A sender and a reader of an Intent agree on a key only if both take it from
     * these getters.
     */
    companion object {

        private var serviceIdExtra = "ManageTimeRulesActivity.extraServiceId"
        private var parentVasIdExtra = "ManageTimeRulesActivity.extraParentVasId"
        private var serviceStateRuleExtra = "ManageTimeRulesActivity.extraServiceStateRule"
        private var valueAddedServiceExtra = "ManageTimeRulesActivity.extraValueAddedService"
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
