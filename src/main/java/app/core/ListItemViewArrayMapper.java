/*
 * A stateless mvf shared through INSTANCE. apply casts its argument to Object[] and returns
 * FrequentRecipientsListItemView.zipResults of that array.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.FrequentRecipientsListItemView;

import app.core.mvf;

public final class ListItemViewArrayMapper implements mvf {
    public static final ListItemViewArrayMapper INSTANCE = new ListItemViewArrayMapper();

    @Override
    public final Object apply(Object obj) {
        return FrequentRecipientsListItemView.zipResults((Object[]) obj);
    }
}
