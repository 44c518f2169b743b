package app.core

import android.content.Context
import android.view.View
import android.widget.TextView
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView

/**
 * Contact list item that shows an optional text label beside the displayed contact information.
 *
 * @see [com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView]
 */
internal class ActiveContactItemView(context: Context) : ContactListItemView(context) {

    /**
     * The layout must contain active_number_label and the active indicator used below.
     */
    override fun getLayoutId() = R.layout.active_contact_item_layout

    /**
     * Binds [contact] to the hosted [View].
     *
     * @param contact [ContactItemModel] to be displayed by hosted [View].
     */
    fun bindModel(contact: ContactItemModel?) {
        // A null contact passes a null model to the base view.
        super.bindModel(contact?.model)
        // Runs after super.bindModel, so the indicator stays hidden whatever the base class set.
        // Only bindContact with isHighlighted true shows it.
        findViewById<TextView>(CoreR.id.active_indicator).visibility = View.GONE
        findViewById<TextView>(R.id.active_number_label).text = contact?.label
        // With a null contact, the label is visible but has no text.
        findViewById<TextView>(R.id.active_number_label).visibility =
            if (contact?.labelVisible ?: true) View.VISIBLE else View.GONE
    }

    /**
     * Also shows the active indicator when [isHighlighted] is true.
     */
    override fun bindContact(contact: ContactDisplayView.ContactModel, isHighlighted: Boolean) {
        super.bindContact(contact, isHighlighted)
        findViewById<TextView>(CoreR.id.active_indicator).visibility =
            if (isHighlighted) View.VISIBLE else View.GONE

    }

    /**
     * Padding is not applied to this view.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    /**
     * Domain representation of a contact item for [ActiveContactItemView].
     *
     * @property model [ContactDisplayView.ContactModel] model to be displayed by [ActiveContactItemView].
     * @property label Optional label shown beside the contact information.
     * @property labelVisible Whether [label] is shown.
     */
    class ContactItemModel(
        val model: ContactDisplayView.ContactModel,
        internal val label: String?,
        val highlighted: Boolean,
        internal val labelVisible: Boolean
    ) : ContactDisplayView.ContactModel {

        /**
         * Delegates to the wrapped model. The formatted name ignores the normalizer and is just
         * this number.
         */
        override fun getPhoneNumber(): String = model.phoneNumber

        override fun getFormattedName(normalizer: PhoneNumberTool) = getPhoneNumber()

        override fun getIconResId() = 0

        override fun getBundleResId() = 0

        override fun getCategoryIconResId(): Int? = null

        /**
         * Returns an empty string regardless of the label property.
         */
        override fun getLabel() = ""

        override fun hideContactBookInformation() = false
    }
}
