/*
 * Presents one time rule of a home. On creation it follows the home's delete-rule and update-rule
 * status streams, both filtered to this rule's id, and then loads the rule together with the
 * home's devices so device ids can be shown as names. A successful update event reloads the rule.
 * Delete events drive the deleting indicator, close the screen on success, or report a failure.
 * The loaded rule is kept for the edit and delete clicks, which do nothing before a load has
 * succeeded.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * One timed rule of a home: read with the home's devices (for their names), read again when the
 * rule sheet changed it; its delete is a cloud job followed on the home's delete-rule stream (done:
 * the screen closes; refused: told).
 */
class TimeRuleDetailPresenter(view: TimeRuleDetailContract.View,
                              private val dataManager: HgwDataManager,
                              private val stream: IHomeGatewayV2Stream,
                              private val openEditor: (TimeRuleDetailResponse) -> Unit)
    : BasePresenter<TimeRuleDetailContract.View, Any, Any>(view), TimeRuleDetailContract.Presenter {

    /**
     * Set only by a successful loadRule. A failed load keeps the previous value.
     */
    private var rule: TimeRuleDetailResponse? = null

    override fun onCreate() {
        super.onCreate()
        // Only events keyed by this rule's id pass the filter. The view is updated on the main
        // thread.
        mCompositeDisposable.add(stream.deleteTimeRuleStatus(mView.homeId)
                .filter { it.hasKey(mView.ruleId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    when (data.status) {
                        StreamData.Status.LOADING, StreamData.Status.PENDING -> mView.setDeleting(true)
                        // A success that carries no data keeps the screen open, and the deleting
                        // state stays on.
                        StreamData.Status.SUCCESS -> if (data.data != null) mView.close()
                        // IgnoreTransactionException errors are skipped. Only other errors turn
                        // the deleting state off and show the failure.
                        StreamData.Status.ERROR -> if (data.throwable !is IgnoreTransactionException) {
                            mView.setDeleting(false)
                            mView.showDeleteFailed()
                        }
                        else -> {}
                    }
                })
        // No observeOn is needed here, because loadRule only subscribes and moves its own results
        // to the main thread.
        mCompositeDisposable.add(stream.updateTimeRuleStatus(mView.homeId)
                .filter { it.status == StreamData.Status.SUCCESS && it.hasKey(mView.ruleId) }
                .subscribe { loadRule() })
        loadRule()
    }

    override fun loadRule() {
        // zip waits for one emission from each source and pairs them, so the rule is shown only
        // once both the rule and the devices have arrived. An error from either source is only
        // logged, and nothing is shown.
        mCompositeDisposable.add(Observable.zip(dataManager.getTimeRuleDetail(mView.homeId, mView.ruleId), dataManager.loadHomeDevices(mView.homeId),
                BiFunction { found: TimeRuleDetailResponse, devices: com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse ->
                    val all = devices.connected.orEmpty() + devices.disconnected.orEmpty() + devices.blocked.orEmpty()
                    // Device ids found in none of the connected, disconnected or blocked lists are
                    // shown as the raw id. For example, ids [a, b] where only a is known as TV
                    // give [TV, b].
                    Pair(found, found.deviceIds.orEmpty().map { id -> all.firstOrNull { it.id == id }?.name ?: id })
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (found, names) ->
                    rule = found
                    mView.showRule(found, names)
                }, { Logger.error(it) }))
    }

    override fun onEditClicked() {
        // Hands the loaded rule to the editor callback. Before the first successful load, rule is
        // null and nothing happens.
        rule?.let(openEditor)
    }

    override fun onDeleteClicked() {
        val shown = rule ?: return
        // The outcome arrives on the delete-rule stream subscribed in onCreate, not from this
        // call. A rule without a name is sent with an empty name.
        dataManager.deleteTimeRule(mView.homeId, mView.ruleId, shown.name ?: "")
    }
}
