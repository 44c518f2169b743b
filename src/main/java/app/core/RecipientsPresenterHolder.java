/*
 * Implements Marker and only stores the ViewHolder it is given; it declares no methods of its own.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.FrequentRecipientsAdapter;

public final class RecipientsPresenterHolder implements Marker {
    private final FrequentRecipientsAdapter.ViewHolder holder;

    public RecipientsPresenterHolder(FrequentRecipientsAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
