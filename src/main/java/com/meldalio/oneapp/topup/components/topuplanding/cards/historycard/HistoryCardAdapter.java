/*
 * Drives a card list of history rows through loading, content, empty and error layouts, plus a
 * multi-select mode for deleting rows. The presenter calls the view methods (showLoading,
 * showItems, showNoItems, showError, appendItems). Each one rebuilds the inherited items list with
 * setItems and then sends explicit range notifications to listAdapter, anchored at the header's
 * position, or the placeholder's while no header is shown. Selection state is split between the
 * selectionMode field and each row's selected and selectable flags in HistoryItem.Data, and is
 * mirrored to the host's menu and delete action and to the SelectionIndicator. The inner
 * ItemViewFactory creates and binds row views and routes taps and long presses back into this
 * adapter and its presenter.
 */
package com.meldalio.oneapp.topup.components.topuplanding.cards.historycard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.listitems.HistoryCardListItemView;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.listitems.LoadMoreButtonView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import app.core.BaseListAdapter;
import app.core.ErrorContract;
import app.core.ErrorItemModel;
import app.core.FooterItem;
import app.core.HeaderItem;
import app.core.HistoryCardContract;
import app.core.HistoryCardHost;
import app.core.HistoryItem;
import app.core.HistoryItemClickHandler;
import app.core.HistoryItemLongClickListener;
import app.core.InjectField;
import app.core.LifecycleEvent;
import app.core.ListDiffConfig;
import app.core.ListItem;
import app.core.LoadMoreItem;
import app.core.LoadingIndicator;
import app.core.SelectionIndicator;
import app.core.PageView;
import app.core.PlaceholderItem;
import app.core.SelectionActionListener;
import app.core.SelectionMenuListener;
import app.core.ServiceLocator;
import app.core.ShimmerItem;
import app.core.TextItem;
import app.core.ThrottledClickListener;
import com.meldalio.oneapp.topup.di.TopUpComponent;
import app.core.TopUpDeleteItem;
import app.core.TopUpDeleteRequest;
import app.core.TopUpResources;
import app.core.TopUpScreens;
import app.core.TopUpViewBuilder;
import app.core.ViewPresenter;

public class HistoryCardAdapter extends BaseCardListAdapter implements PageView, HistoryCardContract.HistoryView, ErrorContract {

    /**
     * Fixed at construction; when false, taps never toggle selection and long presses never start
     * it.
     */
    private final boolean selectable;
    /**
     * Snapshot filled by showContent with the current entries minus header and load-more items,
     * and replayed by showEmpty through showItems.
     */
    private final List<ListItem> visibleItems = new ArrayList<>();
    /**
     * Filled by the injector call in the constructor, so it is null until then.
     */
    @InjectField
    public TopUpScreens mTopUpBuilder;
    protected HistoryCardContract.Presenter presenter;
    /**
     * First entry of the initial and loading layouts; it marks where the header goes until a
     * header is in the list, so index lookups fall back to it.
     */
    private PlaceholderItem placeholderItem;
    /**
     * Created in createInitialItems but only placed in the list by showItems, showNoItems and
     * showError.
     */
    protected HeaderItem headerItem;
    /**
     * The last hasMore passed to showItems, reused by showEmpty when it rebuilds the snapshot.
     */
    private boolean hasMoreItems;
    private final HistoryCardHost host;
    private final SelectionIndicator selectionHelper;
    /**
     * True while multi-select is active; syncItemSelection copies it into every row's selectable
     * flag.
     */
    private boolean selectionMode;

    public static void refreshSelectionButton(HistoryCardAdapter adapter) {
        adapter.updateSelectionButton();
    }

    public static boolean isSelectable(HistoryCardAdapter adapter) {
        return adapter.selectable;
    }

    public static boolean isSelectionMode(HistoryCardAdapter adapter) {
        return adapter.selectionMode;
    }

    /**
     * Sets only the flag, with no menu or indicator change; the result is always true.
     */
    public static boolean enableSelectionMode(HistoryCardAdapter adapter) {
        adapter.selectionMode = true;
        return true;
    }

    public static void notifyItemSelection(HistoryCardAdapter adapter, List<ListItem> list) {
        adapter.syncItemSelection(list, true);
    }

    @Override
    public void setPresenter(ViewPresenter viewPresenter) {
        presenter = (HistoryCardContract.Presenter) viewPresenter;
    }

    /**
     * Injection has to run before attachView, because mTopUpBuilder is only assigned by the
     * injector. The loading indicator is cast to SelectionIndicator, so a caller passing one that
     * does not implement it gets a ClassCastException.
     */
    public HistoryCardAdapter(Context context, HistoryCardHost cardHost, LoadingIndicator loadingIndicator, boolean selectable) {
        super(context);
        ((TopUpComponent) ServiceLocator.getComponent()).injectHistoryCardAdapter(this);
        ((TopUpViewBuilder) mTopUpBuilder).attachView(this);
        this.host = cardHost;
        this.selectionHelper = (SelectionIndicator) loadingIndicator;
        this.selectable = selectable;
    }

    @Override
    public final void initItemViewFactory(Context viewContext) {
        // ItemViewFactory is an inner class, so each factory reaches this adapter's presenter and
        // selection state.
        setViewFactory(new ItemViewFactory(viewContext));
    }

    @Override
    public final List<ListItem> createInitialItems() {
        // The initial layout has five entries: placeholder, three shimmer rows and a footer. The
        // header is prepared as sticky with no view style, but it is not added here.
        List<ListItem> items = new ArrayList<>();

        headerItem = new HeaderItem(mLanguageService.getString(TopUpResources.Strings.historyTitle, new Object[0]));
        headerItem.setSticky(true);
        headerItem.setViewStyle(ListItem.ViewStyle.NONE);

        placeholderItem = new PlaceholderItem();
        placeholderItem.setSticky(true);

        items.add(placeholderItem);
        items.add(new ShimmerItem());
        items.add(new ShimmerItem());
        items.add(new ShimmerItem());
        items.add(new FooterItem());

        return items;
    }

    @Override
    public final void showContent() {
        // Collects every current entry except header and load-more items, then switches to the
        // loading layout. Excluding those two lets showEmpty pass the snapshot to showItems, which
        // adds its own header and load-more, without duplicating them.
        visibleItems.clear();
        for (ListItem item : items) {
            if (!(item instanceof HeaderItem) && !(item instanceof LoadMoreItem)) {
                visibleItems.add(item);
            }
        }
        showLoading();
    }

    @Override
    public final void showEmpty() {
        showItems(visibleItems, hasMoreItems);
    }

    @Override
    public final void showLoading() {
        // The first call only sets loaded, because the list already holds the layout from
        // createInitialItems. Later calls swap in the same five entries and notify from the
        // anchor. For example, with the anchor at 2 and six old entries, seven positions from 2
        // are removed and five are inserted at 2.
        if (loaded) {
            int change = listAdapter.contains(headerItem) ? listAdapter.indexOf(headerItem) : listAdapter.indexOf(placeholderItem);
            int removedItems = items.size();

            List<ListItem> newItems = new ArrayList<>();
            newItems.add(placeholderItem);
            newItems.add(new ShimmerItem());
            newItems.add(new ShimmerItem());
            newItems.add(new ShimmerItem());
            newItems.add(new FooterItem());
            setItems(newItems);

            listAdapter.notifyItemRangeRemoved(change, removedItems + 1);
            listAdapter.notifyItemRangeInserted(change, 5);
        }
        loaded = true;
    }

    @Override
    public final CharSequence getErrorTitle() {
        return mLanguageService.getString(TopUpResources.Strings.errorTitle, new Object[0]);
    }

    @Override
    public final CharSequence getErrorMessage() {
        return mLanguageService.getString(TopUpResources.Strings.errorMessage, new Object[0]);
    }

    @Override
    public final void onRetry() {
        presenter.reload();
    }

    @Override
    public final CharSequence getEmptyText() {
        return mLanguageService.getString(TopUpResources.Strings.emptyText, new Object[0]);
    }

    /**
     * Replaces everything from the header down with the header, the given items and,
     * if more items are available, a load-more button.
     */
    @Override
    public final void showItems(List<ListItem> items, boolean hasMore) {
        // Anchor is the header's position when it is shown, otherwise the placeholder's; every
        // state layout starts there.
        int headerIndex = listAdapter.contains(headerItem) ? listAdapter.indexOf(headerItem) : listAdapter.indexOf(placeholderItem);
        // The items parameter shadows the field, so this.items is the old list and items is the
        // new rows.
        int removedItems = this.items.size();
        hasMoreItems = hasMore;

        // The diff starts one past the anchor, so the header itself is never diff-checked.
        listAdapter.getDiffConfig().setStartIndex(headerIndex + 1);

        // Example: anchor 0, three rows, hasMore true gives header at 0, rows at 1 to 3 and
        // load-more at 4, which is headerIndex + items.size() + 1 and is notified separately
        // below.
        List<ListItem> newItems = new ArrayList<>();
        newItems.add(headerItem);
        newItems.addAll(items);
        if (hasMore) {
            // Clicking the button calls requestNextPage, which asks the presenter for the next
            // page; appendItems later relies on this item being the last entry.
            newItems.add(new LoadMoreItem(new LoadMoreItem.Data(mLanguageService.getString(TopUpResources.Strings.loadMoreText, new Object[0]), mLanguageService.getString(TopUpResources.Strings.loadMoreLoadingText, new Object[0]), v -> requestNextPage(this))));
        }
        setItems(newItems);

        listAdapter.notifyItemRangeRemoved(headerIndex, removedItems + 1); // remove old items, changing to content or empty
        listAdapter.notifyItemRangeInserted(headerIndex, items.size() + 1); // header and the new items
        if (hasMore) {
            listAdapter.notifyItemRangeInserted(headerIndex + items.size() + 1, 1); // add the LoadMore button item.
        }

    }

    @Override
    public final void showNoItems() {
        int index;

        // The lookup throws Resources.NotFoundException when the header is absent, which sends
        // control to the placeholder fallback.
        try {
            index = listAdapter.indexOf(headerItem);
        } catch (Resources.NotFoundException e) {
            // the header is not in the list yet, so the placeholderItem holds its position
            index = listAdapter.indexOf(placeholderItem);
        }

        ListDiffConfig diffConfig = listAdapter.getDiffConfig();
        diffConfig.setStartIndex(index + 1); //we go +1, to NOT include the header in the diff check

        List<ListItem> list = new ArrayList<>();
        list.add(headerItem);
        // Same text and emptyItem view type as createEmptyItem builds.
        list.add(new TextItem(mLanguageService.getString(TopUpResources.Strings.emptyText, new Object[0]), TopUpResources.ViewTypes.emptyItem));
        list.add(new FooterItem());
        setItems(list);

        listAdapter.notifyItemRemoved(index + 1); //the item at header + 1 gets removed.
        listAdapter.notifyItemRangeInserted(index + 1, 1); //now our single empty item is at header + 1
    }

    /**
     * Shows the error item
     */
    @Override
    public final void showError() {
        // Anchors on the placeholder alone, unlike showItems, so it expects the placeholder to be
        // in the list, as it is in the loading layout.
        int index = listAdapter.indexOf(placeholderItem);
        int removedItems = items.size();

        listAdapter.getDiffConfig().setStartIndex(index + 1);

        List<ListItem> list = new ArrayList<>();
        list.add(headerItem);
        // The error row's retry action calls reloadHistory, which asks the presenter to reload.
        list.add(new ErrorItemModel(new ErrorItemModel.Data(mLanguageService.getString(TopUpResources.Strings.errorTitle, new Object[0]), mLanguageService.getString(TopUpResources.Strings.errorMessage, new Object[0]), v -> reloadHistory(this))));
        list.add(new FooterItem());

        setItems(list); //header + errorModel, placeholder is now removed

        listAdapter.notifyItemRangeRemoved(index, removedItems + 1); // remove old items, changing to the error
        listAdapter.notifyItemRangeInserted(index, 3); // header, error item and footer
    }

    /**
     * Appends items before the LoadMore item; the LoadMore item is removed when there are no more items.
     */
    @Override
    public final void appendItems(List<ListItem> items, boolean hasMore) {
        // New rows get a selectable flag matching the current mode, without notifications, since
        // they are not in the adapter yet.
        syncItemSelection(items, false);

        // header item index
        int lastHeaderIndex = listAdapter.indexOf(headerItem);
        // Preconditions: the header is in the list and the current last entry is the LoadMoreItem
        // from showItems with hasMore true; otherwise the cast below fails.
        int oldCount = this.items.size();
        List<ListItem> newItems = new ArrayList<>(this.items); // contain header and old items

        if (!items.isEmpty()) {
            // Example: header at 0 and seven entries (header, five rows, load-more) gives a start
            // index of 4, so the diff covers the last two old rows onward.
            int oldItemsStartIndex = (lastHeaderIndex + oldCount - 3);
            listAdapter.getDiffConfig().setStartIndex(oldItemsStartIndex);
            // item is added before load more item
            newItems.addAll(newItems.size() - 1, items);
        }

        if (!hasMore) {
            // if no more items, just remove LoadMore button item
            newItems.remove(newItems.size() - 1);
        } else {
            // change button to hide loading
            ((LoadMoreItem) newItems.get(newItems.size() - 1)).setLoading(false);
        }

        setItems(newItems);

        if (!items.isEmpty()) {
            // New rows take the old load-more position. With header at 0 and seven old entries,
            // two new rows go in at 6 and 7.
            listAdapter.notifyItemRangeInserted(lastHeaderIndex + oldCount - 1, items.size());
        }

        // notify the LoadMore button change or removal
        if (hasMore) {
            // Continuing the example with hasMore true, the list grows to nine entries and the
            // button, now at 8, is redrawn without its loading state.
            listAdapter.notifyItemChanged(lastHeaderIndex + newItems.size() - 1);
        } else {
            // With no more pages, the list holds eight entries after the button is dropped, and
            // position 8 is where the button sat after the insert. With no new rows it would be
            // six entries and position 6.
            listAdapter.notifyItemRemoved(lastHeaderIndex + newItems.size());
        }
    }

    /**
     * Sets each HistoryItem's selectable flag to selectionMode. When notify is true, each row is
     * looked up in listAdapter and redrawn with notifyItemChanged, with diff notifications off
     * just for that call. So notify needs the rows to already be in the adapter.
     */
    private void syncItemSelection(List<ListItem> items, boolean notify) {
        if (items == null) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof HistoryItem) {
                HistoryItem.Data viewModel = ((HistoryItem) items.get(i)).getData();
                if (viewModel != null) {
                    viewModel.setSelectable(selectionMode); // show or hide the selection state
                    if (notify) {
                        listAdapter.getDiffConfig().notifyEnabled = false;//don't notify about the changes being made here.
                        listAdapter.notifyItemChanged(listAdapter.indexOf(items.get(i))); // notify that visibly we're showing multiselect status change.
                        listAdapter.getDiffConfig().notifyEnabled = true;
                    }
                }
            }
        }
    }

    @Override
    public final void showLoadMoreProgress() {
        // Assumes the last entry is the load-more button and redraws the whole list rather than
        // one position.
        List<ListItem> itemList = items;
        ((LoadMoreItem) itemList.get(itemList.size() - 1)).setLoading(true);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> observable) {
        presenter.bindToLifecycle(observable);
    }

    @Override
    public final ListItem createEmptyItem() {
        return new TextItem(mLanguageService.getString(TopUpResources.Strings.emptyText, new Object[0]), TopUpResources.ViewTypes.emptyItem);
    }

    @Override
    public final boolean isViewTypeSupported(int viewType) {
        // Only history, load-more and shimmer view types are claimed; all others are left to the
        // base adapter.
        return viewType == TopUpResources.ViewTypes.historyItem || viewType == TopUpResources.ViewTypes.loadMoreButton || viewType == TopUpResources.ViewTypes.shimmerItem;
    }

    @Override
    public final void onRefresh(boolean refresh) {
        // The refresh flag is not consulted; every call reloads.
        presenter.reload();
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    public final void deleteSelected() {

        List<ListItem> itemList = items;
        List<TopUpDeleteItem> itemsToDelete = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {

            if (itemList.get(i) instanceof HistoryItem) {
                HistoryItem.Data itemData = ((HistoryItem) itemList.get(i)).getData();
                if (itemData != null && itemData.isSelected()) {
                    itemsToDelete.add(new TopUpDeleteItem(itemData.getId()));
                }
            }
        }
        selectionMode = false;
        setSelectionMode(false);
        host.setDeleteEnabled(false);
        selectionHelper.dismiss();
        presenter.deleteItems(new TopUpDeleteRequest(itemsToDelete));
    }

    @Override
    public final void cancelSelection() {
        selectionHelper.cancel();
    }

    @Override
    public final void startSelection() {
        // Shows the indicator, registers an action listener bound to this adapter, and then sets
        // the delete action from the current selection, so a row already selected by a long press
        // enables it at once.
        selectionHelper.show();
        selectionHelper.setActionListener(new SelectionActionListener(this));
        updateSelectionButton();
    }

    @Override
    public final void setSelectionMode(boolean active) {
        // With no host this returns before touching selectionMode, so the flag and the indicator
        // stay as they were.
        if (host == null) {
            return;
        }
        // switch to multiselection
        if (active) {
            // The selection menu and its listener are set only when activating; deactivating
            // changes only the flag and the indicator.
            host.showMenu(TopUpResources.Menus.historySelection);
            host.setMenuListener(new SelectionMenuListener(this));
        }
        // choose between selected state
        selectionMode = active;
        selectionHelper.setActive(selectionMode);
    }

    @Override
    public final void showFailure() {
        // Clears every row's selected flag after setting selectionMode to false, so the following
        // sync with notify also marks each row not selectable and redraws it. Then the menu and
        // indicator are switched off and delete is disabled.
        List<ListItem> itemList = items;

        // leave selection mode
        selectionMode = false;
        // deselect all, if any selected

        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i) instanceof HistoryItem) {
                    HistoryItem.Data itemData = ((HistoryItem) itemList.get(i)).getData();
                    if (itemData != null) {
                        itemData.setSelected(false);
                    }
                }
            }
        }

        syncItemSelection(itemList, true);
        //deselect multi selection buttons
        setSelectionMode(false);
        host.setDeleteEnabled(false);
    }

    @Override
    public final void disableDeleteAction() {
        host.setDeleteEnabled(false);
    }

    /**
     * Enables delete as soon as one HistoryItem is selected, stopping at the first; every row's
     * getData() must be non-null here.
     */
    private void updateSelectionButton() {
        List<ListItem> list = items;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof HistoryItem) {
                if (((HistoryItem) list.get(i)).getData().isSelected()) {
                    host.setDeleteEnabled(true);
                    return;
                }
            }
        }
        host.setDeleteEnabled(false);
    }

    /**
     * Static entry points used by the load-more and retry lambdas to reach the presenter.
     */
    public static void requestNextPage(HistoryCardAdapter adapter) {
        adapter.presenter.loadNextPage();
    }

    public static void reloadHistory(HistoryCardAdapter adapter) {
        adapter.presenter.reload();
    }

    public static void performDelete(HistoryCardAdapter adapter) {
        adapter.deleteSelected();
    }

    /**
     * Non-static, so outerAdapter returns the enclosing adapter whose presenter and flags the
     * handlers use.
     */
    public final class ItemViewFactory extends BaseListAdapter {
        public ItemViewFactory(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle viewStyle, int viewType) {
            // History and load-more rows get their own views; every other type, shimmer included,
            // comes from the base factory.
            if (TopUpResources.ViewTypes.historyItem == viewType) {
                return new HistoryCardListItemView(context);
            }
            if (TopUpResources.ViewTypes.loadMoreButton == viewType) {
                return new LoadMoreButtonView(context);
            }
            return super.createItemView(context, viewStyle, viewType);
        }

        @Override
        public final void bindItemView(View view, ListItem item) {
            // The base class binds generic content first. The listeners set here replace any
            // earlier ones on a recycled view, so they always point at the current row's data.
            super.bindItemView(view, item);
            if (item == null) {
                return;
            }
            if (TopUpResources.ViewTypes.historyItem == item.getViewType()) {
                final HistoryCardListItemView believer = (HistoryCardListItemView) view;
                final HistoryItem.Data viewModel = (HistoryItem.Data) item.getData();
                HistoryItemLongClickListener longClickListener = new HistoryItemLongClickListener(this, viewModel);
                believer.mContainer.setOnLongClickListener(longClickListener);

                HistoryItemClickHandler clickHandler = new HistoryItemClickHandler(this, viewModel, believer);
                // The click handler is wrapped in ThrottledClickListener with 700 as its interval,
                // to limit rapid repeated taps.
                ThrottledClickListener clickListener = new ThrottledClickListener(700, clickHandler);
                believer.mContainer.setOnClickListener(clickListener);
            }
        }

        public static void handleItemClick(ItemViewFactory factory, HistoryItem.Data viewModel, HistoryCardListItemView believer) {
            // In selection mode on a selectable card, a tap flips the row's selection, updates its
            // checkbox and re-evaluates the delete action. Otherwise it opens the row through the
            // presenter with its id and details. Null data does nothing.
            if (isSelectionMode(factory.outerAdapter()) && isSelectable(factory.outerAdapter())) {
                if (viewModel != null) {
                    viewModel.setSelected(!viewModel.isSelected());
                    believer.setCheckBox(viewModel.isSelected());
                    refreshSelectionButton(factory.outerAdapter());
                }
            } else {
                if (viewModel != null) {
                    factory.outerAdapter().presenter.openItem(viewModel.getId(), viewModel.getDetails());
                }
            }
        }

        /**
         * A long press on a selectable card starts the selection with that row selected.
         */
        public static boolean handleItemLongClick(ItemViewFactory factory, HistoryItem.Data viewModel) {
            // Does nothing and returns false when the card is not selectable, a selection is
            // already active, or there is no data. The row is selected first so that
            // startSelection's delete check sees it. Then notifyItemSelection flips every row to
            // selectable and redraws it.
            HistoryCardAdapter adapter = factory.outerAdapter();
            if (!isSelectable(adapter) || isSelectionMode(adapter) || viewModel == null) {
                return false;
            }
            viewModel.setSelected(true);
            enableSelectionMode(adapter);
            adapter.setSelectionMode(true);
            adapter.startSelection();
            notifyItemSelection(adapter, adapter.items);
            return true;
        }

        private HistoryCardAdapter outerAdapter() {
            return HistoryCardAdapter.this;
        }

    }
}
