/*
 * Reads a VAS service's description and its name/value characteristics. The has* checks only test
 * whether a characteristic with a given name exists, while getCharacteristicValue returns that
 * characteristic's value.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

object VasServiceChecks {

    fun hasDescription(service: VasService): Boolean {
        // Both null and an empty string count as having no description.
        return service.description != null && service.description!!.isNotEmpty()
    }

    fun hasVoicemailActive(service: VasService): Boolean {
        var hasProperty = false

        // A null characteristics list is treated the same as an empty one, and the result is
        // false.
        if (service.serviceCharacteristics == null) return hasProperty

        for (property in service.serviceCharacteristics) {
            // Only the name is checked, so a characteristic named "isVoicemailActive" makes this
            // true even when its value is false or null.
            if (property != null && property.name != null && property.name == "isVoicemailActive") {
                hasProperty = true
                break
            }
        }
        return hasProperty
    }

    fun hasSecBeforeForwarding(service: VasService): Boolean {
        var hasSecBeforeFw = false

        if (service.serviceCharacteristics == null) return hasSecBeforeFw

        for (property in service.serviceCharacteristics) {
            if (property != null && property.name != null && property.name == "secBefFw") {
                hasSecBeforeFw = true
                break
            }
        }
        return hasSecBeforeFw
    }

    fun hasTargetPhoneNum(service: VasService): Boolean {
        var hasProperty = false

        if (service.serviceCharacteristics == null) return hasProperty

        for (property in service.serviceCharacteristics) {
            if (property != null && property.name != null && property.name == "targetPhoneNum") {
                hasProperty = true
                break
            }
        }
        return hasProperty
    }

    /**
     * Returns the value of the first characteristic whose name matches. It returns null when the
     * list is null, when no name matches, or when characteristicName is null, because null entries
     * and null names are skipped.
     */
    fun getCharacteristicValue(characteristicName: String?, service: VasService): String? {

        if (service.serviceCharacteristics == null) return null

        for (property in service.serviceCharacteristics) {
            if (property != null && property.name != null && property.name == characteristicName) {
                // The matching characteristic's value can itself be null, which callers cannot
                // tell apart from no match.
                return property.value;
            }
        }
        return null
    }
}
