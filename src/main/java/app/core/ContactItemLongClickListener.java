/*
 * A long-click listener that delegates to ContactListItemView.onItemLongClicked with the held view
 * and the pressed View. It returns that boolean unchanged, which tells Android whether the long
 * press was consumed.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.contact.ContactListItemView;

public final class ContactItemLongClickListener implements View.OnLongClickListener {
    private final ContactListItemView contactView;

    public ContactItemLongClickListener(ContactListItemView contactListItemView) {
        this.contactView = contactListItemView;
    }

    @Override
    public final boolean onLongClick(View view) {
        return ContactListItemView.onItemLongClicked(this.contactView, view);
    }
}
