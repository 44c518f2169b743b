/*
 * Adapts ContactDisplayListener onto a ContactListItemView. Each onContactDisplayChanged call goes
 * unchanged, with its State and boolean, to that view's handleContactDisplayChanged, so the view
 * reacts to its own display changes.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.contact.ContactListItemView;

public final class ContactDisplayCallback implements ContactDisplayListener {
    private final ContactListItemView contactView;

    public ContactDisplayCallback(ContactListItemView contactListItemView) {
        this.contactView = contactListItemView;
    }

    @Override
    public final void onContactDisplayChanged(ContactDisplayView.State state, boolean z) {
        this.contactView.handleContactDisplayChanged(state, z);
    }
}
