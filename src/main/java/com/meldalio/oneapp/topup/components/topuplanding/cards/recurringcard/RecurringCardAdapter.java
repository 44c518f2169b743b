package com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard;

import android.content.Context;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.FooterItem;
import app.core.HeaderItem;
import app.core.ListItem;
import app.core.R;
import app.core.RatingCardAdapter;

/**
 * The top-up landing's card of the recurring top-ups.
 */
public class RecurringCardAdapter extends BaseCardListAdapter implements RatingCardAdapter {

    public RecurringCardAdapter(Context context) {
        super(context);

    }

    @Override
    public List<ListItem> createInitialItems() {
        List<ListItem> items = new ArrayList<>();
        items.add(new HeaderItem<>(context.getString(R.string.topup__recurring__title)));
        items.add(new FooterItem());
        return items;
    }
}
