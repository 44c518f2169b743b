/*
 * Static translations between app enums and analytics-style string keys, plus lookups over
 * consumption groups and profiles. Every mapper except getStatusName returns null both for a null
 * input and for any constant without a case, so callers must handle null. hasUnlimitedData and
 * isMagentaOneAsset turn any exception into false. getRemainingPercentage2 falls back to 0.0 when
 * nothing matches.
 */
package app.core;

import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.BundleType;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.List;

public final class ServiceEnumMapper {

    /**
     * Returns the name() of the matching AnalyticsCategory constant; for example, TV gives the
     * name of fixedTV and ICT_CLOUD gives that of b2bICT.
     */
    public static String toProductKey(ProductCategory category) {
        if (category == null) {
            return null;
        }

        switch (category) {
            case FIXED_VOICE:
                return AnalyticsCategory.fixedVoice.name();
            case FIXED_INTERNET:
                return AnalyticsCategory.fixedInternet.name();
            case TV:
                return AnalyticsCategory.fixedTV.name();
            case MOBILE_INTERNET:
                return AnalyticsCategory.mobileInternet.name();
            case MOBILE_POSTPAID:
                return AnalyticsCategory.mobilePostpaid.name();
            case MOBILE_HYBRID:
                return AnalyticsCategory.mobileHybrid.name();
            case MOBILE_PREPAID:
                return AnalyticsCategory.mobilePrepaid.name();
            case SUBSCRIPTION_SERVICE:
                return AnalyticsCategory.subscriptionService.name();
            case ROUTER:
                return AnalyticsCategory.router.name();
            case ROUTER4G:
                return AnalyticsCategory.router4g.name();
            case FIXED_PHONE:
                return AnalyticsCategory.fixedPhone.name();
            case SMARTWATCH:
                return AnalyticsCategory.smartwatch.name();
            case MOBILE_PHONE:
                return AnalyticsCategory.mobilePhone.name();
            case ICT_CLOUD:
                return AnalyticsCategory.b2bICT.name();
            default:
                return null;
        }
    }

    /**
     * status must not be null, since a switch on a null enum throws NullPointerException. The
     * result is the status name of the SubscriptionStatus chosen per case, and statuses without a
     * case give UNKNOWN's name.
     */
    public static String getStatusName(IService.Status status, String serviceStatus) {
        switch (status) {
            case ACTIVE:
                // Only the exact, case-sensitive string Pending_suspended turns ACTIVE into
                // SCHEDULED_FOR_FREEZE; null, empty or any other text, such as pending_suspended,
                // stays ACTIVE.
                return serviceStatus == null || serviceStatus.isEmpty() || !serviceStatus.equals("Pending_suspended")
                        ? SubscriptionStatus.ACTIVE.getSubscriptionServiceStatusName()
                        : SubscriptionStatus.SCHEDULED_FOR_FREEZE.getSubscriptionServiceStatusName();
            case SUSPENDED:
                return SubscriptionStatus.SUSPENDED.getSubscriptionServiceStatusName();
            case PENDING_TERMINATE:
                return SubscriptionStatus.FROZEN.getSubscriptionServiceStatusName();
            case PENDING_ACTIVE:
                return SubscriptionStatus.BEING_DELIVERED.getSubscriptionServiceStatusName();
            default:
                return SubscriptionStatus.UNKNOWN.getSubscriptionServiceStatusName();
        }
    }

    /**
     * Reverse of toProductKey for the keys listed; b2bICT has no case and yields null, so
     * ICT_CLOUD does not survive a round trip.
     */
    public static ProductCategory fromProductKey(AnalyticsCategory key) {
        if (key == null) {
            return null;
        }

        switch (key) {
            case fixedVoice:
                return ProductCategory.FIXED_VOICE;
            case fixedInternet:
                return ProductCategory.FIXED_INTERNET;
            case fixedTV:
                return ProductCategory.TV;
            case mobileInternet:
                return ProductCategory.MOBILE_INTERNET;
            case mobilePostpaid:
                return ProductCategory.MOBILE_POSTPAID;
            case mobileHybrid:
                return ProductCategory.MOBILE_HYBRID;
            case mobilePrepaid:
                return ProductCategory.MOBILE_PREPAID;
            case subscriptionService:
                return ProductCategory.SUBSCRIPTION_SERVICE;
            case router:
                return ProductCategory.ROUTER;
            case router4g:
                return ProductCategory.ROUTER4G;
            case fixedPhone:
                return ProductCategory.FIXED_PHONE;
            case smartwatch:
                return ProductCategory.SMARTWATCH;
            case mobilePhone:
                return ProductCategory.MOBILE_PHONE;
            default:
                return null;
        }
    }

    /**
     * Returns the name() of the matching UserRole constant; for example, SUPER_ADMIN gives
     * superAdmin's name, and null or an unlisted role gives null.
     */
    public static String toRoleKey(ServicePrivilege role) {
        if (role == null) {
            return null;
        }

        switch (role) {
            case ADMIN:
                return UserRole.admin.name();
            case SUPER_ADMIN:
                return UserRole.superAdmin.name();
            case POWER_USER:
                return UserRole.powerUser.name();
            case USER:
                return UserRole.user.name();
            case READ_ONLY:
                return UserRole.readOnly.name();
            case OWNER:
                return UserRole.owner.name();
            default:
                return null;
        }
    }

    /**
     * Returns the name() of the matching OfferTypeKey; null or an unlisted type gives null.
     */
    public static String toOfferTypeKey(OfferGroupsInfo.Type category) {
        if (category == null) {
            return null;
        }

        switch (category) {
            case DATA:
                return OfferTypeKey.data.name();
            case ROAMING:
                return OfferTypeKey.roaming.name();
            case VOICE:
                return OfferTypeKey.voice.name();
            case MESSAGES:
                return OfferTypeKey.messages.name();
            case EXTRA:
                return OfferTypeKey.extra.name();
            case TV:
                return OfferTypeKey.tv.name();
            case UNITS:
                return OfferTypeKey.units.name();
            default:
                return null;
        }
    }

    /**
     * Reverse of toOfferTypeKey, except that units, fixdata, speed and any other unlisted key
     * yield null.
     */
    public static OfferGroupsInfo.Type fromOfferTypeKey(OfferTypeKey key) {
        if (key == null) {
            return null;
        }
        switch (key) {
            case data:
                return OfferGroupsInfo.Type.DATA;
            case roaming:
                return OfferGroupsInfo.Type.ROAMING;
            case voice:
                return OfferGroupsInfo.Type.VOICE;
            case messages:
                return OfferGroupsInfo.Type.MESSAGES;
            case extra:
                return OfferGroupsInfo.Type.EXTRA;
            case tv:
                return OfferGroupsInfo.Type.TV;
            default:
                return null;
        }
    }

    /**
     * Maps offer labels onto the same OfferTypeKey names that toOfferTypeKey uses, with FIXDATA
     * and SPEED adding the fixdata and speed keys.
     */
    public static String toOfferLabelKey(OfferGroup.Label label) {
        if (label == null) {
            return null;
        }
        switch (label) {
            case FIXDATA:
                return OfferTypeKey.fixdata.name();
            case DATA:
                return OfferTypeKey.data.name();
            case ROAMING:
                return OfferTypeKey.roaming.name();
            case VOICE:
                return OfferTypeKey.voice.name();
            case MESSAGES:
                return OfferTypeKey.messages.name();
            case EXTRA:
                return OfferTypeKey.extra.name();
            case SPEED:
                return OfferTypeKey.speed.name();
            case TV:
                return OfferTypeKey.tv.name();
            default:
                return null;
        }
    }

    /**
     * Only onetime and recurring map to a category; a null or any other key gives null.
     */
    public static OfferGroup.Category fromCategoryKey(OfferCategoryKey key) {
        if (key == null) {
            return null;
        }
        switch (key) {
            case onetime:
                return OfferGroup.Category.ONE_TIME;
            case recurring:
                return OfferGroup.Category.RECURRING;
            default:
                return null;
        }
    }

    /**
     * Returns true as soon as a DATA group's first consumption has a max value of exactly -1;
     * later consumptions in a group are never inspected. For example, groups [VOICE max -1, DATA
     * max 500, DATA max -1] skip VOICE, pass over 500 and return true at the third group.
     */
    public static boolean hasUnlimitedData(List<ConsumptionGroup> consumptionGroupList) {
        try {
            if (consumptionGroupList != null && consumptionGroupList.size() != 0) {
                for (ConsumptionGroup consumptionGroup : consumptionGroupList) {
                    if (consumptionGroup.getType() == ConsumptionGroup.Type.DATA && consumptionGroup.getConsumptions() != null && consumptionGroup.getConsumptions().size() != 0) {
                        if (consumptionGroup.getConsumptions().get(0) != null && consumptionGroup.getConsumptions().get(0).getMax() != null) {
                            // The value is compared after doubleValue(), so an integer -1 and a
                            // decimal -1.0 both count as unlimited.
                            if ((consumptionGroup.getConsumptions().get(0).getMax().getValue() != null) && (consumptionGroup.getConsumptions().get(0).getMax().getValue().doubleValue() == -1D)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception while walking the list, for example from a null group, is reported as
            // false instead of propagating.
            return false;
        }
        return false;
    }

    /**
     * Returns the first consumption's remaining percentage from the first group whose type equals
     * type, or 0.0 when the list is null or empty or no group matches.
     */
    public static Float getRemainingPercentage2(List<ConsumptionGroup> consumptionGroupList, ConsumptionGroup.Type type) {
        Float result = 0.0f;
        if (consumptionGroupList != null && consumptionGroupList.size() != 0) {
            for (ConsumptionGroup consumptionGroup : consumptionGroupList) {
                if (consumptionGroup.getType() == type) {
                    if (consumptionGroup.getConsumptions() != null && consumptionGroup.getConsumptions().size() != 0) {
                        if (consumptionGroup.getConsumptions().get(0) != null) {
                            result = consumptionGroup.getConsumptions().get(0).getRemainingPercentage();
                        }
                    }
                    // The break sits inside the type match, so only the first matching group is
                    // read. If its consumptions are null or empty, the result stays 0.0 even when
                    // a later group of that type has data.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * True only when assetId names a manageable asset of activeProfile whose bundle id belongs to
     * a bundle of type MAGENTA_1; every missing input or failed lookup gives false.
     */
    public static boolean isMagentaOneAsset(String assetId, Profile activeProfile) {
        try {
            if (assetId == null || assetId.isEmpty()) {
                return false;
            }
            if (activeProfile == null) {
                return false;
            }
            if (activeProfile.getManageableAssets().size() == 0) {
                return false;
            }
            String bundleId = null;
            // The loop does not stop at a match, so when several assets share assetId, the last
            // one's bundle id is used.
            for (ManageableAsset asset : activeProfile.getManageableAssets()) {
                if (asset.getId().equals(assetId)) {
                    bundleId = asset.getBundleId();
                }
            }
            if (bundleId == null) {
                return false;
            }
            if (activeProfile.getBundles().size() == 0) {
                return false;
            }
            for (Bundle bundle : activeProfile.getBundles()) {
                // For example, an asset with bundle id B1 returns true only if some bundle has id
                // B1 and type MAGENTA_1; an id match with another type keeps searching.
                if (bundle.getId().equals(bundleId) && bundle.getType() == BundleType.MAGENTA_1) {
                    return true;
                }
            }
        } catch (Exception ex) {
            // a failed lookup counts as not a Magenta 1 asset
        }
        return false;
    }

}
