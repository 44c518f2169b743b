/*
 * Drives a history card as a paged list whose first row is always a header and whose other rows
 * come from a presenter. createInitialItems seeds the header in its loading state, then a progress
 * row and a spacer. The presenter then calls showItems for a first page, showRefreshedItems for a
 * later page, showEmpty for no data, or hideLoading on a failure. The firstLoad flag links these
 * callbacks: it decides whether a failure replaces the rows with error text or only removes the
 * trailing progress row. ItemViewFactory turns the three supported view types into row views.
 */
package com.meldalio.oneapp.service.components.juvohistorycard;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;
import com.meldalio.oneapp.service.components.juvohistorycard.listitems.JuvoHistoryCardListItemView;
import com.meldalio.oneapp.service.components.juvohistorycard.listitems.JuvoHistoryProgressBarItemView;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseListAdapter;
import app.core.ListAdapter;
import app.core.ErrorContract;
import app.core.HistoryHeaderItem;
import app.core.InfoRowView;
import app.core.JuvoHistoryContracts;
import app.core.LifecycleEvent;
import app.core.ListItem;
import app.core.MvpPresenter;
import app.core.ProgressListItem;
import app.core.RatingCardAdapter;
import app.core.ResourceIds;
import app.core.ScreenVisitor;
import app.core.ServiceBuilder;
import app.core.ServiceLocator;
import app.core.IServiceBuilder;
import app.core.SpacerItem;
import javax.inject.Inject;
import io.reactivex.Observable;

public class JuvoHistoryCardAdapter extends BaseCardListAdapter implements RatingCardAdapter, JuvoHistoryContracts.HistoryView, ErrorContract {
    /**
     * Set once in the constructor; getTitle returns it unchanged as the card title.
     */
    private final String serviceId;
    /**
     * Set to the inverse of the presenter's isLast flag on each delivered page.
     */
    public boolean hasMore;
    /**
     * True until a page or an information row has been shown, and set back to true by showLoading;
     * hideLoading reads it to pick the error text or a quiet removal.
     */
    public boolean firstLoad = true;

    /**
     * Read in the constructor straight after visitWidget, so it must already be set by then or the
     * cast-and-inject call throws NullPointerException.
     */
    @Inject
    public IServiceBuilder mServiceBuilder;

    protected JuvoHistoryContracts.HistoryPresenter presenter;

    /** The card's title row, first of its rows. */
    protected HistoryHeaderItem headerItem;

    @Override
    public void setPresenter(JuvoHistoryContracts.HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The order matters: visitWidget runs before mServiceBuilder is dereferenced, and serviceId is
     * assigned last.
     */
    public JuvoHistoryCardAdapter(Context context, String serviceId) {
        super(context);
        ((ScreenVisitor) ServiceLocator.getComponent()).visitWidget(this);
        ((ServiceBuilder) mServiceBuilder).inject(this);
        this.serviceId = serviceId;
    }

    @Override
    public final void initItemViewFactory(Context context) {
        setViewFactory(new ItemViewFactory(context));
    }

    /**
     * The header comes first because showItems looks it up to find where the paged rows start; the
     * progress and spacer rows are placeholders that the first page replaces.
     */
    @Override
    public final List<ListItem> createInitialItems() {
        List<ListItem> items = new ArrayList<>();

        headerItem = new HistoryHeaderItem(mLanguageService.getString(ResourceIds.StringIds.HEADER_TITLE));
        headerItem.setLoading(true);
        items.add(headerItem);

        ProgressListItem listItem = new ProgressListItem();
        items.add(listItem);

        SpacerItem spacerItem = new SpacerItem();
        items.add(spacerItem);

        return items;
    }

    public final CharSequence getEmptyText() {
        return mLanguageService.getString(ResourceIds.StringIds.EMPTY_TEXT);
    }

    public final CharSequence getErrorText() {
        return mLanguageService.getString(ResourceIds.StringIds.ERROR_TEXT);
    }

    /**
     * Resets the card to its initial loading rows and then asks the presenter to reload, so
     * setPresenter must have been called before or presenter.reload throws NullPointerException.
     */
    public final void refreshItems() {
        List<ListItem> items = createInitialItems();
        this.items.clear();
        this.items.addAll(items);
        ListAdapter.assignPositions(items, null);
        listAdapter.notifyDataSetChanged();
        presenter.reload();
    }

    public final CharSequence getRetryText() {
        return mLanguageService.getString(ResourceIds.StringIds.RETRY_TEXT);
    }

    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void showItems(List<ListItem> list, boolean isLast) {
        hasMore = !isLast;
        // With the header at index 0, the diff starts at index 1, so only the paged rows below it
        // are compared.
        int index = listAdapter.indexOf(headerItem);
        listAdapter.getDiffConfig().setStartIndex(index + 1);
        // The new list holds only the header plus the page, which drops the initial progress and
        // spacer rows; for example a page [A, B] gives [header, A, B].
        List<ListItem> list2 = new ArrayList<>();
        list2.add(headerItem);
        list2.addAll(list);
        setItems(list2);
        firstLoad = false;
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showRefreshedItems(List<ListItem> list, boolean isLast) {
        hasMore = !isLast;
        // Drops the last row, expected to be the progress row that showRetryItem appended, before
        // adding the new page; for example [header, A, progress] plus [B, C] gives [header, A, B,
        // C]. The list must not be empty here, or remove(-1) throws.
        items.remove(items.size() - 1);
        List<ListItem> list2 = new ArrayList<>(items);
        list2.addAll(list);
        setItems(list2);
        listAdapter.notifyDataSetChanged();
        firstLoad = false;
    }

    @Override
    public final void showEmpty() {
        // As showItems sets it from the presenter's "more exists" flag: no further page to load.
        hasMore = true;
        showInfo(getEmptyText());
    }

    /**
     * A failed load: a first page that never came leaves the error in place of the loading rows; a
     * later page's loading row goes.
     */
    @Override
    public final void hideLoading() {
        // A failure before any data arrived shows the error text in place of the header's loading
        // rows.
        if (firstLoad) {
            showInfo(getErrorText());
            return;
        }
        // A failed later page only removes a trailing progress row, and only if one is there, so
        // the rows already shown stay.
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof ProgressListItem) {
            items.remove(items.size() - 1);
            listAdapter.notifyDataSetChanged();
        }
    }

    /** The header and one information row with the text, in place of the card's rows. */
    private void showInfo(CharSequence text) {
        headerItem.setLoading(false);
        ListItem<CharSequence> info = new ListItem<>(text, true);
        // This view type makes ItemViewFactory build an InfoRowView for the row.
        info.setViewType(ResourceIds.AnalyticsScreen.INFO_ROW_ITEM);
        List<ListItem> list = new ArrayList<>();
        list.add(headerItem);
        list.add(info);
        setItems(list);
        firstLoad = false;
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public final String getTitle() {
        return serviceId;
    }

    @Override
    public final void showLoading() {
        // Marks the next failure as a first-load failure, so hideLoading shows the error text.
        firstLoad = true;
    }

    @Override
    public final void showRefreshIndicator() {
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycleObservable) {
        presenter.bindToLifecycle(lifecycleObservable);
    }

    @Override
    public final boolean isViewTypeSupported(int viewType) {
        // Must list the same three types that ItemViewFactory.createItemView handles itself.
        return viewType == ResourceIds.AnalyticsScreen.HISTORY_CARD_ITEM || viewType == ResourceIds.AnalyticsScreen.PROGRESS_BAR_ITEM || viewType == ResourceIds.AnalyticsScreen.INFO_ROW_ITEM;
    }

    /**
     * Appends a progress row before requesting the next page; showRefreshedItems removes it on
     * success and hideLoading on failure.
     */
    public final void showRetryItem() {
        ProgressListItem progressListItem = new ProgressListItem();
        addItem(progressListItem);
        presenter.loadNextPage();
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    protected final class ItemViewFactory extends BaseListAdapter {
        public ItemViewFactory(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle viewStyle, int type) {
            if (ResourceIds.AnalyticsScreen.HISTORY_CARD_ITEM == type) {
                return new JuvoHistoryCardListItemView(context);
            }
            if (ResourceIds.AnalyticsScreen.PROGRESS_BAR_ITEM == type) {
                return new JuvoHistoryProgressBarItemView(context);
            }
            if (ResourceIds.AnalyticsScreen.INFO_ROW_ITEM == type) {
                return new InfoRowView(context);
            }
            // Any other type falls back to the base adapter's view.
            return super.createItemView(context, viewStyle, type);
        }

        @Override
        public final void bindItemView(View item, ListItem listItem) {
            super.bindItemView(item, listItem);
            // A null item stops after the base binding, so onBind is only called on real items.
            if (listItem == null) {
                return;
            }
            listItem.onBind();
        }
    }
}
