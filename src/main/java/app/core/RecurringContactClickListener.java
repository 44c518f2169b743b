/*
 * Click listener that pairs a card view holder with one contact entry. Each click then passes that
 * exact entry to the holder's static onItemClicked handler. The clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter;

public final class RecurringContactClickListener implements View.OnClickListener {
    private final RecurringCardAdapter.ViewHolder holder;
    private final RecurringContactItem.ContactItemData contactItem;

    public RecurringContactClickListener(RecurringCardAdapter.ViewHolder holder, RecurringContactItem.ContactItemData contactItemData) {
        this.holder = holder;
        this.contactItem = contactItemData;
    }

    @Override
    public final void onClick(View view) {
        RecurringCardAdapter.ViewHolder.onItemClicked(this.holder, this.contactItem);
    }
}
