/*
 * Fills a transfer confirmation screen with localized text built from the view's own transfer
 * details. When a product is available, creating the screen also sends one analytics event. The
 * view is both the source and the target: onCreate reads its fields and writes placeholder and
 * hint text back. Confirming passes the product and privilege to the router and then finishes the
 * view.
 */
package app.core

class TransferConfirmationPresenter constructor(view: TransferConfirmationContract.View,
                                                router: TransferConfirmationContract.Router,
                                                private val stringProvider: LanguageService,
                                                private val productNameFormatter: PhoneNumberTool,
                                                private val sidProvider: AnalyticsConfig,
                                                private val productIdHasher: AssetService,
                                                private val analyticsTracker: AnalyticsTracker,
                                                private val priceFormatter: ProfileService) : AbstractInputPresenter<TransferConfirmationContract.View,
        TransferConfirmationContract.Router,
        BaseInteractor<*>>(view, router),
        TransferConfirmationContract.Presenter {


    override fun onCreate() {
        super.onCreate()


        with(mView) {
            // The message embeds the formatted data unit, the amount text (null or empty becomes
            // "") and the formatted service number. That same number is also passed on its own and
            // used to resolve a price label.
            setFormattedPlaceholder(
                    stringProvider.getString(ResourceIds.StringIds.CONFIRMATION_MESSAGE,
                            ServiceUtils.formatDataUnit(dataUnit),
                            if (amountText.isNullOrEmpty()) "" else amountText,
                            productNameFormatter.format(serviceId, null, null)),
                    productNameFormatter.format(serviceId, null, null),
                    priceFormatter.resolveLabel(productNameFormatter.format(serviceId, null, null)))

            // Recurring transfers also get the recurring label, set after the formatted
            // placeholder.
            if (isRecurring)
                setPlaceholder(stringProvider.getString(ResourceIds.StringIds.RECURRING_LABEL))
            setHint(stringProvider.getString(ResourceIds.StringIds.HINT))
            // The product and dataUnit blocks are null-guarded separately. If both are null, the
            // event is still tracked, carrying only remaining_amount and label.
            if (isProductAvailable) {
                val product = product
                val analyticsEvent = EventParameter()
                product?.let {
                    // The id is sent both encoded through sidProvider and as a hash.
                    analyticsEvent.addParameter("sid", IdEncoder.encode(sidProvider, it.id, true))
                    analyticsEvent.addParameter("sid_hash", AssetService.hash(it.id))
                    analyticsEvent.addParameter("service", it.category.mapToAnalyticsCategory().name)
                    analyticsEvent.addParameter("planName", it.description)
                }
                dataUnit?.let {
                    // The same megabyte conversion is sent under two keys.
                    analyticsEvent.addParameter("considered_amount", ServiceUtils.toMegabytes(it))
                    analyticsEvent.addParameter("value", ServiceUtils.toMegabytes(it))
                }
                analyticsEvent.addParameter("remaining_amount", remainingAmount)
                analyticsEvent.addParameter("label", if (isRecurring) "recurring" else "one time")
                analyticsTracker.track("new_transfer_confirmation_success_screen", analyticsEvent)
            }
        }
    }


    override fun onNextClicked() {
        mView.planName
        // This throws if product is null or privilege is not a Privilege, and then neither
        // navigation nor finish runs.
        mRouter.navigateToSuccess(mView.product!!, mView.privilege as Privilege)
        mView.finish()
    }

}
