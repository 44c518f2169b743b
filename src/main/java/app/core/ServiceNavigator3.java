package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * Factories for intents, views, fragments and screens of the service area. Many parameters are
 * Serializable or share a type, so the compiler cannot catch swapped arguments. Keep argument
 * order exactly as declared.
 */
public interface ServiceNavigator3 {
    boolean isEnabled();

    ValueSink getNavigationModel();

    StatusCallback2 createFlowModel();

    Intent createBackIntent(Context fromActivity);

    ScrollableTab createProductWidget(Context context, ProductCategory category);

    Intent createRouteIntent(Context fromActivity, String remoteId);

    /**
     * Seven parameters, five of them String: identifier, status name and service status are easy
     * to swap.
     */
    Intent createProductIntent(Context fromActivity, ProductCategory category, String remoteId, String identifier, HashMap<String, String> uuidMap, String subscriptionServiceStatusName, String serviceStatus);

    Intent createProductDetailIntent(Context context, ProductCategory category);

    /**
     * Four Serializable parameters in a row: role, launch mode and method are checked only at run
     * time.
     */
    Intent createScheduledIntent(Context fromActivity, DateTime date, Serializable role, Serializable launchMode, Serializable method, String tariffId);

    Intent createSettingsIntent(Context fromActivity);

    Intent createInfoIntent(Context fromActivity);

    Intent createHelpIntent(Context context);

    Intent createOverviewIntent(Context fromActivity);

    Intent createContactIntentForRole(Context context, ProductCategory serviceCategory, String serviceRemoteId, UserRole2 userRole, ContactDisplayView.Contact partyId);

    Intent createContactIntent(Context context);

    /**
     * The destination is given as a class name String, so a renamed class fails only at run time.
     */
    Intent createIntentWithExtras(Context fromActivity, String destinationClassName, Serializable launchMode, Serializable method, Serializable serviceCategory, Serializable serviceLabel);

    /**
     * Nine parameters, seven of them Serializable: argument order is the only safeguard.
     */
    Intent createFullIntent(Context fromActivity, String destinationClassName, Serializable identifier, Serializable extras, Serializable providerId, Serializable role, Serializable providerIdentifier, Serializable launchMode, Serializable method);

    /**
     * Nine parameters, seven of them Serializable, with a String class name: mistakes surface only
     * at run time.
     */
    Intent createExtendedIntent(Context fromActivity, String destinationClassName, Serializable launchMode, Serializable method, Serializable role, Serializable serviceCategory, Serializable partyId, Serializable serviceLabel, Serializable id);

    View createHeaderView(Context fromActivity);

    View createFooterView(Context fromActivity);

    IPlansUpgradeCard createUpgradeCard(Context context, String offeringPlanIdentifier, String type, String tariffId, String tariffIdentifier);

    BaseFragment createProductFragment(String productFragmentTag, ProductCategory serviceCategory, Boolean serviceProviderIdentifier);

    AddonDataView<IService> createServiceList(Context context);

    AnimatableItem createAssetModel(Context fromActivity, String identifier, String serviceLabel);

    BaseActivity2 createTitledFragment(Serializable destinationClassName, String name, Serializable fullIntent);

    BaseActivity2 createIndexedFragment(Serializable name, int destinationFragmentSerializable);

    BaseActivity2<?> createChildFragment(BaseFragment fromFragment, Serializable name, String role, String launchMode, Serializable method, int launchModeSerializable);

    BaseActivity2 createFragment(Serializable name);

    BaseActivity2 createViewFragment(Serializable name, BaseFragment method);

    BaseActivity2 createParentFragment(Serializable name, BaseFragment method);

    BaseActivity2 createFragmentByName(String name);

    BaseActivity2 createFragmentForId(String fragmentId);

    ChatEvent createCompleteScreen(Context context, String screenId, String serviceName, String serviceParent1Identifier, String serviceId, String serviceParent3Identifier, String productNumber, String completeScreenNamePathId, String pathName);

    ChatEvent createSelectionScreen(Context context, String offeringPlanIdentifier, String subscriptionId);

    ChatEvent createConfigScreen(Context context, String productNumber, String serviceId, UsageType usageType, ScreenId iId);

    ChatEvent createDetailedScreen(Context context, String productNumber, String serviceId, String serviceIdentifier, String displayName, ScreenId iId, boolean isBase);

    ChatEvent createCheckScreen(Context context, String serviceName, String serviceParent1Identifier, String serviceId, boolean screenId);

    ChatEvent createCheckoutScreen(Context fragment, String serviceName, String serviceParent1Identifier, String serviceId, String fragmentId, boolean fragmentIdManual);

    ChatEvent createPlanScreen(Context context, String offeringPlanId, String conversationName);

    ChatEvent createPlanDetailScreen(Context context, String offeringPlanId, String conversationName, String planDetailScreenId);

    ChatEvent createOfferScreen(Context context, String identifier);

    ChatEvent createDataScreen(Context context, String productNumber, String upgradeDataScreenId, Serializable dataConversationId);

    ChatEvent createOfferDetailsScreen(Context context, String productNumber, String offerDetailsId);

    ChatEvent createOfferOptionsScreen(Context context, String content, String description, String productNumber, ScreenId typeScreenId);

    ChatEvent createServiceDetailScreen(Context context);

    ChatEvent createServiceScreen(Context context, String serviceScreenId);

    ChatEvent createManageScreen(Context context, String serviceId);

    ChatEvent createInfoScreen(Context context);

    ChatEvent createEmptyScreen(Context context);

    ChatEvent createTariffScreen(Context context, String productNumber, String serviceId, String stringExtra, String providerIdentifier, String productNumberStringId, boolean isAsset1);

    ChatEvent createTariffSummaryScreen(Context context, String productNumber, String sourceName, String screenTitle, String dataDetailScreenPath, boolean dataDetailScreenPathId);

    ChatEvent createScreenWithIds(Context context, String serviceName, String serviceLabelIdentifier);

    ChatEvent createScreenWithData(Context context, String productNumber, String stringExtra, Serializable bundleId);

    ListItem<OfferPlan> createOfferPlanObservable(OfferPlan offer);

    int getRequestCode();
}
