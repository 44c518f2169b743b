/*
 * A click listener that passes both the held ContactListItemView and the tapped View to the static
 * ContactListItemView.onItemClicked, so the item view handles its own taps.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.contact.ContactListItemView;

public final class ContactItemClickListener implements View.OnClickListener {
    private final ContactListItemView contactView;

    public ContactItemClickListener(ContactListItemView contactListItemView) {
        this.contactView = contactListItemView;
    }

    @Override
    public final void onClick(View view) {
        ContactListItemView.onItemClicked(this.contactView, view);
    }
}
