/*
 * Turns a tap on one contact row into a call to ContactsAdapter.onContactClicked, passing that
 * adapter and the RecipientsItemState captured when the listener was created. The tapped View is
 * not passed on, so the item is fixed at bind time and not looked up from the view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.FrequentRecipientsListItemView;
import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.contact.ContactListItemView;

public final class RecipientsItemClickListener implements View.OnClickListener {
    private final ContactListItemView contactView;
    private final FrequentRecipientsListItemView.ContactsAdapter adapter;
    private final RecipientsItemPresenter.RecipientsItemState item;

    public RecipientsItemClickListener(FrequentRecipientsListItemView.ContactsAdapter contactsAdapter, RecipientsItemPresenter.RecipientsItemState recipientsItemState, ContactListItemView contactListItemView) {
        this.adapter = contactsAdapter;
        this.item = recipientsItemState;
        this.contactView = contactListItemView;
    }

    @Override
    public final void onClick(View view) {
        FrequentRecipientsListItemView.ContactsAdapter.onContactClicked(this.adapter, this.item);
    }
}
