/*
 * Supplies the dashboard's bill cards as one section inside a larger list adapter, reached through
 * the inherited adapter field. Positions sent to that adapter are this section's offset plus the
 * card's index in items. The presenter owns whether cards are enabled and locked: getItemCount
 * reports zero while cards are disabled, and changeCardVisibility announces the matching
 * insertions or removals. updateItemWithPayload and updateRefreshStatus post item changes that
 * carry a payload, and the nested factory's bindWithPayload applies bill info, refresh overlays
 * and data changes to a BillCardView. Card views created after bindToLifecycle receive the stored
 * lifecycle stream.
 */
package com.meldalio.oneapp.billing.components.dashboard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.billing.components.dashboard.listitems.BillCardView;
import com.meldalio.oneapp.core.widgets.HomeRecyclerLayoutManager;

import java.util.List;

import kotlin.Pair;

import app.core.AdapterType;
import app.core.BaseListAdapter;
import app.core.BillCardItem;
import app.core.BillCardState;
import app.core.BillMeta;
import app.core.BillingBuilder;
import app.core.BillingScope;
import app.core.BillingViewInjector;
import app.core.CardState;
import app.core.CardVisibilityListener;
import app.core.DashboardAdapter;
import app.core.DashboardBillsContract;
import javax.inject.Inject;
import app.core.ItemAdapter;
import app.core.ItemPayload;
import app.core.LifecycleEvent;
import app.core.ListItem;
import app.core.Logger;
import io.reactivex.Observable;
import app.core.PayloadChange;
import app.core.PayloadGroup;
import app.core.PayloadUtils;
import app.core.RatingCardAdapter;
import app.core.RefreshPayload;
import app.core.BillingScreenResourceIds;
import app.core.ServiceLocator;
import app.core.Tracer;

/**
 * Adapter for the bill cards shown on the dashboard.
 */
public class BillAdapter extends ItemAdapter<DashboardBillsContract.Presenter> implements BillingScope, DashboardBillsContract.View, DashboardAdapter {

    /**
     * Set through withOptions and told of each visibility change; clearListener drops it.
     */
    protected CardVisibilityListener cardVisibilityListener;

    @Inject
    public BillingBuilder mBillingBuilder;

    /**
     * Kept for card views created later; it stays null until bindToLifecycle runs.
     */
    protected Observable<LifecycleEvent> lifecycleProvider;

    public BillAdapter(Context context) {
        super(context);
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        // Injection must run first so that mBillingBuilder is set before the adapter attaches
        // itself.
        mBillingBuilder.attach(this);
    }

    @Override
    public final BaseListAdapter createItemFactory(Context context) {
        return new CardViewFactory(context);
    }

    @Override
    public final BillCardState getFirstCardState() {
        // Expects at least one item, and the first item's state must be a BillCardState.
        return (BillCardState) ((BillCardItem)getItem(0)).getState();
    }

    @Override
    public int getItemCount() {
        // While cards are disabled, the section adds no rows to the parent list, even though items
        // still holds them.
        return presenter.isCardsEnabled() ? items.size() : 0;
    }

    /**
     * Releases the card's presenter when its view is recycled; the cast assumes every recycled
     * view here is a BillCardView.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((BillCardView) holder.itemView).presenter.release();
    }

    @Override
    public final boolean isBillCardViewType(int viewType) {
        // Bill cards use their layout resource id as their view type.
        return viewType == BillingScreenResourceIds.Layouts.billCard;
    }

    @Override
    public final void setCardsEnabled(boolean visible) {
        presenter.setCardsEnabled(visible);
    }

    @Override
    public final RatingCardAdapter withOptions(CardVisibilityListener cardVisibilityListener) {
        // Returns this same adapter so the call can be chained.
        this.cardVisibilityListener = cardVisibilityListener;
        return this;
    }

    @Override
    public final void addItem(BillCardItem itemToAdd) {
        // Adds to items without sending any change notification.
        items.add(itemToAdd);
    }

    @Override
    public final boolean hasNoItems() {
        return items.isEmpty();
    }

    /**
     * Builds and binds item views for this adapter: bill card view types get a BillCardView, and
     * all others fall back to the base factory.
     */
    protected final class CardViewFactory extends BaseListAdapter {
        public CardViewFactory(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle viewStyle, int viewType) {
            if (BillingScreenResourceIds.Layouts.billCard == viewType) {
                BillCardView view = new BillCardView(context);
                // A card created before bindToLifecycle gets no lifecycle binding here.
                if(lifecycleProvider != null){
                    view.bindToLifecycle(lifecycleProvider);
                }
                return view;
            } else {
                return super.createItemView(context, viewStyle, viewType);
            }
        }

        @Override
        public final void bindWithPayload(View view, ListItem item, List<Object> payloads) {
            Tracer.begin("BillAdapter::onBindViewHolder with payload");

            // No payloads, or payloads that don't parse into a group, mean a full bind.
            if (payloads.isEmpty()) {
                super.bind(view, item);
                Tracer.end();
                return;
            }

            PayloadGroup payload = PayloadUtils.parse(payloads);

            if (payload == null) {
                super.bind(view, item);
                Tracer.end();
                return;
            }
            Logger.info("DO - onBindViewHolder with payload secondary adapter"+payloads);
            if (payload.payloads != null) {
                // Each payload value is applied by its type: BillMeta updates the card's bill info
                // and RefreshPayload shows the overlay; any other type, or a view that isn't a
                // BillCardView, is skipped.
                for (ItemPayload payloadData : payload.payloads) {
                    if (payloadData.value instanceof BillMeta) {
                        if(view instanceof BillCardView){
                            BillCardView cardView = (BillCardView) view;
                            BillMeta billMeta = (BillMeta) payloadData.value;
                            Tracer.begin("BillCardView::updateBillInfo");
                            Logger.info("DO - update bill card item view - " + billMeta.toString());
                            cardView.presenter.updateBillInfo(billMeta);
                            Tracer.end();
                        }
                    }else if(payloadData.value instanceof RefreshPayload) {
                        if (view instanceof BillCardView) {
                            ((BillCardView) view).showOverlay((RefreshPayload) payloadData.value);
                        }
                    }
                }
            }
            // A data change reaches the card presenter only when both the old and the new data are
            // BillCardItems.
            if(payload.change != null) {
                PayloadChange change = payload.change;
                if (change == null) {
                    super.bind(view, item);
                    return;
                }
                if (view instanceof BillCardView) {
                    BillCardView cardView = (BillCardView) view;
                    Tracer.begin("BillCardView::onPayloadChange");
                    if (change.newData instanceof BillCardItem && change.oldData instanceof BillCardItem) {
                        Logger.info("DO - onPayloadChange in BillCardView view OLD data- " + change.oldData.toString());
                        Logger.info("DO - onPayloadChange in sBillCardViewview NEW data- " + change.newData.toString());
                        cardView.presenter.onPayloadChange(change);
                    }
                    Tracer.end();
                }
            }
            Tracer.end();
        }
    }

    @Override
    public final void hideItem(){
        Logger.debug("HR-Debug - BillAdapter - hideItem");
        try {
            // The start position and count are read before clearing, while this adapter's items
            // are still counted.
            int useCaseIndex = adapter.getOffset(this);
            int removedCount = getItemCount();
            items.clear();

            // For example, a section at offset 3 with two visible cards removes rows 3 and 4; with
            // cards disabled the count is 0. Any exception is logged and not rethrown.
            adapter.notifyItemRangeRemoved(useCaseIndex, removedCount);
        }catch (Exception e){
            Logger.error(e);
        }

    }

    @Override
    public final void changeCardVisibility(boolean enabled) {
        Logger.debug("HR-Debug - BillAdapter - changeCardVisibility - "+enabled);
        // Locked cards ignore the request entirely, without even notifying the presenter.
        if (presenter.isCardsLocked()) {
            Logger.debug("HR-Debug - BillAdapter - changeCardVisibility #1");
            return;
        }
        if (presenter.isCardsEnabled() != enabled) {
            Logger.debug("HR-Debug - BillAdapter - changeCardVisibility #2 - isCardsEnabled() - "+presenter.isCardsEnabled());
            // Enabling resets every card to LOADING, updates the presenter, then announces the
            // inserted rows; for example, three cards at offset 4 are inserted as rows 4 to 6.
            if (enabled && items != null && items.size() > 0) {
                Logger.debug("HR-Debug - BillAdapter - changeCardVisibility #2.1 - visibility true - items size - "+items.size());
                for(ListItem item : items){
                    BillCardItem useCaseCardItem = (BillCardItem)item;
                    BillCardState state = (BillCardState) useCaseCardItem.getState();
                    state.state = CardState.LOADING;
                }
                presenter.setCardVisibility(enabled);
                adapter.notifyItemRangeInserted(adapter.getOffset(this), items.size());
            } else if (items != null && items.size() > 0){
                Logger.debug("HR-Debug - BillAdapter - changeCardVisibility #2.2 - visibility false - items size - "+items.size());
                adapter.notifyItemRangeRemoved(adapter.getItemPosition(getItem(0)), items.size());
                presenter.setCardVisibility(enabled);
            } else {
                Logger.debug("HR-Debug - BillAdapter - changeCardVisibility #2.3");
                Logger.debug("BillingCardAdapter doesn't have any items!");
            }
            Logger.debug("HR-Debug - BillAdapter - changeCardVisibility #3");
            presenter.notifyCardChanged();

            if (cardVisibilityListener != null) {
                Logger.debug("HR-Debug - BillAdapter - changeCardVisibility #4");
                cardVisibilityListener.onCardVisibilityChanged(enabled);
            }
        } else {
            // An unchanged state still notifies the presenter.
            presenter.notifyCardChanged();
        }
    }

    @Override
    public final void updateData(Object data) {
        // data must not be null, since toString is called on it for logging.
        Logger.debug("HR-Debug - BillAdapter - updateData - \n" + data.toString());
        Logger.info("DO - Update data in bill adapter: " + data.toString());
        presenter.setData(data);
    }

    @Override
    public final AdapterType getType() {
        return AdapterType.DASHBOARD_BILLS;
    }

    @Override
    public final ListItem<?> getFirstItem() {
        // Returns null when there are no items.
        if (items != null && items.size() > 0) {
            return items.get(0);
        }
        return null;
    }

    @Override
    public final List<ListItem> getItemList() {
        // Returns the adapter's own list, so changes made through it alter this section without
        // any notification.
        return items;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> retain) {
        lifecycleProvider = retain;
        presenter.bindToLifecycle(lifecycleProvider);
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public final Pair<Integer, Integer> getScrollPosition() {
        return null;
    }

    @Override
    public final void attachLayoutManager(HomeRecyclerLayoutManager layoutManager) {
        // Do nothing...
    }

    @Override
    public final void clearListener() {
        cardVisibilityListener = null;
    }

    @Override
    public final void updateRefreshStatus(int offset, ItemPayload<RefreshPayload> payload) {
        Tracer.begin("BillAdapter::updateRefreshStatus");
        int position = adapter.getOffset(this);
        // For example, a section offset of 5 and a card offset of 1 change parent row 6.
        adapter.notifyItemChanged(position + offset, payload);
        Tracer.end();
    }

    @Override
    public final void updateItemWithPayload(int offset, ItemPayload<BillMeta> payload) {
        Logger.debug("HR-Debug - BillAdapter - itemChangedWithPayload - "+offset+"\nwith payload "+payload.toString());
        Tracer.begin("BillAdapter::itemChangedWithPayload");

        Logger.info("DO - Changing item with paylaod for index "+ offset+" with payload "+payload.toString());

        int position = adapter.getOffset(this);

        ListItem item = getItem(offset);

        // The item's data is replaced before the notification, so a later full bind also shows the
        // new bill.
        item.setData(payload.value.billItem);
        adapter.notifyItemChanged(position + offset, payload);
        Tracer.end();
    }

    @Override
    public final int indexOfItem(ListItem<?> item) {
        // Returns -1 when the item isn't in this section.
        return items.indexOf(item);
    }
}
