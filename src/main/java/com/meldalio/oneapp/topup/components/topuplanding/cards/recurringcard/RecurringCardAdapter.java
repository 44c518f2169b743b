/*
 * Adapter for the recurring top-ups card. It is also the view the presenter drives. The
 * constructor injects mTopUpBuilder and attaches this adapter to it. bindToLifecycle hands
 * lifecycle events to the presenter. The presenter's showEmpty and showRecurrings calls rebuild
 * the whole item list and then notify the list. showLoading and hideLoading change nothing on this
 * card.
 */
package com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard;

import android.content.Context;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;
import com.meldalio.oneapp.topup.di.TopUpComponent;

import java.util.ArrayList;
import java.util.List;

import app.core.FooterItem;
import app.core.HeaderItem;
import app.core.LifecycleEvent;
import app.core.ListItem;
import app.core.R;
import app.core.RatingCardAdapter;
import app.core.RecurringContract;
import app.core.ServiceLocator;
import app.core.TopUpScreens;
import app.core.TopUpViewBuilder;
import io.reactivex.Observable;

/**
 * The top-up landing's card of the recurring top-ups: its title, and a row of each recurring
 * top-up that the presenter loads (RecurringContactItem).
 */
public class RecurringCardAdapter extends BaseCardListAdapter implements RatingCardAdapter, RecurringContract.RecurringView {

    public TopUpScreens mTopUpBuilder;
    protected RecurringContract.RecurringPresenter presenter;

    /**
     * mTopUpBuilder is null until the injection, so the injection must come before attachView.
     */
    public RecurringCardAdapter(Context context) {
        super(context);
        ((TopUpComponent) ServiceLocator.getComponent()).inject(this);
        ((TopUpViewBuilder) mTopUpBuilder).attachView(this);
    }

    @Override
    public List<ListItem> createInitialItems() {
        List<ListItem> items = new ArrayList<>();
        items.add(new HeaderItem<>(context.getString(R.string.topup__recurring__title)));
        items.add(new FooterItem());
        return items;
    }

    /**
     * This calls the presenter directly, so setPresenter must have run before it.
     */
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(RecurringContract.RecurringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
        // An empty result resets the card to just the header and footer, which drops any rows
        // shown before.
        setItems(createInitialItems());
        notifyDataSetChanged();
    }

    /** The title, the rows, then the card's footer. */
    @Override
    public void showRecurrings(List<ListItem> list) {
        List<ListItem> items = createInitialItems();
        // Index 1 is just after the header. With two rows, the header is at 0, the rows are at 1
        // and 2, and the footer is at 3.
        items.addAll(1, list);
        setItems(items);
        notifyDataSetChanged();
    }
}
