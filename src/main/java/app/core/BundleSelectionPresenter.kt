/*
 * Drives the device-bundle listing screen. On create it asks the interactor to load a listing
 * unless one is already held. It then turns the delivered listing into list items: an optional
 * header block, a sim-only entry, and one item per offering. Finally it either shows them or hands
 * control back to the host card through its listeners. It also builds the listing request from
 * view, config and profile values, and reports selections, validation errors and network errors to
 * the tracker and host listeners.
 */
package app.core

import com.meldalio.oneapp.cmdinterface.exception.ValidationException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile

class BundleSelectionPresenter(
    view: DeviceBundleContract.View,
    interactor: DeviceBundleContract.Interactor,
    private val stringProvider: LanguageService,
    private val config: OfferData,
    private val alternateFlow: Boolean,
    private val tracker: CheckoutEventLogger
) : BasePresenter<DeviceBundleContract.View, MvpRouter, DeviceBundleContract.Interactor>(view, interactor), DeviceBundleContract.Presenter {

    /**
     * Last listing given to displayOfferings. While non-null, onCreate skips reloading, and
     * selection tracking uses it to find the chosen offer's position.
     */
    private var offers: PlanListing? = null
    /**
     * Set through setProfile. While null, the request carries an empty profileId and null owner
     * ids.
     */
    private var profile: IProfile? = null
    private var simOnly: Boolean = false

    override fun onCreate() {
        mView.initView()
        if (offers == null) {
            mInteractor.init()
            mInteractor.loadListing()
        }
        // Only a null view override falls back to config, so an explicit false from the view
        // disables sim-only even if config enables it.
        simOnly = mView.simOnlyOverride ?: config.enableSimOnlyOffers()
    }

    override fun showProgress() {
        mView.setProgressVisible(true)
    }

    override fun displayOfferings(listing: PlanListing?) {
        offers = listing

        val items = mutableListOf<ListItem<*>>()

        // Header block order is title, description, optional benefit header, then footer header.
        if (mView.shouldShowHeader()) {
            items.add(HeaderItem(stringProvider.getString(StyleIds.HEADER_TITLE), ItemLayoutIds.HEADER_TOP))
            items.add(TextItem(stringProvider.getString(StyleIds.HEADER_DESCRIPTION), ItemLayoutIds.TEXT_ITEM))
            if (config.showBenefitOnListing) {
                items.add(BenefitHeaderItem())
            }
            items.add(HeaderItem(stringProvider.getString(StyleIds.HEADER_FOOTER), ItemLayoutIds.HEADER_BOTTOM))
        }

        // Sim-only placement depends on showSimOnlyAtTop: true puts the entry before the offers
        // and false puts it after. A null flag or null listing config matches neither check, so no
        // SimOnlyItem is added.
        if (simOnly && config.listing?.showSimOnlyAtTop == true) {
            items.add(SimOnlyItem())
        }

        if (listing?.productOfferings != null && listing.productOfferings.isNullOrEmpty().not()) {
            for (offer in listing.productOfferings) {
                // Offerings flagged isBestOffer get the best-offer layout and all others get the
                // other-offer layout.
                items.add(OfferItem(OfferItem.Data(offer, if (offer.isBestOffer) LayoutIds.OFFER_BEST else LayoutIds.OFFER_OTHER)))
            }
            // Offerings are tracked here only when at least one exists; the empty case is tracked
            // below with null.
            tracker.trackBestPlanEvent(listing.productOfferings, mView.sid, mView.service, mView.cpCategory, mView.cpSegment, mView.currentPlanName, mView.currentPlanMonthlyAmount, mView.uuid, mView.isAlternateFlow, simOnly)
        }

        if (simOnly && config.listing?.showSimOnlyAtTop == false) {
            items.add(SimOnlyItem())
        }

        // With sim-only off and no offerings, nothing is shown and the host is sent to onStart2.
        // With sim-only on, the list is shown even with zero offerings, possibly holding only
        // header items if the top flag is null.
        if (!simOnly && (listing == null || listing.productOfferings.isNullOrEmpty())) {
            tracker.trackBestPlanEvent(null, mView.sid, mView.service, mView.cpCategory, mView.cpSegment, mView.currentPlanName, mView.currentPlanMonthlyAmount, mView.uuid, mView.isAlternateFlow, simOnly)
            (mView as ICmdCard).cmdCardListener?.onStart2()
        } else {
            mView.showItems(items)
            (mView as ICmdCard).cmdCardListener?.onBack()
        }
    }

    override fun buildOrderParams(): ListingRequest {
        // View-supplied category and segment take precedence over the configured IDs.
        val category = mView.cpCategory ?: config.categoryID
        val profileId = profile?.getId() ?: ""
        val segment = mView.cpSegment ?: config.segmentID
        val uuid = mView.uuid
        val profileOwnerId = profile?.getProfileOwnerId()
        val assetOwnerId = profile?.getAssetOwnerId(mView.sid)
        // A missing sid is sent as an empty string rather than null.
        val sid = mView.sid ?: ""
        // The constructor's alternate-flow flag is sent only when the view does not hide sim-only;
        // otherwise the request carries null.
        val alternateFlow = if (mView.isSimOnlyHidden) null else this.alternateFlow
        val numberOfCombos = config.maximumNumberOfCombos?.toInt()!!
        val prediscount = config.isSubsidyTariffPreDiscount
        // The configured agreement name is written into the view's existing option before it is
        // reused. Without a view option, a new BundleOption is built with that agreement name.
        mView.bundleOption?.contractAgreement?.name = config.tariffAgreementName
        val option = mView.bundleOption ?: BundleOption(
                null,
                mView.bundleOption?.name,
                ContractAgreement(config.tariffAgreementName),
                null
        )
        return ListingRequest(
                category = category,
                profileId = profileId,
                segment = segment,
                uuid = uuid,
                profileOwnerId = profileOwnerId,
                assetOwnerId = assetOwnerId,
                sid = sid,
                alternateFlow = alternateFlow,
                numberOfCombos = numberOfCombos,
                enableBundlePrediscount = prediscount,
                bundleOption = option,
                marketingConsent = BundleUtils.toMarketingConsent(config, false)
        )
    }

    override fun setProfile(profile: IProfile?) {
        this.profile = profile
    }

    override fun trackOfferSelection(offer: DeviceBundle) {
        tracker.trackOfferSelection(offers?.productOfferings, mView.sid, mView.service, mView.cpCategory, mView.cpSegment, mView.currentPlanName, mView.currentPlanMonthlyAmount, mView.uuid, mView.isAlternateFlow, offer)

        // The position label is 1-based, so index 0 gives "Option 1". An offer not found by
        // indexOf yields "Option 0", and a null listing leaves position null.
        offer.position = offers?.productOfferings?.indexOf(offer)?.let { "Option ${it + 1}" }

        (mView as ICmdCard).deviceBundleListener?.onDeviceBundleSelected(offer)
    }

    override fun trackSimOnlySelection() {
        tracker.trackSimOnlySelection(mView.sid, mView.service, mView.cpCategory, mView.cpSegment, mView.currentPlanName, mView.uuid)
        (mView as ICmdCard).deviceBundleListener?.onDeviceBundleSelected(null)
    }

    override fun createErrorHandler(): StreamComposer<StreamData<PlanListing>> {
        // prepare runs before create. The composer retries through the interactor's refresh, and
        // its action resets the host in the alternate flow or closes it otherwise.
        NetworkErrorComposerFactory.prepare()
        return NetworkErrorComposerFactory.create(
                mView.viewContext,
                mInteractor::refresh,
                ErrorComposerDefaults.get(),
                if (mView.isAlternateFlow) Action2("Action.ResetHost") else Action2("Action.CloseHost"),
                true
        )
    }

    override fun detach() {
        // Lifecycle detachment happens before onDestroy.
        detachFromLifecycle()
        onDestroy()
    }

    override fun onValidationError(e: Throwable?) {
        // A null error is ignored. Otherwise progress is hidden, and the numeric code, compared as
        // a string, selects the handling. Credit-check codes report a failed result, not-found
        // sends the host to onStart2, and any other code only hides progress.
        if (e == null) return
        mView.setProgressVisible(false)
        val code = (e as ValidationException).mCode.toString()
        if (code in ValidationException.CODE_EXCEPTION_CREDIT_CHECK) {
            (mView as ICmdCard).cmdCardListener?.onResult(false, e)
        } else if (code == ValidationException.CODE_EXCEPTION_NOT_FOUND) {
            (mView as ICmdCard).cmdCardListener?.onStart2()
        }
    }

    override fun openBundleScreen() {
        (mView as ICmdCard).listener?.onLogEvent(BuyContractStep.SELECT_BUNDLE.screenAction, null, null, true, false)
    }

    override fun getErrorMessage(e: Throwable): String? {
        // An API error with a null or empty message yields an empty string. Errors that are not
        // RetrofitException, or that carry no apiError, yield null.
        if (e is RetrofitException && e.apiError != null) {
            return if (e.apiError.message.isNullOrEmpty()) "" else e.apiError.message
        }
        return null
    }
}
