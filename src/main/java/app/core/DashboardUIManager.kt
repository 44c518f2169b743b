/*
 * Binds dashboard cards to reactive sources: bills from the bill repository, consumption from the
 * service meta handler, and consent, internet, Wi-Fi password and lock events from the home
 * gateway stream. Each subscribe method builds an Rx chain that subscribes on the io scheduler,
 * delivers on the Android main thread and ends in updateBillCard or updateServiceView, which
 * forward to dashboardView. Bill chains are held in two single fields, while service chains sit in
 * one map per stream kind, keyed by assetId, so a repeat call for a live key returns early.
 * Gateway chains change the passed ServiceMeta's serviceHandler state and then emit that same
 * object. purgeDisposables disposes every held chain.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData.Status
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.serviceinterface.data.HgwServiceMeta
import com.meldalio.oneapp.serviceinterface.data.NotificationType
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DashboardUIManager(
        private val billRepository: BillRepository,
        private val serviceRepository: ServiceMetaHandler,
        private val homeGatewayStream: IHomeGatewayV2Stream
) : DashboardController {
    /**
     * Holds the chain from subscribeNoBills; a disposed value does not block a new subscription,
     * because the guard checks isDisposed.
     */
    private var noBillsSubscription: Disposable? = null
    private var billSubscription: Disposable? = null
    /**
     * Maps assetId to its live consumption chain. Entries are never removed, so a later subscribe
     * for the same key relies on the isDisposed check to replace a disposed entry.
     */
    private val consumptionSubscriptions: MutableMap<String, Disposable> = mutableMapOf()
    private val consentSubscriptions: MutableMap<String, Disposable> = mutableMapOf()
    private val internetStatusSubscriptions: MutableMap<String, Disposable> = mutableMapOf()
    private val passwordSubscriptions: MutableMap<String, Disposable> = mutableMapOf()
    private val homeLockedSubscriptions: MutableMap<String, Disposable> = mutableMapOf()
    /**
     * Set from outside; while null, every update that arrives is dropped without error.
     */
    var dashboardView: DashboardView? = null
    /**
     * Opens at most one live bill chain at a time: while billSubscription is not disposed, later
     * calls return early, even with a different bill.
     */
    override fun subscribeBills(bill: BillMeta) {
        if (billSubscription != null && shouldNotDispose(billSubscription)) {
            return
        }

        billSubscription = billRepository.billsFor(bill)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.log("DO - Received Bill info  - $it")
                    updateBillCard(it)
                }, {
                    Logger.error(it)
                })
    }

    /**
     * Disposes but keeps the reference, so the next subscribeBills sees a disposed value and
     * subscribes again.
     */
    override fun disposeBills() {
        if (billSubscription != null && !billSubscription!!.isDisposed ) {
            billSubscription!!.dispose()
        }
    }
    private fun updateBillCard(bill: BillMeta) {
        Logger.log("DO - Updating bill view for")
        Logger.debug("HR-Debug - " + "DashboardUIManager - updateBillCard - " + bill)
        dashboardView?.updateBill(bill.adapterType, bill)
    }

    /**
     * Emits the passed bill once, with its reason set from the first count the repository reports.
     * For example, a count of 0 gives NO_SERVICES and 3 gives NO_UNPAID_BILLS. If the repository
     * errors, the bill is emitted with its reason unchanged.
     */
    override fun subscribeNoBills(bill: BillMeta) {
        if (noBillsSubscription != null && shouldNotDispose(noBillsSubscription)) {
            return
        }
        // A null count becomes -1 before it is passed to billsForService.
        noBillsSubscription = billRepository.billsForService(bill.billItem.count?.toInt()
                ?: -1).take(1).map {
            if (it == 0) {
                bill.billItem.reason = NoBillsReason.NO_SERVICES
            } else {
                bill.billItem.reason = NoBillsReason.NO_UNPAID_BILLS
            }
            bill
        }.onErrorReturnItem(bill)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.log("DO - Received Bill info  - $it")
                    updateBillCard(it)
                }, {
                    Logger.error(it)
                })
    }

    override fun refreshBills() {
        billRepository.refresh()
    }

    override fun publishServiceMeta(meta: ServiceMeta) {
        serviceRepository.saveServiceMeta(meta)
    }

    override fun subscribeConsumption(meta: ServiceMeta) {
        Tracer.begin("DashboardUIManager::subscribeServiceInfo")
        // With an empty assetId this guard never returns early, and the new chain is not stored,
        // so every such call adds another untracked subscription.
        if (meta.assetId.isNotEmpty() && consumptionSubscriptions.isNotEmpty() && consumptionSubscriptions.containsKey(meta.assetId) && shouldNotDispose(consumptionSubscriptions[meta.assetId])) {
            Tracer.end()
            return
        }
        val disposable = serviceRepository.observeServiceMeta(meta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.log("DO - Received service consumption info - $it")
                    updateServiceView(it)
                }, {
                    Logger.error(it)
                })
        // The disposable is stored only for non-empty ids; that id is the same key that the guard
        // and unsubscribeConsumption look up.
        Logger.log("DO - Subscribing consumption info for - ${meta.assetId}")
        if (meta.assetId.isNotEmpty()) {
            consumptionSubscriptions[meta.assetId] = disposable
        }
        Tracer.end()
    }


    /**
     * Disposes the chain but leaves the map entry, which subscribeConsumption later overwrites
     * once it sees the entry is disposed.
     */
    override fun unsubscribeConsumption(meta: ServiceMeta) {

        if (meta.assetId.isEmpty()) {
            return
        }

        if (consumptionSubscriptions.isNotEmpty() && consumptionSubscriptions.containsKey(meta.assetId)) {
            consumptionSubscriptions[meta.assetId]?.dispose()
            Logger.log("DO - Disposing subscription for - ${meta.assetId}")
        }
    }

    /**
     * True only for an existing, still-active subscription; the subscribe methods use it to avoid
     * duplicate chains.
     */
    private fun shouldNotDispose(subscription: Disposable?): Boolean {
        return subscription != null && !subscription.isDisposed
    }

    private fun updateServiceView(meta: ServiceMeta) {
        Logger.log("DO - Updating view for - ${meta.assetId}")
        dashboardView?.updateService(meta.adapterType, meta)
    }

    /**
     * Reacts only to consent events whose first element equals this meta's assetId, and switches
     * the handler to FETCH_CONSUMPTION so the view can show consumption for it.
     */
    override fun subscribeConsentChange(meta: ServiceMeta) {
        if (meta.assetId.isNotEmpty() && consentSubscriptions.isNotEmpty() && consentSubscriptions.containsKey(meta.assetId) && shouldNotDispose(consentSubscriptions[meta.assetId])) {
            return
        }
        val disposable = homeGatewayStream.hgwConsentChangeSubject()
                .filter { it.first == meta.assetId }  // Filter the consent change. In which we are interested
                .map {
                    // The map step runs before observeOn, so this mutation of the shared meta
                    // happens on the thread the source emits on, not on the main thread.
                    if (meta.serviceItem?.serviceHandler?.hgwServiceMeta != HgwServiceMeta.FETCH_CONSUMPTION) {
                        meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.FETCH_CONSUMPTION
                    }

                    meta
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.log("DO - subscribeToHgwConsentChange - $it")
                    updateServiceView(it)
                }, {
                    Logger.error(it)
                })
        if (meta.assetId.isNotEmpty()) {
            consentSubscriptions[meta.assetId] = disposable
        }
    }

    /**
     * A meta without hgwId gets no internet-status chain at all. If the stream call returns null,
     * the safe-call chain yields nothing and no entry is stored.
     */
    override fun subscribeInternetStatus(meta: ServiceMeta) {
        if (meta.hgwId.isNullOrEmpty()) {
            return
        }
        if (meta.assetId.isNotEmpty() && internetStatusSubscriptions.isNotEmpty() && internetStatusSubscriptions.containsKey(meta.assetId) && shouldNotDispose(internetStatusSubscriptions[meta.assetId])) {
            return
        }

        homeGatewayStream.gatewayInternetStatus(meta.hgwId!!)?.filter {
            // Keeps only events that carry this gateway's id, since the stream may report other
            // gateways.
            it.hasKey(meta.hgwId)
        }?.map {
            with(it) {
                when (status) {
                    // A non-null ruleId means access is paused. In that case the handler is marked
                    // INTERNET_ACCESS_PAUSED and, if it has no notification, the service item's
                    // notification is copied in. A null ruleId marks it resumed instead.
                    Status.SUCCESS -> {
                        // A SUCCESS with null data changes nothing, but meta is still emitted and
                        // the view is still refreshed.
                        if (data != null) {
                            if (data!!.ruleId != null) {
                                meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.INTERNET_ACCESS_PAUSED
                                val newMeta = toggleInternetAccess(false, meta)
                                if (newMeta == null) {
                                    meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.INTERNET_ACCESS_RESUMED
                                    toggleInternetAccess(true, meta)
                                }
                            } else {
                                meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.INTERNET_ACCESS_RESUMED
                                toggleInternetAccess(true, meta)
                            }
                        }
                    }
                    // Loading and pending share one state, so the card shows pending for both.
                    Status.LOADING, Status.PENDING -> {
                        meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.INTERNET_ACCESS_PENDING
                    }
                    Status.ERROR -> {
                        meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.INTERNET_ACCESS_ERROR
                    }
                }
            }
            meta

        }?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    Logger.log("DO - subscribeGatewayInternetStatus - $it")
                    updateServiceView(it)
                }, {
                    Logger.error(it)
                })?.let {
                    if (meta.assetId.isNotEmpty()) {
                        internetStatusSubscriptions[meta.assetId] = it
                    }
                }
    }

    /**
     * Tracks the Wi-Fi password change status per gateway and flips the handler between loading
     * states; isEnabled is true only while the change is in progress.
     */
    override fun subscribeWifiSettings(meta: ServiceMeta) {
        if (meta.hgwId.isNullOrEmpty()) {
            return
        }
        if (meta.assetId.isNotEmpty() && passwordSubscriptions.isNotEmpty() && passwordSubscriptions.containsKey(meta.assetId) && shouldNotDispose(passwordSubscriptions[meta.assetId])) {
            return
        }

        homeGatewayStream.getPasswordChangedStatus(meta.hgwId!!)?.map {

            with(it) {
                when (status) {
                    Status.LOADING, Status.PENDING -> {
                        meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.SHOW_WIFI_LOADING
                        meta.serviceItem?.serviceHandler?.isEnabled = true
                    }
                    Status.ERROR -> {
                        // An IgnoreTransactionException leaves the loading state as it was, so an
                        // error of that kind does not hide a spinner that is still running. The
                        // unchanged meta is still emitted.
                        if (throwable !is IgnoreTransactionException) {
                            meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.HIDE_WIFI_LOADING
                            meta.serviceItem?.serviceHandler?.isEnabled = false
                        }
                    }
                    Status.SUCCESS -> {
                        // A SUCCESS without data leaves the state unchanged, so loading remains
                        // shown until data arrives.
                        if (data != null) {
                            meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.HIDE_WIFI_LOADING
                            meta.serviceItem?.serviceHandler?.isEnabled = false
                        }
                    }
                }
            }
            meta

        }?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    Logger.log("DO - subscribeToHgwWifiSettingsChange - $it")
                    updateServiceView(it)
                }, {
                    Logger.error(it)
                })?.let {
                    if (meta.assetId.isNotEmpty()) {
                        passwordSubscriptions[meta.assetId] = it
                    }
                }
    }


    /**
     * The filter compares the event's first element with hgwId, not with assetId, yet the chain is
     * still stored under assetId like the other gateway streams.
     */
    override fun subscribeHomeLocked(meta: ServiceMeta) {

        if (meta.hgwId.isNullOrEmpty()) {
            return
        }
        if (meta.assetId.isNotEmpty() && homeLockedSubscriptions.isNotEmpty() && homeLockedSubscriptions.containsKey(meta.assetId) && shouldNotDispose(homeLockedSubscriptions[meta.assetId])) {
            return
        }

        val disposable = homeGatewayStream.getHomeLockedChangeSubject(meta.hgwId!!)
                .filter {
                    it.first == meta.hgwId
                }.map {
                    // Passes the event's second element to setFlag before marking the handler
                    // HGW_LOCKED. Every event that matches the id is shown as locked.
                    meta.serviceItem?.serviceHandler?.setFlag(it.second)
                    meta.serviceItem?.serviceHandler?.hgwServiceMeta = HgwServiceMeta.HGW_LOCKED
                    meta
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.log("DO - subscribeToHgwWifiSettingsChange - $it")
                    updateServiceView(it)
                }, {
                    Logger.error(it)
                })
        if (meta.assetId.isNotEmpty()) {
            homeLockedSubscriptions[meta.assetId] = disposable
        }
    }

    /**
     * With true, clears the handler's notification only when it is of type HGW_PAUSED, so other
     * notifications survive a resume. With false, copies the service item's notification into the
     * handler only when the handler has none, so an existing one is never overwritten. The same
     * meta instance is returned.
     */
    private fun toggleInternetAccess(status: Boolean, meta: ServiceMeta): ServiceMeta? {
        if (status) {
            if (meta.serviceItem?.serviceHandler?.serviceNotification?.notificationType() == NotificationType.HGW_PAUSED) {
                meta.serviceItem?.serviceHandler?.serviceNotification = null
            }
        } else {
            if (meta.serviceItem?.serviceHandler?.serviceNotification == null && meta.serviceItem?.serviceNotification != null) {
                meta.serviceItem?.serviceHandler?.serviceNotification = meta.serviceItem?.serviceNotification
            }
        }
        return meta
    }

    /**
     * Disposes every stored chain but keeps the map entries and bill fields. Later subscribe calls
     * still work, because each guard treats a disposed entry as absent.
     */
    override fun purgeDisposables() {
        Logger.debug("HR-Debug - " + "DashboardUIManager - purgeDisposables")
        consumptionSubscriptions.forEach { (_, subscription) ->
            subscription.dispose()
        }

        consentSubscriptions.forEach { (_, subscription) ->
            subscription.dispose()
        }

        internetStatusSubscriptions.forEach { (_, subscription) ->
            subscription.dispose()
        }
        passwordSubscriptions.forEach { (_, subscription) ->
            subscription.dispose()
        }
        homeLockedSubscriptions.forEach { (_, subscription) ->
            subscription.dispose()
        }

        billSubscription?.dispose()
        noBillsSubscription?.dispose()
    }

}
