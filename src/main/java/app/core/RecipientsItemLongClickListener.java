package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.FrequentRecipientsListItemView;

/**
 * A long-press listener that calls FrequentRecipientsListItemView.onItemLongClicked on the
 * adapter's enclosing list item view, reached through this$0. It always returns true, so Android
 * treats every long press as consumed.
 */
public final class RecipientsItemLongClickListener implements View.OnLongClickListener {
    private final FrequentRecipientsListItemView.ContactsAdapter listener;
    private final RecipientsItemPresenter.RecipientsItemState item;

    public RecipientsItemLongClickListener(FrequentRecipientsListItemView.ContactsAdapter contactsAdapter, RecipientsItemPresenter.RecipientsItemState recipientsItemState) {
        this.listener = contactsAdapter;
        this.item = recipientsItemState;
    }

    @Override
    public final boolean onLongClick(View view) {
        FrequentRecipientsListItemView.onItemLongClicked(this.listener.this$0);
        return true;
    }
}
