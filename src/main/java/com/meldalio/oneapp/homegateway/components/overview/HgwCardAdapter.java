/*
 * Shows the home gateway cards as one section inside a larger parent list, and keeps that parent
 * told about insertions and removals at this section's position. The constructor fills the
 * injected builder and builds a presenter from the builder's service, repository, storage and
 * settings. The presenter then calls back into addCards or clearCards. setListAdapter must be
 * called before either of those, because both ask the parent for this section's position. A
 * lifecycle stream given to bindToLifecycle goes to the presenter and is kept so that card views
 * created later can bind to it.
 */
package com.meldalio.oneapp.homegateway.components.overview;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.core.BaseListAdapter;
import app.core.BasePresenter;
import app.core.ServiceLocator;
import o.HgwCardContract;
import o.HgwCardInteractor;
import o.HgwCardPresenter;
import o.HgwCardResources;
import o.HgwComponent;
import o.HomeGatewayComponents;
import app.core.LifecycleEvent;
import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;
import app.core.ListItem;
import app.core.ParentAdapter;
import app.core.AdapterOwner;
import app.core.Logger;
import app.core.ErrorContract;
import io.reactivex.Observable;
import javax.inject.Inject;

public class HgwCardAdapter extends BaseCardListAdapter implements AdapterOwner, HgwCardContract.View, ErrorContract {
    @Inject
    public IHomeGatewayBuilder mHomeGatewayBuilder;
    /**
     * Stays null until bindToLifecycle runs; the view factory reads it each time it creates a
     * card.
     */
    protected Observable<LifecycleEvent> lifecycleProvider;
    private HgwCardContract.Presenter presenter;
    private ParentAdapter listAdapter;
    private Context viewContext;

    /**
     * Builds a HgwCardListItemView for the card view type and leaves every other view type to the
     * base adapter.
     */
    public final class CardViewFactory extends BaseListAdapter {
        private HgwCardAdapter adapter;

        public CardViewFactory(Context context) {
            super(context);
            // Holds the outer adapter, so each created view sees the lifecycle stream current at
            // creation time, not at factory construction.
            this.adapter = HgwCardAdapter.this;
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle itemStyle, int i) {
            // 2131493557 is the layout of the hgw card
            if (2131493557 != i) {
                return super.createItemView(context, itemStyle, i);
            }
            HgwCardListItemView hgwCardListItemView = new HgwCardListItemView(context);
            // Views created before any lifecycle is bound are returned unbound, and this code does
            // not bind them later.
            if (this.adapter.lifecycleProvider != null) {
                hgwCardListItemView.bindToLifecycle(this.adapter.lifecycleProvider);
            }
            return hgwCardListItemView;
        }
    }

    @Override
    public final void setListAdapter(ParentAdapter parentAdapter) {
        this.listAdapter = parentAdapter;
    }

    @Override
    public final void refresh() {
        // The presenter reload is started first; the current cards are then dropped at once, and
        // new ones arrive later through addCards.
        this.presenter.reload();
        clearCards();
    }

    @Override
    public final void clearCards() {
        // The size is read before clear() because afterwards it would be 0: 3 cards at section
        // position 5 notify the removal of rows 5 to 7.
        int position = this.listAdapter.positionOf(this);
        int size = this.items.size();
        this.items.clear();
        this.listAdapter.notifyItemRangeRemoved(position, size);
    }

    @Override
    public final void addCards(List<ListItem> list) {
        // The position comes from the parent, and the insert notice covers list.size() rows from
        // there. For example, 2 cards at position 4 become rows 4 and 5.
        int position = this.listAdapter.positionOf(this);
        setItems(list);
        Logger.debug("Showing Hgw cards at position : ".concat(String.valueOf(position)));
        this.listAdapter.notifyItemRangeInserted(position, list.size());
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> observable) {
        this.lifecycleProvider = observable;
        // The stream is kept for future card views and also forwarded to the presenter.
        this.presenter.bindToLifecycle(observable);
    }

    @Override
    public Context getViewContext() {
        return this.viewContext;
    }

    @Override
    public final boolean isHgwCardType(int i) {
        // 2131493557 is the layout of the hgw card
        return i == 2131493557;
    }

    @Override
    public final ListItem getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void setPresenter(BasePresenter hgwCardContract$Presenter) {
        this.presenter = (HgwCardContract.Presenter) hgwCardContract$Presenter;
    }

    public HgwCardAdapter(Context context) {
        super(null);
        this.viewContext = context;
        ((HgwComponent) ServiceLocator.getComponent()).inject(this);
        HomeGatewayComponents homeGatewayComponents = (HomeGatewayComponents) this.mHomeGatewayBuilder;
        setPresenter(new HgwCardPresenter(this, new HgwCardInteractor(homeGatewayComponents.homeGatewayService, homeGatewayComponents.homeGatewayRepository, homeGatewayComponents.homeGatewayStorage), new HgwCardResources(getViewContext()), homeGatewayComponents.configProvider.getServiceSettings()));
        setViewFactory(new CardViewFactory(context));
    }
}
