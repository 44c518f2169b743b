package app.core

/**
 * NONE has no button text, so btnTextId can be null. The contact label and exception option show
 * only for BOTH and NONE.
 */
enum class ContactNumberType(
    val type: String,
    val btnTextId: Int?,
    val contactLabelVisible: Boolean,
    val exceptionNumberOptionVisible: Boolean
) {
    BOTH(
        "Both",
        ResourceIds9.StringRes.dialog_both,
        true,
        true
    ),
    PRIVATE(
        "private",
        ResourceIds9.StringRes.dialog_private_number,
        false,
        false
    ),
    BUSINESS(
        "business",
        ResourceIds9.StringRes.dialog_business_number,
        false,
        false
    ),
    NONE(
        "none",
        null,
        true,
        true
    )
}
