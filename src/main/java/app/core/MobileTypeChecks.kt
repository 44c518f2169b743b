/*
 * Sorts product categories into two groups by checking them against a fixed set of categories.
 */
package app.core

class MobileTypeChecks {
    companion object {
        /**
         * Returns true for mobile internet, postpaid, prepaid, hybrid and subscription-service
         * categories, and false for any other.
         */
        fun isMobileSubscription(productCategory: ProductCategory): Boolean {
            return productCategory == ProductCategory.MOBILE_INTERNET ||
                    productCategory == ProductCategory.MOBILE_POSTPAID ||
                    productCategory == ProductCategory.MOBILE_PREPAID ||
                    productCategory == ProductCategory.SUBSCRIPTION_SERVICE ||
                    productCategory == ProductCategory.MOBILE_HYBRID
        }

        /**
         * Returns true for mobile phones, routers, 4G routers, smartwatches and fixed phones.
         */
        fun isHomeDevice(productCategory: ProductCategory): Boolean {
            return productCategory == ProductCategory.MOBILE_PHONE ||
                    productCategory == ProductCategory.ROUTER ||
                    productCategory == ProductCategory.ROUTER4G ||
                    productCategory == ProductCategory.SMARTWATCH ||
                    productCategory == ProductCategory.FIXED_PHONE ||
                    productCategory == ProductCategory.MOBILE_PHONE
        }
    }
}
