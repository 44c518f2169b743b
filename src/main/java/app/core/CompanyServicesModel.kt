/*
 * An immutable pair of an optional service count and a last-item flag, compared by value.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.service.ServiceCount
import java.util.Objects

class CompanyServicesModel (
        val serviceCount: ServiceCount?, val isLastItem: Boolean) {

    override fun equals(other: Any?) =
            this === other || other is CompanyServicesModel &&
                    Objects.equals(this.serviceCount, other.serviceCount) &&
                    this.isLastItem == other.isLastItem

    /**
     * Consistent with equals. For example, a null count with isLastItem true hashes to 31 * 0 + 1
     * = 1.
     */
    override fun hashCode() = (31 * Objects.hashCode(serviceCount)) +
            (if (isLastItem) 1 else 0)

    override fun toString() = "CompanyServicesModel(serviceCount=$serviceCount," +
            " isLastItem=$isLastItem)"
}
