/*
 * Implements the TariffChangeContract.Repository calls as navigation for the offer flow. Some
 * methods start activities, some show dialogs or a bottom sheet, and several return a
 * CmdCardContract view built by a static ProlongationRouter factory from the context and the given
 * arguments. The view builders forward their arguments unchanged and in the same order, so the
 * interface and the factories must keep matching parameter lists. Each injected builder serves one
 * kind of target. The injected ProlongationRouter instance is used only to build a back stack.
 */
package app.core

import androidx.core.app.TaskStackBuilder
import android.content.Context
import android.os.Bundle
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import java.io.Serializable

/**
 * Router that starts activities, dialogs and bottom sheets and builds the views of the flow.
 */
class OfferNavigator(
    context: Context,
    private val intentFactory: ProlongationRouter,
    private val checkoutRouter: HomeBuilder,
    private val dialogRouter: IServiceBuilder,
    private val detailRouter: IPaymentBuilder,
    private val sheetFactory: ChatLauncher,
) : BaseRouter(context), TariffChangeContract.Repository {

    /**
     * Starts the plan success activity with an intent that carries these values.
     */
    override fun saveSetting(
        requestId: String,
        name: String,
        isActive: Boolean,
        accountNumber: String,
        offerId: String,
    ) {
        mContext.startActivity(
            ProlongationRouter.planSuccessIntent(
                mContext,
                requestId,
                name,
                isActive,
                accountNumber,
                offerId,
            )
        )
    }

    /**
     * Returns the device bundle view; price and active may be null and are passed on as they are.
     */
    override fun createTariffRequest(
        ussd: String,
        eligibility: String,
        provider: String,
        operator: String,
        reference: String,
        hasContract: Boolean,
        msisdn: String,
        price: Double?,
        active: Boolean?,
        bundle: BundleOption,
        showSuccess: Boolean,
        showFailure: Boolean,
    ): CmdCardContract = ProlongationRouter.deviceBundleView(
        mContext,
        ussd,
        eligibility,
        provider,
        operator,
        reference,
        hasContract,
        msisdn,
        price,
        active,
        bundle,
        showSuccess,
        showFailure,
    )

    override fun buildSubmitRequest(
        device: DeviceBundle,
        summary: DeviceOffer,
        displayName: String,
        accountNumber: String,
        agreementNumber: String,
        offerId: String,
        description: String,
        priceLabel: String,
        success: Boolean,
        failure: Boolean,
    ): CmdCardContract = ProlongationRouter.deviceDetailView(
        mContext,
        device,
        summary,
        displayName,
        accountNumber,
        agreementNumber,
        offerId,
        description,
        priceLabel,
        success,
        failure,
    )

    /**
     * Builds the plan tariff view; orderReference, currentProduct and key pass straight through,
     * and recurring is the only flag beyond success and failure.
     */
    override fun buildOrder(
        product: PriceBreakdown,
        description: String,
        accountNumber: String,
        agreementNumber: String,
        orderReference: String,
        currentProduct: String,
        offerId: String,
        key: String,
        success: Boolean,
        failure: Boolean,
        recurring: Boolean,
    ): CmdCardContract = ProlongationRouter.planTariffView(
        mContext,
        product,
        description,
        accountNumber,
        agreementNumber,
        orderReference,
        currentProduct,
        offerId,
        key,
        success,
        failure,
        recurring,
    )

    override fun buildPreviewRequest(
        priceData: PriceBreakdown,
        description: String,
        accountNumber: String,
        agreementNumber: String,
        offerId: String,
        success: Boolean,
        failure: Boolean,
    ): CmdCardContract = ProlongationRouter.paymentPeriodSelectorView(
        mContext,
        priceData,
        description,
        accountNumber,
        agreementNumber,
        offerId,
        success,
        failure,
    )

    override fun fetchAssetDetails(asset: IManageableAsset): CmdCardContract =
        ProlongationRouter.identityConfirmationView(mContext, asset)

    override fun fetchEligibility(asset: String, token: String): CmdCardContract =
        ProlongationRouter.personalDetailView(mContext, asset, token)

    /**
     * Builds the delivery address list view from the contract bundle and the token.
     */
    override fun submitRequest(contract: ContractBundle, token: String): CmdCardContract =
        ProlongationRouter.deliveryAddressListView(mContext, contract, token)

    override fun buildChangeRequest(
        asset: String,
        priceData: PriceBreakdown,
        quantity: Boolean,
        profile: IProfile,
        token: String,
        title: String,
        description: String,
        success: Boolean,
        failure: String,
    ): CmdCardContract = ProlongationRouter.consentsView(
        mContext,
        asset,
        priceData,
        quantity,
        profile,
        token,
        title,
        description,
        success,
        failure,
    )

    override fun fetchTariffData(name: String, success: Boolean): CmdCardContract =
        ProlongationRouter.upfrontPaymentMethodView(mContext, name, success)

    override fun clearCache() {
        // Only starts the activity that checkoutRouter builds for this context.
        mContext.startActivity(checkoutRouter.build(mContext))
    }

    override fun removeCache(target: String) {
        // Builds the offer dialog for target and shows it at once.
        dialogRouter.createOfferScreen(mContext, target).show()
    }

    override fun saveResult(product: SubmitOrderRequest, priceData: ContractBundle) {
        // Both arguments are cast to Serializable for the intent, so a runtime type that does not
        // implement it throws ClassCastException here.
        mContext.startActivity(
            detailRouter.createPaymentIntentForSelection(
                mContext,
                product as Serializable,
                priceData as Serializable,
            )
        )
    }

    override fun updatePreference(title: String, message: String) {
        // Shows a check dialog with the given title and message; the last two arguments are the
        // same on every call.
        dialogRouter.createCheckScreen(mContext, title, message, null, true).show()
    }

    /** Opens the bottom sheet with the full screen height. */
    override fun refresh() {
        // sheetFactory creates a new fragment on every call.
        mFragmentCallback.openBottomSheetFragment(
            sheetFactory.createFragment(),
            mContext.resources.displayMetrics.heightPixels,
        )
    }

    /**
     * A null payload returns null without calling the factory; otherwise the back stack is built
     * with the flag set to false.
     */
    override fun parseRequest(payload: Bundle?): TaskStackBuilder? =
        if (payload == null) {
            null
        } else {
            intentFactory.buildBackStack(mContext, payload, false)
        }

}
