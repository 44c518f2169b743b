/*
 * Holds one gateway feature flag with optional per-model flags, mapping its name to an AppFeature
 * through FeatureMap.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity

data class GatewayFeature(val name: String?,
                          val id: Long? = -1,
                          private var feature: AppFeature? = FeatureMap.fromName(name),
                          val description: String? = null,
                          val status: Boolean = false,

                          val models: List<Model>? = null) {

    constructor(feature: AppFeature) : this(feature.name)

    /**
     * Resolves the app feature from the name and stores it.
     */
    fun appFeature(): AppFeature? {
        // Re-resolves from name on every call and overwrites any feature passed in, so a null or
        // unmatched name gives UNDEFINED.
        feature = FeatureMap.fromName(name)
        return feature
    }

}
