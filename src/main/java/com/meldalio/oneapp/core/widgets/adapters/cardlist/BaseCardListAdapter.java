package com.meldalio.oneapp.core.widgets.adapters.cardlist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.AdapterOwner;
import app.core.BaseListAdapter;
import app.core.LanguageService;
import app.core.ListItem;
import app.core.ParentAdapter;
import javax.inject.Inject;

/**
 * One card of a card list: a run of rows that the list adapter shows among the rows of the other
 * cards. The card holds its items and the view factory that creates and binds their views, and
 * reports its own changes to the list adapter at the card's place.
 *
 * When the list adapter takes the card in, a card without a view factory gets one from
 * initItemViewFactory, and a card without items gets those of createInitialItems.
 */
public class BaseCardListAdapter implements AdapterOwner {

    protected final Context context;

    @Inject
    public LanguageService mLanguageService;

    protected final List<ListItem> items = new ArrayList<>();

    protected ParentAdapter listAdapter;

    protected BaseListAdapter viewFactory;

    /**
     * Set by the card once it has shown its first state.
     */
    protected boolean loaded;

    public BaseCardListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setListAdapter(ParentAdapter parentAdapter) {
        this.listAdapter = parentAdapter;
        if (viewFactory == null) {
            initItemViewFactory(context);
        }
        if (items.isEmpty()) {
            setItems(createInitialItems());
        }
    }

    public void initItemViewFactory(Context context) {
        setViewFactory(new BaseListAdapter(context));
    }

    public List<ListItem> createInitialItems() {
        return new ArrayList<>();
    }

    public void setViewFactory(BaseListAdapter viewFactory) {
        this.viewFactory = viewFactory;
    }

    public BaseListAdapter getViewFactory() {
        return viewFactory;
    }

    /**
     * Whether this card makes the views of that view type: by default, whether it holds an item of
     * that type.
     */
    public boolean isViewTypeSupported(int viewType) {
        for (ListItem item : items) {
            if (item.getViewType() == viewType) {
                return true;
            }
        }
        return false;
    }

    public int getItemCount() {
        return items.size();
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the card's items; the caller tells the list adapter which rows changed.
     */
    public void setItems(List<? extends ListItem> list) {
        items.clear();
        items.addAll(list);
    }

    /**
     * Appends an item and tells the list adapter about the new row.
     */
    public void addItem(ListItem item) {
        items.add(item);
        if (listAdapter != null) {
            listAdapter.notifyItemInserted(listAdapter.positionOf(this) + items.size() - 1);
        }
    }

    public void notifyDataSetChanged() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    }
}
