/*
 * Converts strings back to IMagentaUpgrade.Type and MagentaOfferEligibility constants by exact,
 * case-sensitive comparison with each constant's name().
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

public final class MagentaUpgradeUtils {
    /**
     * Linear scan over values(). An unmatched or null string returns null, where valueOf would
     * throw instead.
     */
    public static IMagentaUpgrade.Type getMagentaUpgradeTypefromString(String str) {
        for (IMagentaUpgrade.Type type : IMagentaUpgrade.Type.values()) {
            if (type.name().equals(str)) {
                return type;
            }
        }
        return null;
    }

    public static IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibilityTypefromString(String str) {
        for (IMagentaUpgrade.MagentaOfferEligibility magentaOfferEligibility : IMagentaUpgrade.MagentaOfferEligibility.values()) {
            if (magentaOfferEligibility.name().equals(str)) {
                return magentaOfferEligibility;
            }
        }
        return null;
    }
}
