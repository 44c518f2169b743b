/*
 * Builds the first rows of the enter-number card: a title header, one number-entry row drawn from
 * the topup_enter_number_item layout, then a footer; the addFrequentRecipient flag is fixed when
 * the adapter is constructed.
 */
package com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard;

import android.content.Context;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.FooterItem;
import app.core.HeaderItem;
import app.core.ListItem;
import app.core.R;
import app.core.RatingCardAdapter;
import app.core.TopUpScreens;

/**
 * The top-up landing's card for topping up a number; addFrequentRecipient tells whether the number may join the frequent recipients.
 */
public class EnterPhoneNumberCardAdapter extends BaseCardListAdapter implements RatingCardAdapter {

    public TopUpScreens mTopUpBuilder;

    protected final boolean addFrequentRecipient;

    public EnterPhoneNumberCardAdapter(Context context, boolean addFrequentRecipient) {
        super(context);
        this.addFrequentRecipient = addFrequentRecipient;
    }

    @Override
    public List<ListItem> createInitialItems() {
        // The list is new on each call, so a caller can add to it without changing rows it was
        // given earlier.
        List<ListItem> items = new ArrayList<>();
        items.add(new HeaderItem<>(context.getString(R.string.topup__enter_number__title)));
        ListItem<Void> number = new ListItem<>(null, true);
        // The layout id serves as the row's view type, which sets this row apart from the header
        // and footer.
        number.setViewType(R.layout.topup_enter_number_item);
        items.add(number);
        items.add(new FooterItem());
        return items;
    }
}
