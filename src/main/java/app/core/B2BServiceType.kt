/*
 * Names the three business service groups, and each one supplies its own display string, analytics
 * category and JSON name through the abstract methods below. Callers use the constant to look up
 * labels and analytics values rather than switching on it.
 */
package app.core

enum class B2BServiceType {
    /**
     * Gson maps this constant to "fixedServices", and getSerializedNameValue returns the same text
     * written by hand, so the two must be changed together.
     */
    @SerializedName("fixedServices")
    B2B_FIXED {
        override fun getStringResId() = ProductTypeResourceIds.StringRes.fixed_services
        override fun mapToAnalyticsCategory() = AnalyticsCategory.b2bFixed
        override fun getSerializedNameValue() = "fixedServices"
    },
    @SerializedName("mobileServices")
    B2B_MOBILE {
        override fun getStringResId() = ProductTypeResourceIds.StringRes.mobile_services
        override fun mapToAnalyticsCategory() = AnalyticsCategory.b2bMobile
        override fun getSerializedNameValue() = "mobileServices"
    },
    @SerializedName("ictCloudServices")
    B2B_ICT {
        override fun getStringResId() = ProductTypeResourceIds.StringRes.ict_cloud_services
        override fun mapToAnalyticsCategory() = AnalyticsCategory.b2bICT
        override fun getSerializedNameValue() = "ictCloudServices"
    };

    abstract fun getStringResId() : Int
    abstract fun mapToAnalyticsCategory() : AnalyticsCategory
    /**
     * Returns the JSON name as a plain string for code that needs it outside Gson.
     */
    abstract fun getSerializedNameValue() : String
}
