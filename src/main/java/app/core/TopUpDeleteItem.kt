/*
 * Value holder for an id and an optional status, with equality, hashing and text built by hand
 * from both fields.
 */
package app.core

class TopUpDeleteItem @JvmOverloads constructor(private val id: String?,
                    private val status: String? = null) {


    override fun equals(other: Any?): Boolean =
            if (this === other) true
            else if (other !is TopUpDeleteItem) false
            else (id == other.id && status == other.status)

    /**
     * Null fields hash as 0, so id=null with status=null gives 0.
     */
    override fun hashCode(): Int =
            31 * (id?.hashCode() ?: 0) + (status?.hashCode() ?: 0)

    override fun toString(): String =
            "TopUpDeleteItem(id=${id}, status=${status})"
}
