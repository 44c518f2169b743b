/*
 * Declares, as nested interfaces, the contracts between time rule views and the presenter that
 * receives their results, each built on a TimeRuleBaseContracts type. A list view such as
 * TimeRuleListPresenter loads rules, composes the request with the presenter's getTimeRuleList
 * transformer, and reports back through onTimeRuleListLoaded; detail and creation results come
 * back through the other presenter callbacks.
 */
package app.core

import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.SuggestedTimeRule
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse

class TimeRuleContracts {

    interface TimeRuleEditView : TimeRuleBaseContracts.TimeRuleEditView<TimeRuleContracts.TimeRulePresenter> {
        fun showEmptyState()
        fun showSuggestedTimeRules(list: List<SuggestedTimeRule>)
        fun showContentList(items: List<NotificationItem<*>>)
        fun setLoading(loading: Boolean)
        fun setProgressVisible(visible: Boolean)
        fun setButtonsEnabled(enableSave: Boolean, enableCancel: Boolean)
        fun getDevice(): Device
    }

    interface TimeRuleDetailView : TimeRuleBaseContracts.TimeRuleDeviceCallbacks {
        fun showTimeRuleDetail(response: TimeRuleDetailResponse, deviceId: String, templateId: String, fieldValues: HashMap<String, String>, device: Device)
    }

    interface TimeRulePresenter : TimeRuleBaseContracts.Presenter {
        fun onTimeRuleListLoaded(data: TimeRuleListResponse, forceReload: Boolean)
        fun onTimeRuleDetailLoaded(data: TimeRuleDetailResponse)
        fun onTimeRuleCreated(data: TimeRuleResponse)
        /**
         * The list view applies this with compose before subscribeOn and observeOn, so the
         * presenter can shape the list stream before anyone subscribes.
         */
        fun getTimeRuleList(): ResponseTransformer<TimeRuleListResponse>
    }

    interface TimeRuleListView : TimeRuleBaseContracts.TimeRuleSaveCallbacks<TimeRuleContracts.TimeRulePresenter> {
        fun loadAvailableTimeRules(deviceId: String?, forceReload: Boolean)
    }
}
