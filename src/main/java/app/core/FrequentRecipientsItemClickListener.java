/*
 * A click listener that calls the static FrequentRecipientsListItemView.onItemClicked with the
 * held item view. It ignores the tapped View, so any child the listener is attached to triggers
 * the same call.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.FrequentRecipientsListItemView;

public final class FrequentRecipientsItemClickListener implements View.OnClickListener {
    private final FrequentRecipientsListItemView itemView;

    public FrequentRecipientsItemClickListener(FrequentRecipientsListItemView frequentRecipientsListItemView) {
        this.itemView = frequentRecipientsListItemView;
    }

    @Override
    public final void onClick(View view) {
        FrequentRecipientsListItemView.onItemClicked(this.itemView);
    }
}
