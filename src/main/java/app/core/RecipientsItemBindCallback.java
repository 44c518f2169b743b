/*
 * A Consumer that receives an Object[] and hands it to the static
 * FrequentRecipientsListItemView.bindResults, together with the item view, the animate flag, the
 * recipients list and the hasExpiring flag fixed at construction. The array is cast with no check
 * on its length.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.FrequentRecipientsListItemView;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class RecipientsItemBindCallback implements Consumer {
    private final List recipients;
    private final boolean animate;
    private final boolean hasExpiring;
    private final FrequentRecipientsListItemView itemView;

    /**
     * The constructor takes its arguments in the order view, animate, list, hasExpiring, which
     * differs from the order in which the fields are declared.
     */
    public RecipientsItemBindCallback(FrequentRecipientsListItemView frequentRecipientsListItemView, boolean z, List list, boolean z2) {
        this.itemView = frequentRecipientsListItemView;
        this.animate = z;
        this.recipients = list;
        this.hasExpiring = z2;
    }

    @Override
    public final void accept(Object obj) {
        FrequentRecipientsListItemView.bindResults(this.itemView, this.animate, this.recipients, this.hasExpiring, (Object[]) obj);
    }
}
