/*
 * Routes the contract prolongation flow: it builds the intent and back stack that open
 * BuyContractActivity. Its companion offers static factories for the flow's card views,
 * bottom-sheet fragments and success-screen intent. Screen data travels as intent extras and
 * fragment argument bundles under fixed string keys, so each factory's keys must match what its
 * target reads. The companion factories use none of the injected dependencies, and @JvmStatic lets
 * Java callers reach them without an instance.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider
import com.meldalio.oneapp.cmd.contractprolongation.components.buycontract.BuyContractActivity
import com.meldalio.oneapp.cmd.contractprolongation.components.cartsummary.elements.CartSummaryDetailFragment
import com.meldalio.oneapp.cmd.contractprolongation.components.consents.ConsentsView
import com.meldalio.oneapp.cmd.contractprolongation.components.createautocompletedeliveryaddress.CreateAutoCompleteDeliveryAddressFragment
import com.meldalio.oneapp.cmd.contractprolongation.components.createdeliveryaddress.CreateDeliveryAddressFragment
import com.meldalio.oneapp.cmd.contractprolongation.components.deliveryaddresslist.DeliveryAddressListView
import com.meldalio.oneapp.cmd.contractprolongation.components.devicebundlelist.DeviceBundleView
import com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.DeviceDetailView
import com.meldalio.oneapp.cmd.contractprolongation.components.identityconfirmation.IdentityConfirmationView
import com.meldalio.oneapp.cmd.contractprolongation.components.paymentperiod.PaymentPeriodSelectorView
import com.meldalio.oneapp.cmd.contractprolongation.components.personaldetail.PersonalDetailView
import com.meldalio.oneapp.cmd.contractprolongation.components.success.PlanSuccessActivity
import com.meldalio.oneapp.cmd.contractprolongation.components.tariffplan.PlanTariffView
import com.meldalio.oneapp.cmd.contractprolongation.components.upfrontpaymentmethod.UpfrontPaymentMethodView
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named
import dagger.Provides

/**
 * Lazy-wrapped dependencies are resolved on their first get() call, so intentFactory is created
 * only when buildBackStack first runs and is reused afterwards.
 */
class ProlongationRouter @Inject constructor(
    val planListRepository: Lazy<OfferingRepository>,
    val deviceRepository: Lazy<OfferingStreams>,
    val eventTracker: LanguageService,
    val intentFactory: Lazy<HomeBuilder>,
    val configRepository: Lazy<IServiceBuilder>,
    val localeProvider: ProfileService,
    val cmdSettingsProvider: CmsSettingsProvider,
    @Named("CoreCipherTool") val cipherTool: AnalyticsConfig,
    val servicePreferences: Lazy<IServicePreferences>,
    val productMapper: CheckoutEventLogger,
    val serviceCmsSettings: IServiceCmsSettingsProvider,
    val featureToggles: PaymentService,
    val paymentSettings: IPaymentSettingsProvider,
    val orderRepository: Lazy<IPaymentBuilder>,
    val profileProvider: PhoneNumberTool,
    val authSettings: IAuthSettingsProvider,
    val secureStorage: SecureStorage,
    val trackingHelper: ChatLauncher,
    val resourceProvider: ChatSession,
    val helpAndSupportSettings: Lazy<IHelpAndSupportSettingsProvider>
) : ProlongationNavigator {

    /**
     * The home intent is added first and BuyContractActivity second, so Back from the contract
     * screen lands on home; the caller still has to start the returned builder.
     */
    fun buildBackStack(context: Context, extras: Bundle, isDeepLinkFlag: Boolean): TaskStackBuilder =
        TaskStackBuilder.create(context).apply {
            addNextIntent(intentFactory.get().createHomeIntent(context))
            val mainIntent = Intent(context, BuyContractActivity::class.java)
            // Copies every entry from extras into the main intent.
            mainIntent.putExtras(extras)
            // Added after putExtras, so this value overrides any is_deep_link_flag already in
            // extras.
            mainIntent.putExtra("is_deep_link_flag", isDeepLinkFlag)
            addNextIntent(mainIntent)
        }

    override fun provideContractPlanListScreen(
        context: Context,
        id: String,
        serviceCategory: Serializable,
        planName: String,
        monthlyAmount: Double?,
        isFromDeeplink: Boolean
    ): Intent {
        val extras = Bundle()
        extras.putString("extra.sid", id)
        // Stored as its toString text, so the receiving screen gets a String, not the Serializable
        // object.
        extras.putString("extra.serCategory", serviceCategory.toString())
        extras.putString("extra.planName", planName)
        // With a null amount the key is omitted; with 25.0 the bundle holds
        // extra.currentPlanAmount = 25.0.
        monthlyAmount?.let {
            extras.putDouble("extra.currentPlanAmount", monthlyAmount)
        }
        // enableAlternateFlow true selects DEEPLINK_PLAN_LIST_ALTERNATE, and false selects
        // DEEPLINK_PLAN_LIST; the setting is read on each call.
        extras.putSerializable(
            "extra.deeplinkFlow",
            if (cmdSettingsProvider.cmdCmsSettings.enableAlternateFlow) DeeplinkFlow.DEEPLINK_PLAN_LIST_ALTERNATE else DeeplinkFlow.DEEPLINK_PLAN_LIST
        )
        // This entry point always sends extra.eligible as false, whatever the inputs.
        extras.putBoolean("extra.eligible", false)
        val intent = Intent(context, BuyContractActivity::class.java)
        intent.putExtras(extras)
        // Set on the intent after putExtras rather than in the bundle, the same way buildBackStack
        // passes this key.
        intent.putExtra("is_deep_link_flag", isFromDeeplink)
        return intent
    }

    companion object {
        /**
         * Passes all thirteen arguments to DeviceBundleView in the order received.
         */
        @JvmStatic
        fun deviceBundleView(
            context: Context,
            seleniumId: String,
            headline: String,
            description: String,
            deeplink: String,
            status: String,
            productionImageUrl: Boolean,
            id: String,
            ctaText: Double?,
            deviceCard: Boolean?,
            bundle: BundleOption,
            flag: Boolean,
            extendField: Boolean
        ): DeviceBundleView =
            DeviceBundleView(
                context,
                seleniumId,
                headline,
                description,
                deeplink,
                status,
                productionImageUrl,
                id,
                ctaText,
                deviceCard,
                bundle,
                flag,
                extendField
            )

        /**
         * Reorders arguments for the constructor: category moves to second place, and bundle and
         * offer follow status, ahead of hyperlink and productionImageUrl.
         */
        @Suppress("LongParameterList")
        @JvmStatic
        fun deviceDetailView(
            context: Context,
            bundle: DeviceBundle,
            offer: DeviceOffer,
            category: String,
            seleniumId: String,
            headline: String,
            description: String,
            deeplink: String,
            status: String,
            hyperlink: Boolean,
            productionImageUrl: Boolean
        ): DeviceDetailView = DeviceDetailView(
            context,
            category,
            seleniumId,
            headline,
            description,
            deeplink,
            status,
            bundle,
            offer,
            hyperlink,
            productionImageUrl
        )

        /**
         * Forwards all twelve arguments unchanged and in order.
         */
        @JvmStatic
        fun planTariffView(
            context: Context,
            offer: PriceBreakdown,
            category: String,
            serCategory: String,
            planName: String,
            headline: String,
            description: String,
            deeplink: String,
            status: String,
            hyperlink: Boolean,
            productionImageUrl: Boolean,
            flag: Boolean
        ): PlanTariffView =
            PlanTariffView(
                context,
                offer,
                category,
                serCategory,
                planName,
                headline,
                description,
                deeplink,
                status,
                hyperlink,
                productionImageUrl,
                flag
            )

        /**
         * Reorders one argument: offer is passed after description instead of second.
         */
        @JvmStatic
        fun paymentPeriodSelectorView(
            context: Context,
            offer: PriceBreakdown,
            category: String,
            serCategory: String,
            headline: String,
            description: String,
            hyperlink: Boolean,
            productionImageUrl: Boolean
        ): PaymentPeriodSelectorView =
            PaymentPeriodSelectorView(
                context,
                category,
                serCategory,
                headline,
                description,
                offer,
                hyperlink,
                productionImageUrl
            )

        /**
         * Hands the IManageableAsset to the view under the parameter name seleniumId.
         */
        @JvmStatic
        fun identityConfirmationView(
            context: Context,
            seleniumId: IManageableAsset
        ): IdentityConfirmationView = IdentityConfirmationView(
            context,
            seleniumId
        )

        /**
         * hyperlink and deeplink are both Strings here and are forwarded in that order.
         */
        @JvmStatic
        fun personalDetailView(
            context: Context,
            hyperlink: String,
            deeplink: String
        ): PersonalDetailView =
            PersonalDetailView(context, hyperlink, deeplink)

        /**
         * Forwards every argument in the order received; the IProfile arrives as headline and the
         * PriceBreakdown as id.
         */
        @Suppress("LongParameterList")
        @JvmStatic
        fun consentsView(
            context: Context,
            serCategory: String,
            id: PriceBreakdown,
            productionImageUrl: Boolean,
            headline: IProfile,
            description: String,
            category: String,
            deeplink: String,
            hyperlink: Boolean,
            status: String
        ): ConsentsView =
            ConsentsView(
                context,
                serCategory,
                id,
                productionImageUrl,
                headline,
                description,
                category,
                deeplink,
                hyperlink,
                status
            )

        @JvmStatic
        fun upfrontPaymentMethodView(
            context: Context,
            category: String,
            id: Boolean
        ): UpfrontPaymentMethodView =
            UpfrontPaymentMethodView(context, category, id)

        /**
         * Passes category and serCategory straight to the view.
         */
        @JvmStatic
        fun deliveryAddressListView(
            context: Context,
            category: ContractBundle,
            serCategory: String
        ): DeliveryAddressListView =
            DeliveryAddressListView(context, category, serCategory)

        //Fragments
        @JvmStatic
        fun deviceFeaturesFragment(
            serCategory: String,
            category: List<String>,
            seleniumId: String
        ): BottomSheetFragment<*> =
            MarketingDescriptionFragment().also { fragment ->
                Bundle().also { bundle ->
                    bundle.putString("EXTRA_DEVICE_TITLE", serCategory)
                    // serCategory fills the device title key and seleniumId the marketing
                    // description key.
                    bundle.putString("EXTRA_MARKETING_DESCRIPTION", seleniumId)
                    // category must be an ArrayList at runtime; any other List implementation
                    // fails this cast with ClassCastException.
                    bundle.putStringArrayList("EXTRA_DEVICE_FEATURES", category as ArrayList<String>)
                    fragment.arguments = bundle
                }
            }

        /**
         * category must also implement Serializable, or the cast inside fails with
         * ClassCastException.
         */
        @JvmStatic fun cartSummaryDetailFragment(category: PriceBreakdown): BottomSheetFragment<*> =
            CartSummaryDetailFragment().also { fragment ->
                Bundle().also { bundle ->
                    bundle.putSerializable("CartSummaryDetailFragment.product", category as Serializable)
                    fragment.arguments = bundle
                }
            }

        /**
         * description becomes extra.serviceId, deeplink the address count and headline the
         * cpBundle; the ContractBundle must be Serializable for the cast to pass.
         */
        @JvmStatic fun createDeliveryAddressFragment(
            description: String,
            headline: ContractBundle,
            deeplink: Int
        ): BottomSheetFragment<*> =
            CreateDeliveryAddressFragment().also { fragment ->
                Bundle().also { bundle ->
                    bundle.putString("extra.serviceId", description)
                    bundle.putInt("extra.addressesCount", deeplink)
                    bundle.putSerializable("extra.cpBundle", headline as Serializable)
                    fragment.arguments = bundle
                }
            }

        /**
         * Uses the same three keys and casts as createDeliveryAddressFragment but builds the
         * autocomplete fragment, so both screens receive identically shaped arguments.
         */
        @JvmStatic fun createAutoCompleteDeliveryAddressFragment(
            description: String,
            headline: ContractBundle,
            deeplink: Int
        ): BottomSheetFragment<*> =
            CreateAutoCompleteDeliveryAddressFragment().also { fragment ->
                Bundle().also { bundle ->
                    bundle.putString("extra.serviceId", description)
                    bundle.putInt("extra.addressesCount", deeplink)
                    bundle.putSerializable("extra.cpBundle", headline as Serializable)
                    fragment.arguments = bundle
                }
            }

        /**
         * Maps id to extra.msisdn, error to extra.description, productionImageUrl to
         * extra.isAlreadyProlonged, hyperlink to extra.orderTrackingNumber and deeplink to
         * extra.orderId. No flags are set, so the launch behaviour follows the context that starts
         * it.
         */
        @JvmStatic
        fun planSuccessIntent(
            context: Context,
            id: String,
            error: String,
            productionImageUrl: Boolean,
            hyperlink: String,
            deeplink: String
        ): Intent =
            Intent(context, PlanSuccessActivity::class.java).apply {
                putExtra("extra.msisdn", id)
                putExtra("extra.description", error)
                putExtra("extra.isAlreadyProlonged", productionImageUrl)
                putExtra("extra.orderTrackingNumber", hyperlink)
                putExtra("extra.orderId", deeplink)
            }
    }
}
