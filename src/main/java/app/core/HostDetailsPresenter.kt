package app.core

import android.content.Intent
import android.os.Bundle
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One device of a home (HostDetailsActivity): read from the backend (a fresh read from the router),
 * shown, reloaded on retry; its whitelist switch's job is followed on the home's whitelist stream
 * (a refused job puts the switch back); a disconnected device can be forgotten (removed from the
 * home, then the screen closes); the edit row opens the rename sheet (EditHostFragment). The pause,
 * block and time-rule steps' jobs and screens are not in the build: they fail, naming the step.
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

    override fun pauseInternet() = notInBuild("pauseInternet")

    override fun onResumeClicked() = notInBuild("onResumeClicked")

    override fun blockDevice() = notInBuild("blockDevice")

    override fun onUnblockClicked() = notInBuild("onUnblockClicked")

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

    override fun onAddTimeRuleClicked() = notInBuild("onAddTimeRuleClicked")

    override fun openTimeRule(ruleId: String) = notInBuild("openTimeRule")

    override fun trackEvent(event: String, ruleId: String?) {
        val params = HashMap<String, String>(mView.analyticsData ?: emptyMap<String, String>())
        ruleId?.let { params["hgw_ruleid"] = it }
        analytics?.trackEvent("HGW", event, params)
    }

    private fun notInBuild(step: String): Nothing =
            throw UnsupportedOperationException("HostDetailsPresenter.$step: its job or screen is not in the build")

    companion object {
        const val HOST_DETAILS = "com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity"
    }
}
