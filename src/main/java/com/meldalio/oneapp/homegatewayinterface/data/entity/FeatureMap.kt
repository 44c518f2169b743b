package com.meldalio.oneapp.homegatewayinterface.data.entity

import app.core.FeatureCondition

object FeatureMap {

    /**
     * Map that return AppFeature for the given string.
     * @returns AppFeature
     */
    fun fromName(name: String?): AppFeature {
        // Null, unknown or differently cased names all fall back to UNDEFINED.
        return AppFeature.values().find { it.fName == name } ?: AppFeature.UNDEFINED
    }

    /**
     * Checks if a feature is available. The availability of a feature is determined using the CMS gateway configuration configured for the user.
     * @param HGWfeatures List of gateway app features
     * @param operator OR / AND condition
     */
    fun isAvailable(HGWfeatures: Collection<GatewayFeature>, operator: FeatureCondition.Operator = FeatureCondition.Operator.AND, vararg features: AppFeature): Boolean {

        val listAvailableFeatures = arrayListOf<AppFeature>()
        var retVal = false

        for (feature in features) {
            // appFeature() re-resolves each gateway feature from its name on every check.
            if (HGWfeatures.any { feature == it.appFeature() }) {

                if (operator == FeatureCondition.Operator.OR) {
                    // OR succeeds on the first requested feature the gateway offers.
                    return true
                }

                listAvailableFeatures.add(feature)
            }
        }

        // If all the flags are available, then feature can be shown
        if (operator == FeatureCondition.Operator.AND && features.size == listAvailableFeatures.size) {
            // With AND and no features passed, 0 == 0 makes this true.
            return true
        }

        // retVal is never changed, so every other case is false, including OR with no features.
        return retVal
    }
}
