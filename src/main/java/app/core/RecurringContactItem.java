/*
 * List item model for one recurring top-up. It uses a fixed layout shown at full width and wraps a
 * ContactItemData, which supplies the texts and contact details that the contact display widget
 * reads.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;

public final class RecurringContactItem extends BaseItemViewModel<RecurringContactItem.ContactItemData> {

    /**
     * Immutable-by-use record of one entry's display data; the widget gets labels and numbers from
     * it through the ContactInfo getters.
     */
    public static final class ContactItemData implements ContactDisplayView.ContactInfo {
        protected String id;
        protected String label;
        protected String targetPhoneNumber;
        protected String payableText;
        protected String recurringText;
        protected String phoneNumber;
        /**
         * One-based place of the entry in the list built by the presenter.
         */
        protected int position;

        /**
         * Argument order differs from field order: recurring text comes before payable text here.
         */
        public ContactItemData(String id, String label, String targetPhoneNumber, String recurringText, String payableText, String phoneNumber, int position) {
            this.id = id;
            this.label = label;
            this.targetPhoneNumber = targetPhoneNumber;
            this.recurringText = recurringText;
            this.payableText = payableText;
            this.phoneNumber = phoneNumber;
            this.position = position;
        }

        public final String getId() {
            return this.id;
        }

        public final String getPayableText() {
            return this.payableText;
        }

        public final String getRecurringText() {
            return this.recurringText;
        }

        public final int getPosition() {
            return this.position;
        }

        @Override
        public final Integer getBundleResId() {
            // Returns 0 rather than null, unlike the category icon below.
            return 0;
        }

        @Override
        public final Integer getCategoryIconResId() {
            // Recurring entries carry no category icon.
            return null;
        }

        @Override
        public final Integer getIconResId() {
            // Every entry shows the same generic contact icon.
            return R.drawable.contact_icon;
        }

        @Override
        public final String getLabel() {
            return this.label;
        }

        @Override
        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        @Override
        public final String getFormattedName(PhoneNumberTool phoneNumberTool) {
            // Formats the stored phone number with the given tool, passing null for both extra
            // arguments.
            return phoneNumberTool.format(getPhoneNumber(), null, null);
        }

        @Override
        public final boolean hideContactBookInformation() {
            // Contact book details are never hidden for these entries.
            return false;
        }
    }

    public RecurringContactItem(ContactItemData contactItemData) {
        super(contactItemData);
        setLayoutResId(R.layout.recurring_contact_item);
        setFullWidth(true);
        setBackgroundResId(R.id.contact_bundle);
    }
}
