/*
 * Picks a ContactNumberType from the business and private numbers.
 */
package app.core

class ContactTypeMapper {
    companion object {
        fun resolveContactType(businessNumber: String?, privateNumber: String?): ContactNumberType {

            // The literal "0" counts as no number, the same as null, but an empty string still
            // counts as a number.
            val isBusinessNumberAvailable = businessNumber != null && businessNumber != "0"
            val isPrivateNumberAvailable = privateNumber != null && privateNumber != "0"

            // Example: business "123" with private "0" gives BUSINESS, and null with null gives
            // NONE.
            return when {
                isBusinessNumberAvailable && isPrivateNumberAvailable -> ContactNumberType.BOTH
                !isBusinessNumberAvailable && !isPrivateNumberAvailable -> ContactNumberType.NONE
                isBusinessNumberAvailable -> ContactNumberType.BUSINESS
                else -> ContactNumberType.PRIVATE
            }
        }
    }

}
