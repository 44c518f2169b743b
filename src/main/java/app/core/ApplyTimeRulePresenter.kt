package app.core

import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse

/**
 * The apply-rule sheet (ApplyTimeRuleFragment): the home's timed rules, each ticked while it names
 * the sheet's device; apply changes each rule whose tick changed (a cloud job each) and closes the
 * sheet. With no rules (or none read) the sheet offers a new rule: the rule sheet opens with the
 * device ticked.
 */
class ApplyTimeRulePresenter(view: TimeRuleContracts.TimeRuleEditView,
                             navigator: TimeRuleEditNavigator,
                             interactor: TimeRuleListPresenter,
                             private val homeId: String)
    : BasePresenter<TimeRuleContracts.TimeRuleEditView, TimeRuleEditNavigator, TimeRuleListPresenter>(view, navigator, interactor),
        TimeRuleContracts.TimeRulePresenter {

    override fun onCreate() {
        super.onCreate()
        mInteractor.loadAvailableTimeRules(homeId, false)
    }

    /** A failed read shows the sheet as for a home without rules. */
    override fun getTimeRuleList() = ResponseTransformer<TimeRuleListResponse> { it.onErrorReturnItem(TimeRuleListResponse()) }

    override fun onTimeRuleListLoaded(data: TimeRuleListResponse, forceReload: Boolean) {
        mView.setLoading(false)
        val rules = data.rules.orEmpty()
        if (rules.isEmpty()) return mView.showEmptyState()
        mView.showContentList(rules.map { NotificationItem(it, it.deviceIds.orEmpty().contains(mView.getDevice().id)) })
        mView.setButtonsEnabled(true, true)
    }

    /** A new rule opens the rule sheet with the sheet's device ticked. */
    override fun onTimeRuleDetailLoaded(data: TimeRuleDetailResponse) =
            mRouter.showTimeRuleDetail(data, homeId, "", mView.deviceMap, mView.getDevice())

    override fun onTimeRuleCreated(data: TimeRuleResponse) = mInteractor.loadAvailableTimeRules(homeId, true)

    override fun applyTimeRules(items: List<NotificationItem<*>>) {
        val deviceId = mView.getDevice().id ?: return
        mView.setButtonsEnabled(false, false)
        for (item in items) {
            val rule = item.data as TimeRuleDetailResponse
            val ids = rule.deviceIds.orEmpty()
            if (item.checked != ids.contains(deviceId)) {
                mInteractor.updateTimeRule(homeId, rule.copy(deviceIds = if (item.checked) ids + deviceId else ids - deviceId), null)
            }
        }
        dismiss()
    }

    override fun dismiss() = mView.onCancelClicked()
}
