/*
 * Drives a SIM/eSIM information screen: it asks the interactor for SIM data, stores the result and
 * picks a content view from the eSIM status. It also builds the PUK and PUK2 rows and the
 * confirmation dialogs, and picks an eSIM method flow from CMS settings. It starts a profile
 * download through EsimDownloader, with itself as the listener. The stored simInfo is shared with
 * the back-click and cancel paths, so those paths depend on onSimInfoLoaded having run first. A
 * downloader is released before it is replaced and again in onDestroy.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components.EsimProcessingView
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.components.EsimProvisionedView
import com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements.ManageableVasItemView
import com.meldalio.oneapp.service.data.entities.service.ESimCancelRequest
import com.meldalio.oneapp.service.data.entities.service.SimInfo
import com.meldalio.oneapp.service.data.entities.service.SimInfoRequest
import com.meldalio.oneapp.service.data.entities.service.SimState
import com.meldalio.oneapp.service.data.entities.service.SimType
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings

class EsimInfoPresenter (
    private val view: EsimInfoContract.View,
    private val router: EsimInfoContract.Router,
    private val interactor: EsimInfoContract.Interactor,
    private val settings: IServiceCmsSettings,
    private val languageService: LanguageService)
    :
    BasePresenter<EsimInfoContract.View, EsimInfoContract.Router, EsimInfoContract.Interactor>(view, router, interactor),
    EsimInfoContract.Presenter,
    EsimInfoActions,
    EsimDownloadListener {

    /**
     * Stays null until onSimInfoLoaded runs. While it is null, onEsimBackClick skips the
     * confirmation and the cancel dialog refuses to send a request.
     */
    private var simInfo: SimInfo? = null
    /**
     * Set only by startProfileDownload, so every release call first checks isInitialized to avoid
     * an UninitializedPropertyAccessException.
     */
    private lateinit var eSimHandler: EsimDownloader

    override fun showEsimMethods(product: DetailedProduct?) {
        // A null product adds no rows at all.
        product?.let {
            // check if product is mobile with a SIM identifier.
            val hasSimInfo = it.isMobile && it.hasSimIdentifier()
            // check if PUK2 retrieval is enabled.
            val isPuk2 = hasSimInfo && settings.isEnablePuk2Retrieval

            // The PUK row gets isPuk2 as its third argument, while the PUK2 row always passes
            // false there.
            if(hasSimInfo) {
                mView.addView(ManageableVasItemView(
                    mView.viewContext,
                    languageService.getString(R.string.simPukLabel),
                    isPuk2,
                    object : ManageableVasItemView.OnActionListener {
                        override fun onAction() {
                            // Here it is the DetailedProduct captured by the outer let, not the
                            // listener.
                            retrieveSimPuk(it)
                        }
                    },
                    false))
            }
            // isPuk2 already requires hasSimInfo, so a PUK2 row only ever appears below a PUK row.
            if(isPuk2){
                mView.addView(
                    ManageableVasItemView(
                        mView.viewContext,
                        languageService.getString(R.string.puk2Label),
                        false,
                        object : ManageableVasItemView.OnActionListener {
                            override fun onAction() {
                                retrievePuk2(it)
                            }
                        },
                        false))
            }
        }
    }

    /**
     * If simInfo is null or the SIM is not an eSIM, the method flow opens at once with no dialog.
     */
    override fun onEsimBackClick() {
        // for an eSIM, ask for confirmation before retrying
        if (simInfo != null && simInfo!!.simType === SimType.ESIM ) {
            ConfirmDialog.Builder(mView.viewContext).apply {
                val cancelButtonlabelTitle = languageService.getString(R.string.backButtonLabel)
                negativeText = cancelButtonlabelTitle

                val submitLabel = languageService.getString(R.string.submitButtonLabel)
                alertText = submitLabel

                // Only the positive button restarts the method flow; this builder sets no negative
                // listener.
                positiveListener = View.OnClickListener { retryEsimFlow() }
                val disconnectTitle = languageService.getString(R.string.requestEsimMessage)
                titleText = disconnectTitle

                val disconnectMessage = languageService.getString(R.string.submitButtonLabel)
                contentText = disconnectMessage

                backOverride = false
                cancelOnTouchOutside = false
            }.build().show()

        }else {
            retryEsimFlow()
        }
    }

    private fun retryEsimFlow() {

        // check for esim availability
        mView.product?.let {
            // A missing eSimInfo block counts as both methods disabled.
            val isEsimICCIDMethodAvailable = settings.eSimInfo?.isESimIccidMethodEnabled ?: false
            val isEsimOTPMethodAvailable = settings.eSimInfo?.isESimOtpMethodEnabled ?: false

            // For example, ICCID on and OTP off gives iccidMethodFlow. Both on gives
            // bothMethodsFlow. Both off only logs a warning and shows nothing.
            if(isEsimICCIDMethodAvailable && isEsimOTPMethodAvailable){
                mView.showEsimMethod(router.bothMethodsFlow(it))
            } else if (isEsimICCIDMethodAvailable && !isEsimOTPMethodAvailable){
                mView.showEsimMethod(router.iccidMethodFlow(it))
            } else if (!isEsimICCIDMethodAvailable && isEsimOTPMethodAvailable){
                mView.showEsimMethod(router.otpMethodFlow(it))
            } else {
                Logger.warn("Both eSIM methods are false")
            }
        } ?: mView.showMessage(languageService.getString(R.string.genericError).toString())

    }

    private fun retrieveSimPuk(product: DetailedProduct) {
        router.requestPuk(product)
    }

    private fun retrievePuk2(product: DetailedProduct) {
        router.requestPuk2(product)
    }

    /**
     * Returns true when at least one method is enabled, and false when the settings block is null.
     */
    override fun isEsimAvailable(): Boolean {
        return settings.eSimInfo?.run {
            val isIccidMethodAvailable = isESimIccidMethodEnabled
            val isOtpMethodAvailable = isESimOtpMethodEnabled
            isIccidMethodAvailable || isOtpMethodAvailable
        } ?: false
    }

    override fun loadSimInfo() : ErrorComposer<SimInfo> {
        // The factory is reset before compose, so the composer starts fresh. Its retry runnable
        // refetches with the cache disabled on the io scheduler.
        NetworkErrorComposerFactory.reset()
        val closeHostAction = Action2("Action.CloseHost")
        return NetworkErrorComposerFactory.compose(
            mView.viewContext,
            Runnable {fetchSimInfo(false) },
            Schedulers.io(),
            closeHostAction
        )
    }

    /**
     * Check the status of sim/esim and initiate process.
     */
    override fun fetchSimInfo(cacheEnabled: Boolean) {
        // check product detail
        val product = mView.product
        // Both the product and its simIdentifier are required. Otherwise the call only logs an
        // error and leaves the loading state as it was.
        if (product != null && product.simIdentifier != null) {
            // The spinner shows only for non-cached fetches. For example, fetchSimInfo(true) calls
            // showLoading(false).
            mView.showLoading(!cacheEnabled)
            mInteractor.requestSimInfo(SimInfoRequest(product.id, product.simIdentifier!!, cacheEnabled))
            return
        }
        Logger.error(IllegalStateException("Product is null"))
    }

    /**
     * The content is cleared before new info is shown, so repeated loads never stack status views.
     */
    override fun onSimInfoLoaded(simInfo: SimInfo) {
        // clear all views
        mView.clearContent()
        mView.showSimInfo(simInfo)

        // Save current simInfo
        this.simInfo = simInfo

        // An unknown SIM type still stores simInfo and shows the basic info, but it gets no
        // status-specific view.
        if(simInfo.simType == SimType.UNKNOWN){
            mView.showLoading(false)
            return
        }

        val status = simInfo.eSimInformation.status
        // Each status maps to a view. NOT_INITIALED shows the init view, and PENDING shows the
        // processing view. Both PROVISIONED states share the provisioned view, and COMPLETED
        // leaves the area empty. Any other status adds nothing.
        when(status) {
            SimState.NOT_INITIALED -> {
                mView.showContent(EsimInitView(mView.viewContext, this))
            }

            SimState.PENDING -> {
                mView.showContent(EsimProcessingView(mView.viewContext, simInfo, settings, this))
            }

            SimState.PROVISIONED_IN_PROCESS -> {
                mView.showContent(EsimProvisionedView(mView.viewContext, simInfo, settings, this))
            }

            SimState.PROVISIONED_NOT_ACTIVE -> {
                mView.showContent(EsimProvisionedView(mView.viewContext, simInfo, settings, this))
            }

            SimState.COMPLETED -> {
                mView.clearContent()
            }

            SimState.UNKNOWN -> {
                mView.showLoading(false)
                mView.clearContent()
                // The retry action reads from the cache, unlike the refresh path.
                mView.setRetryAction(Runnable { fetchSimInfo(true) })
            }

            else -> { }
        }
        // This runs after every status branch, so loading always ends once info has arrived.
        mView.showLoading(false)
    }

    override fun showErrorMessage(message: String) {
        mView.showLoading(false)
        mView.showMessage(message)
    }

    override fun onLoadError(error: Throwable) {
        mView.showLoading(false)
        // A RetrofitException with a response shows that response's message, or an empty string if
        // the message is null or empty. A RetrofitException without a response, or any other
        // throwable, shows the localized unknownError text.
        val errorMessage = if (error is RetrofitException) {
            if (error.response != null) {
                error.response?.let { response ->
                    if (response.message.isNullOrEmpty()) {
                        ""
                    } else {
                        response.message
                    }

                } ?: "Unknown error"
            } else {
                languageService.getString(R.string.unknownError).toString()
            }
        } else {
            languageService.getString(R.string.unknownError).toString()
        }
        mView.showMessage(errorMessage)
    }

    override fun onRefreshRequested() {
        // The requestError message is shown before the refetch starts, and the refetch bypasses
        // the cache.
        mView.showMessage(languageService.getString(R.string.requestError).toString())
        fetchSimInfo(false)
    }

    override fun onRetryClicked() {
        fetchSimInfo(true)
    }

    override fun onLearnMoreClicked() {
        // Nothing happens when no learn-more URL is configured.
        settings.eSimInfo?.eSimLearnMoreUrlLink?.let {
            router.openUrl(it)
        }
    }

    override fun copyActivationCode(activationCode: String?) {
        // A null or empty code shows the generic error and leaves the clipboard untouched.
        if (activationCode.isNullOrEmpty()) {
            mView.showMessage(languageService.getString(R.string.genericError).toString())
            return
        }
        val clipboard = mView.viewContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", activationCode)
        clipboard.setPrimaryClip(clip)
        mView.showMessage(languageService.getString(R.string.copiedMessage).toString())
    }

    // Function call to start eSIM profile download flow
    override fun startProfileDownload(activationCode: String?){
        if (activationCode.isNullOrEmpty()) {
            mView.showMessage(languageService.getString(R.string.genericError).toString())
            return
        }

        // Any previous downloader is released before a new one replaces it, so only one active
        // downloader reports to this presenter.
        if(::eSimHandler.isInitialized) eSimHandler.release()
        eSimHandler = EsimDownloader(mView.viewContext)
        // set presenter as profile download listener
        eSimHandler.esimDownloadListener = this
        eSimHandler.startDownload(activationCode)
    }

    // callback for profile download success
    override fun onSuccess() {
        Logger.info("Profile download success")
        // Refetches without the cache so the screen reflects the newly downloaded profile.
        fetchSimInfo(false)
    }

    // callback invoked on profile download failure
    override fun onError(error: String) {
        // The raw error goes only to the log, and the user sees the localized profileDownloadError
        // text.
        Logger.info("failure on profile download: $error")
        mView.showMessage(languageService.getString(R.string.profileDownloadError).toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, and the release happens only if a download was ever started.
        if(::eSimHandler.isInitialized) eSimHandler.release()
    }


    /**
     * Sending the cancel request happens inside the positive-button listener, so nothing is sent
     * until the user confirms.
     */
    override fun showCancelEsimDialog() {
        ConfirmDialog.Builder(mView.viewContext).apply {
            val submitLabel = languageService.getString(R.string.cancelEsimSubmitLabel)
            alertText = submitLabel
            // The cancel request runs from the positive button. It needs both the product and
            // simInfo.orderId; otherwise it logs the problem and shows the generic error.
            positiveListener = View.OnClickListener {
                val product = mView.product
                if (product != null && simInfo?.orderId != null) {
                    mView.showLoading(true)
                    // The state is sent as the lowercased enum name, so CANCELLED becomes
                    // "cancelled". Loading is shown before the request so the user sees progress.
                    mInteractor.cancelEsim(
                        ESimCancelRequest(
                            simInfo?.orderId!!,
                            product.id,
                            SimState.CANCELLED.name.toLowerCase())
                    )
                    // Returning here skips the error logging and the generic message below.
                    return@OnClickListener
                }
                Logger.error(IllegalStateException("Product or orderId is null"))
                mView.showMessage(languageService.getString(R.string.genericError).toString())
            }
            val cancelButtonlabelTitle = languageService.getString(R.string.cancelEsimBackLabel)
            negativeText = cancelButtonlabelTitle

            val disconnectTitle = languageService.getString(R.string.cancelEsimTitle)
            titleText = disconnectTitle

            val disconnectMessage = languageService.getString(R.string.cancelEsimMessage)
            contentText = disconnectMessage

            backOverride = false
            cancelOnTouchOutside = false
        }.build().show()
    }

    /**
     * This builder sets no positiveListener, so this method attaches no action to the submit
     * button.
     */
    override fun showActivateEsimDialog() {
        ConfirmDialog.Builder(mView.viewContext).apply {
            val submitLabel = languageService.getString(R.string.activateEsimSubmitLabel)
            alertText = submitLabel

            val disconnectTitle = languageService.getString(R.string.activateEsimTitle)
            titleText = disconnectTitle

            val disconnectMessage = languageService.getString(R.string.activateEsimMessage)
            contentText = disconnectMessage

            backOverride = false
            cancelOnTouchOutside = false
        }.build().show()
    }

}
