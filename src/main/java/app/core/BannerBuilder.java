/*
 * Singleton IBannerBuilder that creates the banner module's views, dashboard child adapters,
 * screen intents and deeplink back stacks, and attaches presenters to their views. Most view and
 * intent methods build a new object on each call. provideManageServicesBanner is the only one that
 * parses input: it turns a JSON object into a Banner with Gson. Static helpers create further
 * widgets and intents without an instance. bindServicesListView and bindPlansUpgradeView are
 * instance methods because they pass this builder and its injected collaborators to their
 * interactors. Intent extras use fixed string keys, so the receiving activities must read the same
 * keys.
 */
package app.core;

import com.google.gson.JsonObject;
import androidx.core.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldalio.oneapp.banner.components.bannercarouselcard.BannerCarouselCardView;
import com.meldalio.oneapp.banner.components.campaignpostsuccess.CampaignPostSuccessActivity;
import com.meldalio.oneapp.banner.components.dashboard.DashboardBannerChildAdapter;
import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;
import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;
import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.banner.components.magentaplansupgrade.MagentaPlansUpgradeActivity;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.ServicesListActivity;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.connectservice.ConnectServiceWidget;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget.ServicesListWidget;
import com.meldalio.oneapp.banner.components.magentaupgradesuccess.MagentaUpgradeSuccessActivity;
import com.meldalio.oneapp.banner.components.manageservicebanner.ManageServiceBannerView;
import com.meldalio.oneapp.banner.components.offercard.OfferCardView;
import com.meldalio.oneapp.banner.components.offercarouselcard.OfferCarouselCardView;
import com.meldalio.oneapp.banner.components.tilecard.TileCardView;
import com.meldalio.oneapp.banner.components.tilecarouselcard.TileCarouselCardView;
import com.meldalio.oneapp.bannerinterface.Banner;
import com.meldalio.oneapp.bannerinterface.BannerSlot;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;
import com.meldalio.oneapp.bannerinterface.IMagentaUpgradeRequest;
import com.meldalio.oneapp.bannerinterface.IMarketingCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import javax.inject.Inject;

@Singleton
public class BannerBuilder implements IBannerBuilder {
    public final CampaignBannerManager repository;
    public final PaymentSettings configuration;
    /**
     * Used only by provideManageServicesBanner to turn its JSON argument into a Banner.
     */
    private final Gson gson;
    public final ProfileService dataProvider;
    public final HomeBuilder deeplinkIntentFactory;
    public final LanguageService transformer;
    private final IServiceModelStream serviceModelStream;
    private final IMarketingCmsSettingsProvider marketingCmsSettings;
    /**
     * Passed to the services-list interactor in bindServicesListView.
     */
    protected final ConsentRouterFactory offerStorage;
    /**
     * Wrapped in dagger Lazy, so the IServiceBuilder is only obtained when bindPlansUpgradeView
     * first calls get(); later get() calls return the same instance.
     */
    protected final Lazy<IServiceBuilder> lazyStore;
    public final AnalyticsTracker helper;
    /**
     * Passed to ServicesListPresenter in bindServicesListView.
     */
    private final IServiceCmsSettingsProvider serviceCmsSettings;

    /**
     * BannerBuilderFactory.get() creates instances through this constructor; it only stores the
     * twelve collaborators and does no other work.
     */
    @Inject
    public BannerBuilder(CampaignBannerManager repository, PaymentSettings configuration, Gson gson, ProfileService dataProvider, HomeBuilder deeplinkIntentFactory, LanguageService transformer, IServiceModelStream serviceModelStream, IMarketingCmsSettingsProvider marketingCmsSettings, ConsentRouterFactory offerStorage, Lazy<IServiceBuilder> lazyStore, AnalyticsTracker helper, IServiceCmsSettingsProvider serviceCmsSettings) {
        this.repository = repository;
        this.configuration = configuration;
        this.gson = gson;
        this.dataProvider = dataProvider;
        this.deeplinkIntentFactory = deeplinkIntentFactory;
        this.transformer = transformer;
        this.serviceModelStream = serviceModelStream;
        this.marketingCmsSettings = marketingCmsSettings;
        this.offerStorage = offerStorage;
        this.lazyStore = lazyStore;
        this.helper = helper;
        this.serviceCmsSettings = serviceCmsSettings;
    }

    /**
     * Each provide*Card method returns a new view that is not yet attached, on every call; the
     * caller decides where it goes.
     */
    @Override
    public View provideOfferBannerCard(Context context) {
        return new OfferCardView(context);
    }

    @Override
    public View provideCarouselBannerCard(Context context) {
        return new BannerCarouselCardView(context);
    }

    @Override
    public View provideCarouselTileBannerCard(Context context) {
        return new TileCarouselCardView(context);
    }

    @Override
    public View provideCarouselOfferBannerCard(Context context) {
        return new OfferCarouselCardView(context);
    }

    @Override
    public View provideTileBannerCard(Context context) {
        return new TileCardView(context);
    }

    /**
     * Returns null when offerKey is null or cannot be parsed, so callers must handle a missing
     * view.
     */
    @Override
    public View provideManageServicesBanner(Context context, JsonObject offerKey, String selectedTab) {
        if (offerKey == null) {
            return null;
        }

        Banner banner;
        // Only JsonSyntaxException is caught; it is logged and turned into a null banner instead
        // of propagating.
        try {
            banner = gson.fromJson(offerKey, Banner.class);
        } catch (JsonSyntaxException exception) {
            Logger.error(exception, "Error while we try to parse the manage service details banner model");
            banner = null;
        }
        // This check also covers a null result from fromJson.
        if (banner != null) {
            return new ManageServiceBannerView(context, banner, selectedTab);
        }

        return null;
    }

    @Override
    public Intent provideCampaignPostSuccessScreen(Context context) {
        return new Intent(context, CampaignPostSuccessActivity.class);
    }

    /**
     * Builds a two-entry back stack with the home screen at the bottom and the offer banner screen
     * on top, so pressing back from the offer returns to home instead of leaving the app.
     */
    @Override
    public TaskStackBuilder provideMagentaOfferDetailsScreenDeeplink(Context context, String productOfferId, String userPartyId, String type, String qualification) {
        TaskStackBuilder deeplinkIntentStack = TaskStackBuilder.create(context);
        deeplinkIntentStack.addNextIntent(deeplinkIntentFactory.getHomeIntent(context));
        // All four arguments go in as String extras exactly as given, nulls included.
        Intent intent = new Intent(context, MagentaOffersBannerActivity.class)
                .putExtra("productOfferId", productOfferId)
                .putExtra("userPartyId", userPartyId)
                .putExtra("type", type)
                .putExtra("qualification", qualification);
        deeplinkIntentStack.addNextIntent(intent);
        return deeplinkIntentStack;
    }

    /**
     * The four child providers differ only in the BannerSlot they pass; each call creates a new
     * adapter.
     */
    @Override
    public final RatingCardAdapter provideMagentaOffersChild(Context context) {
        return new DashboardBannerChildAdapter(context, BannerSlot.MAGENTA_OFFERS);
    }

    @Override
    public final RatingCardAdapter providePrimaryChild(Context context) {
        return new DashboardBannerChildAdapter(context, BannerSlot.PRIMARY);
    }

    @Override
    public final RatingCardAdapter provideSecondaryChild(Context context) {
        return new DashboardBannerChildAdapter(context, BannerSlot.SECONDARY);
    }

    @Override
    public final RatingCardAdapter provideTertiaryChild(Context context) {
        return new DashboardBannerChildAdapter(context, BannerSlot.TERTIARY);
    }

    /**
     * Two factories for the same widget: this one takes a full offer object, the next takes only
     * an offer code.
     */
    public static MagentaOffersWidget createOffersWidget(Context context, MagentaOffer offer) {
        return new MagentaOffersWidget(context, offer);
    }

    public static MagentaOffersWidget createOffersWidgetForOffer(Context context, String offerCode) {
        return new MagentaOffersWidget(context, offerCode);
    }

    /**
     * A null request is stored as a null extra. Any non-null request must really be an
     * UpgradeRequest, or the cast throws ClassCastException.
     */
    @Override
    public Intent provideServicesEligibiltyScreen(Context context, IMagentaUpgradeRequest upgradeRequest, String magentaOfferDescription) {
        return new Intent(context, ServicesListActivity.class)
                .putExtra("magentaUpgradeRequest", upgradeRequest == null ? null : (UpgradeRequest) upgradeRequest)
                .putExtra("magentaOfferDescription", magentaOfferDescription);
    }

    /**
     * upgradeServices is copied into a new ArrayList, so a concrete ArrayList goes into the extra
     * whatever List was passed; a null list throws NullPointerException in the ArrayList
     * constructor.
     */
    public static Intent createPlansUpgradeIntent(Context context, UpgradeRequest upgradeRequest, String magentaOfferDescription, List<UpgradeService> upgradeServices, IMagentaUpgrade.MagentaOfferEligibility eligibilityStatus) {
        return new Intent(context, MagentaPlansUpgradeActivity.class)
                .putExtra("magentaUpgradeRequest", upgradeRequest)
                .putExtra("magentaOfferDescription", magentaOfferDescription)
                .putExtra("magentaOfferServicesEligibilityList", new ArrayList<>(upgradeServices))
                .putExtra("magentaOfferEligibilityStatus", eligibilityStatus);
    }

    /**
     * Same extras and keys as createPlansUpgradeIntent, including the null-list rule, but opens
     * the summary screen.
     */
    public static Intent createOfferSummaryIntent(Context context, UpgradeRequest upgradeRequest, String magentaOfferDescription, List<UpgradeService> upgradeServices, IMagentaUpgrade.MagentaOfferEligibility eligibilityStatus) {
        return new Intent(context, MagentaOfferSummaryActivity.class)
                .putExtra("magentaUpgradeRequest", upgradeRequest)
                .putExtra("magentaOfferDescription", magentaOfferDescription)
                .putExtra("magentaOfferServicesEligibilityList", new ArrayList<>(upgradeServices))
                .putExtra("magentaOfferEligibilityStatus", eligibilityStatus);
    }

    /**
     * Leaves out the services list and eligibility status, so those two extras are absent on the
     * summary screen rather than null.
     */
    public static Intent createOfferSummaryIntentSimple(Context context, UpgradeRequest upgradeRequest, String magentaOfferDescription) {
        return new Intent(context, MagentaOfferSummaryActivity.class)
                .putExtra("magentaUpgradeRequest", upgradeRequest)
                .putExtra("magentaOfferDescription", magentaOfferDescription);
    }

    /**
     * Without a services list, the widget receives only the request; the overload below also
     * passes the eligible services.
     */
    public static MagentaServiceWidget createServicesListWidget(Context context, UpgradeRequest upgradeRequest) {
        return new ServicesListWidget(context, upgradeRequest);
    }

    public static MagentaServiceWidget createServicesListWidgetWithServices(Context context, UpgradeRequest upgradeRequest, List<UpgradeService> eligibleServices) {
        return new ServicesListWidget(context, upgradeRequest, eligibleServices);
    }

    public static MagentaServiceWidget createConnectServiceWidget(Context context) {
        return new ConnectServiceWidget(context);
    }

    public static Intent createUpgradeSuccessIntent(Context context, MagentaUpgradeRequestResponse response, IMagentaUpgrade.Type type) {
        return new Intent(context, MagentaUpgradeSuccessActivity.class)
                .putExtra("magentaUpgradeRequestResponse", response)
                .putExtra("type", type);
    }

    /**
     * The router is created from the view's own context, so the view must be able to supply a
     * context when this is called.
     */
    public static void bindOfferView(OffersContract.View view) {
        view.setPresenter(new OffersPresenter(view, new OffersRouter(view.getViewContext())));
    }

    public static void bindUpgradeContractView(MagentaUpgradeContracts.UpgradeContractView view) {
        view.setPresenter(new PlansUpgradeErrorPresenter(view));
    }

    /**
     * Passes this builder and offerStorage to the interactor and the service CMS settings to the
     * presenter; the view's context is read at call time.
     */
    public final void bindServicesListView(ServicesListContract.View view) {
        view.setPresenter(new ServicesListPresenter(view, new ServicesListInteractor(view.getViewContext(), this, offerStorage), this.serviceCmsSettings));
    }

    public static void bindConnectServiceView(ConnectServiceContract.View view) {
        view.setPresenter(new ConnectServicePresenter(view));
    }

    /**
     * lazyStore.get() obtains the IServiceBuilder on first use; any later bind reuses the same
     * instance.
     */
    public final void bindPlansUpgradeView(final PlansUpgradeContracts.PlansUpgradeView view) {
        view.setPresenter(new PlansUpgradeCardPresenter(view, new PlansUpgradeInteractor(view.getViewContext(), this, this.lazyStore.get())));
    }
}
