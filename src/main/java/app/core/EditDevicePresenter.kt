package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The rule sheet: the home's devices to tick (the rule's own and the sheet's device ticked); save
 * asks for a name, then creates the rule (no rule id) or changes it, a cloud job followed on the
 * home's create- or update-rule stream by the rule's key: done closes the sheet, refused is told.
 */
class EditDevicePresenter(view: EditDeviceContract.View,
                          private val dataManager: HgwDataManager,
                          private val stream: IHomeGatewayV2Stream)
    : BasePresenter<EditDeviceContract.View, Any, Any>(view), EditDeviceContract.Presenter {

    private var key: String? = null

    override fun onCreate() {
        super.onCreate()
        val update = mView.timeRule?.ruleId != null
        mCompositeDisposable.add((if (update) stream.updateTimeRuleStatus(mView.homeId) else stream.createTimeRuleStatus(mView.homeId))
                .filter { key != null && it.hasKey(key) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    when (data.status) {
                        StreamData.Status.SUCCESS -> if (data.data != null) mView.close()
                        StreamData.Status.ERROR -> if (data.throwable !is IgnoreTransactionException) {
                            key = null
                            mView.setSaving(false)
                            mView.showSaveFailed()
                        }
                        else -> {}
                    }
                })
        val checked = mView.timeRule?.deviceIds.orEmpty() + listOfNotNull(mView.device?.id)
        mCompositeDisposable.add(dataManager.loadHomeDevices(mView.homeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ devices ->
                    mView.showDevices(devices.connected.orEmpty() + devices.disconnected.orEmpty() + devices.blocked.orEmpty(), checked)
                }, { Logger.error(it) }))
    }

    override fun onSaveClicked(name: String, deviceIds: List<String>) {
        if (name.isBlank()) {
            mView.showNameRequired()
            return
        }
        val rule = (mView.timeRule ?: TimeRuleDetailResponse()).copy(name = name.trim(), deviceIds = deviceIds)
        key = rule.ruleId ?: rule.name
        mView.setSaving(true)
        if (rule.ruleId == null) dataManager.createTimeRule(rule, mView.homeId) else dataManager.updateTimeRule(rule, mView.homeId, null)
    }
}
