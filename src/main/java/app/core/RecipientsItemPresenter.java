/*
 * A list item for a single frequent recipient. It wraps a RecipientsItemState and sets view type
 * FREQUENT_RECIPIENT, as opposed to the card-level FREQUENT_RECIPIENTS. The state carries the
 * product, its index and position, and a pinned flag.
 */
package app.core;

public final class RecipientsItemPresenter extends ListItem<RecipientsItemPresenter.RecipientsItemState> {

    public static final class RecipientsItemState {
        /**
         * Public and mutable; the constructor never sets it, so it starts false.
         */
        public boolean selected;
        protected int index;
        protected int position;
        protected boolean pinned;
        protected ExpiringProduct recipient;

        /**
         * Arguments are product, index, position, pinned; the index and position ints are stored
         * as given, with no range check.
         */
        public RecipientsItemState(ExpiringProduct expiringProduct, int i, int i2, boolean z) {
            this.recipient = expiringProduct;
            this.index = i;
            this.position = i2;
            this.pinned = z;
        }

        public final ExpiringProduct getRecipient() {
            return this.recipient;
        }

        public final int getIndex() {
            return this.index;
        }

        public final int getPosition() {
            return this.position;
        }

        public final boolean isPinned() {
            return this.pinned;
        }
    }

    public RecipientsItemPresenter(RecipientsItemState recipientsItemState) {
        super(recipientsItemState, true);
        setViewType(TopUpResources.Items.FREQUENT_RECIPIENT);
    }
}
