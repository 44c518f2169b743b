package app.core

import android.content.Intent
import android.os.Bundle
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.InternetStatus
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One device of a home (HostDetailsActivity): read from the backend (a fresh read from the router),
 * shown, reloaded on retry; its whitelist switch's job is followed on the home's whitelist stream
 * (a refused job puts the switch back); a disconnected device can be forgotten (removed from the
 * home, then the screen closes); the edit row opens the rename sheet (EditHostFragment); pausing and
 * resuming its internet, blocking and unblocking it are cloud jobs followed on the home's device
 * internet and block streams. A rule of the device opens the rule's details; adding a rule opens
 * the apply-rule sheet (ApplyTimeRuleFragment).
 */
class HostDetailsPresenter(
        view: HostDetailsContract.View,
        private val dataManager: HgwDataManager,
        private val stream: IHomeGatewayV2Stream,
        private val analytics: AnalyticsTracker?
) : BasePresenter<HostDetailsContract.View, Any, Any>(view), HostDetailsContract.Presenter {

    private var device: Device? = null

    override fun onCreate() {
        super.onCreate()
        mCompositeDisposable.add(stream.deviceWhitelistStatus(mView.homeId)!!
                .filter { it.hasKey(mView.hostId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    when (data.status) {
                        StreamData.Status.SUCCESS -> if (data.data != null) loadDevice()
                        StreamData.Status.ERROR -> if (data.throwable !is IgnoreTransactionException) {
                            mView.revertWhitelistSwitch(true)
                            mView.showUpdateFailed()
                        }
                        else -> {}
                    }
                })
        mCompositeDisposable.add(stream.deviceInternetStatus(mView.homeId)!!
                .filter { it.hasKey(mView.hostId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    val shown = device ?: return@subscribe
                    when (data.status) {
                        StreamData.Status.LOADING, StreamData.Status.PENDING -> mView.showInternetProgress()
                        StreamData.Status.SUCCESS -> (data.data as AdhocRuleResponse?)?.let {
                            shown.ruleId = it.ruleId
                            shown.internetStatus = if (it.ruleId == null) InternetStatus.CONNECTED else InternetStatus.PAUSED
                            if (it.ruleId == null) mView.onInternetResumed() else mView.onInternetPaused()
                        }
                        StreamData.Status.ERROR -> if (data.throwable !is IgnoreTransactionException) {
                            mView.setInternetState(if (shown.isItPaused()) 3 else 2)
                            mView.showUpdateFailed()
                        }
                        else -> {}
                    }
                })
        mCompositeDisposable.add(stream.deviceBlockStatus(mView.homeId)!!
                .filter { it.hasKey(mView.hostId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    val shown = device ?: return@subscribe
                    when (data.status) {
                        StreamData.Status.LOADING, StreamData.Status.PENDING -> mView.showBlockProgress()
                        StreamData.Status.SUCCESS -> (data.data as AdhocRuleResponse?)?.let {
                            shown.ruleId = it.ruleId
                            if (it.ruleId == null) mView.onDeviceUnblocked() else mView.onDeviceBlocked()
                        }
                        StreamData.Status.ERROR -> if (data.throwable !is IgnoreTransactionException) {
                            mView.setBlockState(if (shown.isItBlocked()) 3 else 2)
                            mView.showUpdateFailed()
                        }
                        else -> {}
                    }
                })
        mView.showLoading()
        loadDevice()
    }

    override fun loadDevice() {
        mCompositeDisposable.add(dataManager.getHomeDeviceDetail(mView.homeId, mView.hostId, 60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    device = it
                    mView.hideLoading()
                    mView.showDevice(it)
                }, {
                    mView.hideLoading()
                    mView.setErrorVisible(true)
                    mView.showLoadFailed()
                }))
    }

    override fun retry() {
        mView.showLoading()
        loadDevice()
    }

    /** A connected device's row opens that device's details. */
    override fun showDeviceInfo(device: Device) {
        mView.viewContext.startActivity(Intent().setClassName(mView.viewContext, HOST_DETAILS)
                .putExtra("HostDetailsContract.ProductId", mView.productId)
                .putExtra("HostDetailsContract.Extras.Host", device.id)
                .putExtra("HostDetailsContract.Extras.DeviceServiceId", mView.homeId)
                .putExtra("HostDetailsContract.ServiceCategory", mView.analyticsData))
    }

    override fun onForgetDeviceClicked() = mView.showForgetDialog()

    override fun forgetDevice() {
        mView.setLoading(true)
        mCompositeDisposable.add(dataManager.removeDevice(mView.homeId, mView.hostId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mView.setLoading(false)
                    if (response.isSuccessful) mView.closeScreen() else mView.showRequestFailed()
                }, {
                    mView.setLoading(false)
                    mView.showRequestFailed()
                }))
    }

    override fun onPauseClicked() = mView.showPauseDialog()

    override fun onBlockClicked() = mView.showBlockDialog()

    /** The pause dialog's confirmation: the device's internet is paused (a cloud job, followed on the device internet stream). */
    override fun pauseInternet() {
        val shown = device ?: return
        dataManager.pauseDeviceInternet(mView.homeId, mView.hostId, shown.name ?: "")
    }

    /** Resumes a paused device's internet by removing its pause rule. */
    override fun onResumeClicked() {
        val shown = device ?: return
        val ruleId = shown.ruleId ?: return mView.showRequestFailed()
        dataManager.resumeDeviceInternet(mView.homeId, mView.hostId, ruleId, shown.name ?: "")
    }

    /** The block dialog's confirmation: the device is blocked (a cloud job, followed on the device block stream). */
    override fun blockDevice() {
        val shown = device ?: return
        dataManager.blockDevice(mView.homeId, mView.hostId, shown.name ?: "")
    }

    /** Unblocks a blocked device by removing its block rule. */
    override fun onUnblockClicked() {
        val shown = device ?: return
        val ruleId = shown.ruleId ?: return mView.showRequestFailed()
        dataManager.unBlockDevice(mView.homeId, mView.hostId, ruleId, shown.name ?: "")
    }

    /** Opens the rename sheet for the device shown; its save comes back through the screen's onRename. */
    override fun editDevice() {
        val shown = device ?: return
        val sheet = EditHostFragment()
        sheet.arguments = Bundle().apply {
            putSerializable("EditHostContract.Extras.Host", shown)
            putString("EditHostContract.ProductId", mView.productId)
            putString("EditHostContract.Extras.HgwServiceId", mView.homeId)
            putSerializable("EditHostContract.ServiceCategory", mView.analyticsData)
            putBoolean("EditHostContract.FromSettings", mView.isFromSettings)
        }
        (mView.viewContext as BaseActivity<*>).openFullBottomSheetFragment(sheet)
    }

    /** Opens the apply-rule sheet for the device shown. */
    override fun onAddTimeRuleClicked() {
        val shown = device ?: return
        (mView.viewContext as BaseActivity<*>).openBottomSheetFragment((ServiceLocator.getComponent() as AppComponentImpl).homeGatewayComponents()
                .provideApplyTimeRuleFragment(mView.viewContext, mView.homeId, mView.hostId, mView.analyticsData, shown), mView.viewContext.resources.displayMetrics.heightPixels)
    }

    /** A rule of the device opens the rule's details. */
    override fun openTimeRule(ruleId: String) {
        val applied = device?.linkedTimeRules?.firstOrNull { it.getId() == ruleId }?.getApplied() ?: false
        mView.viewContext.startActivity((ServiceLocator.getComponent() as AppComponentImpl).homeGatewayComponents()
                .provideTimeRuleDetailActivityIntent(mView.viewContext, ruleId, mView.homeId, mView.productId, mView.analyticsData, applied))
    }

    override fun trackEvent(event: String, ruleId: String?) {
        val params = HashMap<String, String>(mView.analyticsData ?: emptyMap<String, String>())
        ruleId?.let { params["hgw_ruleid"] = it }
        analytics?.trackEvent("HGW", event, params)
    }

    companion object {
        const val HOST_DETAILS = "com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity"
    }
}
