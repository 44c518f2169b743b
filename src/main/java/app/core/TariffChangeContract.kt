/*
 * Declares the tariff change screen's contracts as four interfaces nested in one holder class.
 * View2 and Interactor are bound to the Presenter through their type parameters
 * (MvpView<Presenter>, BaseInteractor<Presenter>), so each implementation is typed to this
 * Presenter. The view offers display setters and nullable getters for asset, tariff, insurance and
 * contract values. The presenter offers result and error callbacks plus four DataStream getters.
 * The Repository extends MvpRouter, and nine of its sixteen methods return RouteResult.
 */
package app.core

import android.os.Bundle
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import com.meldalio.oneapp.serviceinterface.data.entities.service.TariffEligibilityResponse

/**
 * Contracts of the tariff change screen: view, presenter, interactor and router.
 */
class TariffChangeContract {

    // View contract, driven by the presenter.
    interface View2 : MvpView<Presenter> {

        /**
         * Declared as a read-only val, so callers can only read it. The loading state is changed
         * through setLoadingVisible, not by assigning this property.
         */
        val isLoading: Boolean

        fun setLoadingVisible(loading: Boolean)

        /**
         * Takes an Int, unlike setStatusText, which takes a String.
         */
        fun setMessageRes(message: Int)

        fun setStatusText(value: String)

        /**
         * showAsset, bindAsset and getAsset all use IManageableAsset, so an asset handed in can be
         * read back through getAsset.
         */
        fun showAsset(tariff: IManageableAsset)

        fun bindAsset(view: IManageableAsset)

        fun getAsset(): IManageableAsset

        fun setCheckboxChecked(checked: Boolean)

        fun isAssetSelected(): Boolean

        fun setSubmitEnabled(enabled: Boolean)

        fun setProgressVisible(showProgress: Boolean)

        /**
         * A separate toggle from setLoadingVisible and setProgressVisible, so the three visibility
         * states are set independently.
         */
        fun setLoadingVisible2(showSecondary: Boolean)

        /**
         * The step is chosen by an Int argument.
         */
        fun showStep(action: Int)

        fun hideKeyboard()

        fun reset()

        fun setRefreshing(isRefreshing: Boolean)

        fun setTitleRes(title: Int)

        fun showError()

        fun showSuccess()

        fun finish()

        /**
         * Returns a nullable Boolean, so null is a third state beside true and false. Every getter
         * from here to the end of the view is nullable, so callers must handle null for each one.
         */
        fun isConfirmed(): Boolean?

        fun getAssetId(): String?

        fun getAssetType(): String?

        fun getSubscriptionId(): String?

        fun getTariffCode(): String?

        fun getTariffName(): String?

        fun getChangeType(): String?

        fun getAutoRenew(): String?

        fun getTitleText(): String?

        fun getPriceText(): String?

        fun getInsuranceName(): String?

        fun getInsuranceCode(): String?

        fun getContractType(): String?

        fun getContractNumber(): String?

        fun getBillingCycle(): String?

        fun getOrderType(): String?

        fun getPriceAmount(): Double?

        fun getChangeData(): TariffChangeData?

        fun getExtras(): Bundle?
    }

    // Presenter contract, sitting between the view and the interactor.
    interface Presenter : MvpPresenter {

        fun onViewReady()

        fun updateSelection(value: String?, selected: Boolean)

        fun onAssetSelected(asset: IManageableAsset)

        /**
         * Takes the same type that getTariffChangeStatus streams, so the callback and the stream
         * carry matching values.
         */
        fun onTariffChangeStatus(status: IService.TariffChangeStatus)

        fun onError(throwable: Throwable)

        fun showMessage(message: String)

        fun onRetry()

        /**
         * Its argument type matches what getTariffEligibility streams.
         */
        fun onEligibilityLoaded(response: TariffEligibilityResponse)

        fun setNextEnabled(enabled: Boolean)

        fun showTariffList()

        fun hideTariffList()

        fun navigateToConfirmation()

        fun resetState()

        /**
         * Takes SubmitOrderResponse, the same type that getTariffSelections streams.
         */
        fun onTariffSelected(request: SubmitOrderResponse)

        fun onDetailsRequested()

        fun onProfileLoaded(profile: IProfile)

        fun getTitle(): String?

        fun getTariffId(): String?

        fun getTariffName(): String?

        fun setProgressVisible(shown: Boolean)

        fun getPresentationModel(): DeviceBundle?

        fun getSelectedTariffCode(): String?

        fun getTariffEligibility(): DataStream<TariffEligibilityResponse>

        fun getEligibleTariffs(): DataStream<ProlongationUpdateResult>

        fun getTariffChangeStatus(): DataStream<IService.TariffChangeStatus>

        fun getTariffSelections(): DataStream<SubmitOrderResponse>

        /**
         * Unlike the other presenter callbacks, this one returns a Boolean to its caller.
         */
        fun onTariffChangeConfirm(): Boolean

        fun onPriceBreakdownLoaded(priceBreakdown: PriceBreakdown)

        fun onSubmitClicked()

        /**
         * Matches the view's setRefreshing signature. setProgressVisible also appears on both
         * contracts.
         */
        fun setRefreshing(refreshing: Boolean)
    }

    // Interactor contract, reporting to the presenter.
    interface Interactor : BaseInteractor<Presenter> {

        /**
         * Of the interactor methods, only submitTariffChange returns a value; the others return
         * Unit.
         */
        fun start()

        fun requestEligibility(code: String)

        fun fetchTariff(code: String)

        /**
         * The Boolean chooses the remote case for the given UpdateBundleRequest.
         */
        fun applyChange(change: UpdateBundleRequest, remote: Boolean)

        /**
         * Takes a SubmitOrderRequest, the type that submitTariffChange builds.
         */
        fun handleResult(response: SubmitOrderRequest)

        /**
         * The failure is passed as a ProductOfferingRequest, not a Throwable.
         */
        fun handleFailure(failure: ProductOfferingRequest)

        fun cancel()

        /**
         * Builds the order request from the given values.
         */
        fun submitTariffChange(
            contractInfo: ContractInfo?,
            previous: String?,
            selected: String?,
            orderRequest: String?,
            request: OrderDetails?,
            autoRenew: String?,
            attributionCode: String?,
            profile: IProfile?,
            priceBreakdown: PriceBreakdown?,
            serviceOption: ServiceOption?,
            bundleOption: BundleOption?
        ): SubmitOrderRequest
    }

    // Router contract.
    interface Repository : MvpRouter {

        /**
         * The only Repository method that returns ScreenArguments; it reads a Bundle.
         */
        fun parseRequest(request: Bundle): ScreenArguments

        fun fetchTariffData(request: String, insuranceEligible: Boolean): RouteResult

        fun fetchAssetDetails(response: IManageableAsset): RouteResult

        fun fetchEligibility(assetType: String, contractType: String): RouteResult

        fun submitRequest(contractBundle: ContractBundle, contractNumber: String): RouteResult

        /**
         * Returns Unit, as do saveResult, saveSetting, removeCache, refresh and clearCache.
         */
        fun updatePreference(tariffCode: String, billingCycle: String)

        /**
         * Here autoRenew and withInsurance are Strings, while createTariffRequest takes them as
         * Boolean? and Boolean. Callers need to convert between the two forms.
         */
        fun buildChangeRequest(
            tariffCode: String,
            priceBreakdown: PriceBreakdown,
            flag: Boolean,
            profile: IProfile,
            subscriptionId: String,
            changeType: String,
            autoRenew: String,
            bundleOption: Boolean,
            withInsurance: String
        ): RouteResult

        /**
         * Takes twelve parameters, including a nullable amount and a nullable autoRenew.
         */
        fun createTariffRequest(
            title: String,
            price: String,
            assetType: String,
            assetId: String,
            insuranceName: String,
            flag: Boolean,
            tariffCode: String,
            amount: Double?,
            autoRenew: Boolean?,
            selection: TariffSelection,
            withInsurance: Boolean,
            flag2: Boolean
        ): RouteResult

        fun saveResult(response: SubmitOrderRequest, tariffProperties: ContractBundle)

        /**
         * The parameter names are kept exactly as declared, because callers that use named
         * arguments depend on them.
         */
        fun saveSetting(
            asset: String,
            contractType: String,
            TMAdd: Boolean,
            contractInfo: String,
            IndustryTmAddImSubs: String
        )

        fun removeCache(assetId: String)

        fun refresh()

        fun clearCache()

        /**
         * Like buildOrder and buildSubmitRequest, this takes two unnamed Boolean flags, so
         * argument order matters at each call site.
         */
        fun buildPreviewRequest(
            priceBreakdown: PriceBreakdown,
            code: String,
            assetId: String,
            subscriptionId: String,
            changeType: String,
            flag: Boolean,
            flag2: Boolean
        ): RouteResult

        fun buildOrder(
            deviceBundle: DeviceBundle,
            bundleDetails: BundleDetails,
            assetId: String,
            subscriptionId: String,
            tariffCode: String,
            autoRenew: String,
            changeType: String,
            title: String,
            flag: Boolean,
            flag2: Boolean
        ): RouteResult

        /**
         * Takes insurance name, code and asset type alongside the price breakdown, and returns a
         * RouteResult.
         */
        fun buildSubmitRequest(
            priceBreakdown: PriceBreakdown,
            insuranceName: String,
            insuranceCode: String,
            assetType: String,
            assetId: String,
            subscriptionId: String,
            changeType: String,
            autoRenew: String,
            bundleOption: Boolean,
            flag: Boolean,
            flag2: Boolean
        ): RouteResult
    }
}
