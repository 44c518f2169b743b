/*
 * Says which contact numbers a customer has and how a dialog should look in each case. BOTH and
 * NONE show the contact label and the exception-number option, the single-number cases hide both,
 * and NONE has no button text.
 */
package app.core

enum class ContactNumberType(
    val type: String,
    val btnTextId: Int?,
    val contactLabelVisible: Boolean,
    val exceptionNumberOptionVisible: Boolean
) {
    BOTH(
        "Both",
        ProductTypeResourceIds.StringRes.dialog_both,
        true,
        true
    ),
    PRIVATE(
        "private",
        ProductTypeResourceIds.StringRes.dialog_private_number,
        false,
        false
    ),
    BUSINESS(
        "business",
        ProductTypeResourceIds.StringRes.dialog_business_number,
        false,
        false
    ),
    /**
     * The button text id is null here, so any reader of btnTextId must handle null.
     */
    NONE(
        "none",
        null,
        true,
        true
    )
}
