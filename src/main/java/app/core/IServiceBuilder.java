/*
 * Collects factories for the service area. Intent methods return one intent to start, and
 * TaskStackBuilder methods return a stack of intents together with its back stack. The remaining
 * methods build views, list models and bottom-sheet fragments.
 */
package app.core;

import androidx.core.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * Factories for intents, views, fragments and screens of the service area. Many parameters are
 * Serializable or share a type, so the compiler cannot catch swapped arguments. Keep argument
 * order exactly as declared.
 */
public interface IServiceBuilder {
    boolean isEnabled();

    ValueSink getNavigationModel();

    FlowStatusDisplay createFlowModel();

    Intent createBackIntent(Context fromActivity);

    ScrollableTab createProductWidget(Context context, ProductCategory category);

    /**
     * Takes only a context and one String remote id, where createProductIntent takes the remote id
     * among several Strings.
     */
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

    /**
     * Unlike most factories here, the role and the party come as their own types rather than as
     * Serializable or String.
     */
    Intent createContactIntentForRole(Context context, ProductCategory serviceCategory, String serviceRemoteId, ServicePrivilege userRole, IManageableAsset partyId);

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

    /**
     * Four String parameters follow the context, so the offering plan id, type, tariff id and
     * tariff identifier can be swapped without a compile error.
     */
    IPlansUpgradeCard createUpgradeCard(Context context, String offeringPlanIdentifier, String type, String tariffId, String tariffIdentifier);

    /**
     * The third argument is a Boolean object, so null compiles as well as true or false.
     */
    BaseFragment createProductFragment(String productFragmentTag, ProductCategory serviceCategory, Boolean serviceProviderIdentifier);

    /**
     * Returns a ContentPaddable, the same type that IPaymentBuilder.observePaymentMethods returns,
     * rather than a View.
     */
    ContentPaddable createServiceList(Context context);

    /**
     * Takes two String arguments, identifier then service label, with nothing to tell them apart
     * at compile time.
     */
    AnimatableItem createAssetModel(Context fromActivity, String identifier, String serviceLabel);

    /**
     * Here the destination class name is a Serializable, not the String the intent factories take.
     */
    BottomSheetFragment createTitledFragment(Serializable destinationClassName, String name, Serializable fullIntent);

    /**
     * Unlike the Serializable name before it, the second argument is a plain int.
     */
    BottomSheetFragment createIndexedFragment(Serializable name, int destinationFragmentSerializable);

    /**
     * Two Strings follow the name, role then launch mode, and an int comes last. This is the only
     * fragment factory declared with a wildcard type argument.
     */
    BottomSheetFragment<?> createChildFragment(BaseFragment fromFragment, Serializable name, String role, String launchMode, Serializable method, int launchModeSerializable);

    /**
     * createFragment, createFragmentByName and createFragmentForId differ in the type of their
     * single argument: Serializable for the first, String for the other two.
     */
    BottomSheetFragment createFragment(Serializable name);

    BottomSheetFragment createViewFragment(Serializable name, BaseFragment method);

    BottomSheetFragment createParentFragment(Serializable name, BaseFragment method);

    BottomSheetFragment createFragmentByName(String name);

    BottomSheetFragment createFragmentForId(String fragmentId);

    /**
     * Eight String parameters follow the context, so any two can trade places without a compile
     * error.
     */
    TaskStackBuilder createCompleteScreen(Context context, String screenId, String serviceName, String serviceParent1Identifier, String serviceId, String serviceParent3Identifier, String productNumber, String completeScreenNamePathId, String pathName);

    TaskStackBuilder createSelectionScreen(Context context, String offeringPlanIdentifier, String subscriptionId);

    /**
     * This is the only factory here that takes a UsageType, and its last argument is a ScreenId.
     */
    TaskStackBuilder createConfigScreen(Context context, String productNumber, String serviceId, UsageType usageType, ScreenId iId);

    TaskStackBuilder createDetailedScreen(Context context, String productNumber, String serviceId, String serviceIdentifier, String displayName, ScreenId iId, boolean isBase);

    /**
     * The last argument is a boolean, not a String id.
     */
    TaskStackBuilder createCheckScreen(Context context, String serviceName, String serviceParent1Identifier, String serviceId, boolean screenId);

    /**
     * The first parameter accepts any Context, and four Strings and then a boolean follow it.
     */
    TaskStackBuilder createCheckoutScreen(Context fragment, String serviceName, String serviceParent1Identifier, String serviceId, String fragmentId, boolean fragmentIdManual);

    TaskStackBuilder createPlanScreen(Context context, String offeringPlanId, String conversationName);

    /**
     * Takes the same two Strings as createPlanScreen, plus a third for the detail screen id.
     */
    TaskStackBuilder createPlanDetailScreen(Context context, String offeringPlanId, String conversationName, String planDetailScreenId);

    TaskStackBuilder createOfferScreen(Context context, String identifier);

    /**
     * The last id is a Serializable, unlike the two Strings before it.
     */
    TaskStackBuilder createDataScreen(Context context, String productNumber, String upgradeDataScreenId, Serializable dataConversationId);

    TaskStackBuilder createOfferDetailsScreen(Context context, String productNumber, String offerDetailsId);

    /**
     * Three Strings (content, description, product number) come before the ScreenId, and content
     * and description are easy to swap.
     */
    TaskStackBuilder createOfferOptionsScreen(Context context, String content, String description, String productNumber, ScreenId typeScreenId);

    TaskStackBuilder createServiceDetailScreen(Context context);

    TaskStackBuilder createServiceScreen(Context context, String serviceScreenId);

    TaskStackBuilder createManageScreen(Context context, String serviceId);

    TaskStackBuilder createInfoScreen(Context context);

    TaskStackBuilder createEmptyScreen(Context context);

    /**
     * Five Strings and a trailing boolean follow the context.
     */
    TaskStackBuilder createTariffScreen(Context context, String productNumber, String serviceId, String stringExtra, String providerIdentifier, String productNumberStringId, boolean isAsset1);

    TaskStackBuilder createTariffSummaryScreen(Context context, String productNumber, String sourceName, String screenTitle, String dataDetailScreenPath, boolean dataDetailScreenPathId);

    TaskStackBuilder createScreenWithIds(Context context, String serviceName, String serviceLabelIdentifier);

    /**
     * Two Strings are followed by a Serializable, which the compiler accepts for almost any value.
     */
    TaskStackBuilder createScreenWithData(Context context, String productNumber, String stringExtra, Serializable bundleId);

    /**
     * Needs no Context, only the OfferPlan, and returns a ListItem typed by OfferPlan.
     */
    ListItem<OfferPlan> createOfferPlanObservable(OfferPlan offer);

    int getRequestCode();
}
