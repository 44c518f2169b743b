/*
 * Builds the consent rows, records which rows are ticked, and sends one update per changed
 * consent. The list is built once, on the first START after bindToLifecycle. It comes from the
 * view or from dataManager, and show turns it into rows. submit compares selectedCodes against
 * each consent's isGranted and passes one request per difference to the interactor. The consents,
 * selectedCodes and pending fields are the state that show, submit, onSuccess and onError share.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import com.meldalio.oneapp.core.widgets.popup.AppDialog
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.components.HgwOnboardingConsentItemView
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.nightwhistler.htmlspanner.HtmlSpanner

/**
 * The router consents' sheet (ConsentFragment): a row a consent of the service (the list the sheet
 * was given, else GET hgw/consents), the ticked rows' codes in selectedCodes. Accepting sends each
 * consent whose ticked state differs from its given state (PUT hgw/consents); all saved, the sheet
 * closes; refused, it says so with a retry. Its rows' "read more" shows a consent's whole text.
 */
class HgwOnboardingConsentPresenter(
        @JvmField val mView: ConsentContracts.View,
        private val mInteractor: ConsentContracts.ConsentUpdateContract,
        private val dataManager: HgwDataManager,
        private val analytics: AnalyticsTracker
) : ConsentContracts.Presenter, ConsentPresenter {

    /**
     * Each read evaluates to this same presenter.
     */
    val mRouter get() = this
    var consents: List<ConsentResponse>? = null
    /**
     * Codes are nullable because they are copied straight from ConsentResponse.code. Being a set,
     * two consents with the same code share one ticked state. Because mutableSetOf keeps insertion
     * order, joined codes come out in the order they were added.
     */
    val selectedCodes = mutableSetOf<String?>()
    /**
     * Counts the update answers still expected. Zero means no submit is in flight, and onSuccess
     * then does nothing.
     */
    private var pending = 0
    private val disposables = CompositeDisposable()

    init {
        // Hands this presenter to the interactor before any update can be requested.
        mInteractor.setPresenter(this)
    }

    /** The rows are made once the sheet's view exists (its first start). */
    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        // take(1) limits loading to the first START, so returning to the sheet does not add the
        // rows a second time.
        disposables.add(lifecycle.filter { it == LifecycleEvent.START }.take(1).subscribe { load() })
        // Clears every subscription, including this one and any getConsents still running, before
        // destroying the interactor.
        disposables.add(lifecycle.filter { it == LifecycleEvent.DESTROY }.subscribe { disposables.clear(); destroyInteractor() })
    }

    private fun load() {
        val given = mView.getConsentList()
        if (given != null) {
            show(given)
            return
        }
        // A null consent id is sent as an empty string. A failed load goes to onError, whose retry
        // then calls load again.
        disposables.add(dataManager.getConsents(mView.getConsentId() ?: "", CONSENT_GROUP, CONSENT_SOURCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { onError(it) }))
    }

    private fun show(list: ConsentListResponse) {
        val shown = list.consents ?: emptyList()
        consents = shown
        // Clearing first makes a second list replace the ticks rather than add to them.
        selectedCodes.clear()
        shown.filter { it.isGranted }.forEach { selectedCodes.add(it.code) }
        shown.forEachIndexed { i, consent ->
            val context = mView.getViewContext()
            // The last argument is false only for the last row. For 3 consents it is true, true,
            // false.
            mView.addConsentItem(HgwOnboardingConsentItemView(context, consent, i < shown.size - 1), LinearLayout(context))
        }
        mView.setAcceptEnabled(false)
    }

    /** Accept selected. */
    override fun onStart() = submit()

    /** Accept all (the sheet has ticked every row). */
    override fun onRetry() = submit()

    override fun onFinish() {
        trackEvent("HGW Onboarding Accept Consents", selectedCodes.joinToString(","), null, mView.getTitle(), null)
    }

    private fun submit() {
        // Keeps the consents whose tick differs from their stored grant. For example, with A
        // granted and B not, ticking B gives [B], which is sent with granted = true.
        val changed = consents.orEmpty().filter { selectedCodes.contains(it.code) != it.isGranted }
        // With nothing changed, pending becomes 1, so the direct onSuccess call below gets past
        // its gate and closes the sheet.
        pending = maxOf(changed.size, 1)
        if (changed.isEmpty()) {
            onSuccess()
            return
        }
        changed.forEach { mInteractor.updateConsent(UpdateConsentRequest(mView.getConsentId(), it.code, !it.isGranted)) }
    }

    override fun onSuccess() {
        // Returns when no submit is pending, or while other answers are still due. With 3 changes,
        // pending goes 3 → 2 → 1 and returns each time; the third answer brings it to 0 and the
        // code proceeds.
        if (pending <= 0 || --pending > 0) return
        // Stored grants are updated only after every answer has succeeded, so a retry after an
        // error re-sends the same differences.
        consents.orEmpty().forEach { it.isGranted = selectedCodes.contains(it.code) }
        mView.finishConsent()
        mView.hideLoading()
    }

    override fun onError(error: Throwable) {
        // Resetting to 0 makes onSuccess ignore any answers from this round that arrive later.
        pending = 0
        mView.finishConsent()
        // The retry loads the list again if none arrived, and otherwise submits again.
        mView.postAction(Runnable { if (consents == null) load() else submit() })
    }

    fun navigateToConsent(consent: ConsentResponse) {
        // A null text shows an empty body. The text is parsed as HTML before it is shown.
        AppDialog(mView.getViewContext())
                .setHeaderText(consent.consentDetail.consentTitle)
                .setContentText(HtmlSpanner().fromHtml(consent.consentDetail.text ?: ""))
                .show()
    }

    fun trackEvent(action: String, code: String?, value: String?, title: String?, updated: String?) {
        // Starts from the view's consent values; the five keys set below overwrite any entries
        // with the same names, and null values are kept.
        val params = HashMap<String, String?>(mView.getConsentValues())
        params["code"] = code
        params["value"] = value
        params["title"] = title
        params["updated"] = updated
        analytics.trackEvent(CONSENT_GROUP, action, params as Map<String, *>)
    }

    override fun openUrl(url: String) {
        mView.getViewContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Returns null when the error or its message is null.
     */
    override fun getErrorMessage(e: Throwable?): String? = e?.message

    override fun destroyInteractor() = mInteractor.destroy()

    override fun checkPasscodeNeeded() {
    }

    override fun isScreenshotOrRecordingDisabled() = false

    companion object {
        /** The consent group and the source the router's consents are asked with. */
        const val CONSENT_GROUP = "HGW"
        const val CONSENT_SOURCE = "APP"
    }
}
