/*
 * Builds a card whose first rows are only a title header and a footer; the RecipientsSource it is
 * given is fixed at construction.
 */
package com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients;

import android.content.Context;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.FooterItem;
import app.core.HeaderItem;
import app.core.ListItem;
import app.core.R;
import app.core.RatingCardAdapter;
import app.core.RecipientsSource;

/**
 * The top-up landing's card of the frequent recipients, for the landing that holds it.
 */
public class FrequentRecipientsAdapter extends BaseCardListAdapter implements RatingCardAdapter {

    /**
     * The source is set once in the constructor and is never replaced.
     */
    protected final RecipientsSource recipientsSource;

    public FrequentRecipientsAdapter(Context context, RecipientsSource recipientsSource) {
        super(context);
        this.recipientsSource = recipientsSource;
    }

    @Override
    public List<ListItem> createInitialItems() {
        // Each call returns a new list with the header first and the footer last, so rows added
        // later belong between the two.
        List<ListItem> items = new ArrayList<>();
        items.add(new HeaderItem<>(context.getString(R.string.topup__frequent_recipients__title)));
        items.add(new FooterItem());
        return items;
    }
}
