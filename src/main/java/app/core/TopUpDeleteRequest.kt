/*
 * Wraps an optional list of TopUpDeleteItem. Equality and hashing delegate to the list, which
 * compares its items through their own equals.
 */
package app.core

class TopUpDeleteRequest(private val topupHistoryItems: List<TopUpDeleteItem>?) {

    override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other !is TopUpDeleteRequest) false
            else (topupHistoryItems == other.topupHistoryItems)

    override fun hashCode(): Int =
            topupHistoryItems?.hashCode() ?: 0

    override fun toString(): String =
            "TopUpDeleteObject(topupHistoryItems=${topupHistoryItems})"
}
