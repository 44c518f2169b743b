/*
 * Screen that lists the offers of an offer group and lets one of them be selected. initPresenter
 * builds the presenter from the injected builder's fields. The presenter then pushes rows through
 * showOffers into the inner OfferAdapter and reports the current choice through showOffer. The
 * selection reaches the row views through offerIdSubject, and clicks on offer rows go back to the
 * presenter's onOfferClicked. The offer group, category and product come from the launching
 * Intent's extras, and setOfferGroup writes back into that same Intent.
 */
package com.meldalio.oneapp.service.components.addon.activateaddon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.OfferBriefDetailListItemView;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.SelectableOfferListItemView;
import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonActivity;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;

import app.core.R;

import java.util.List;

import androidx.appcompat.app.ActionBar;
import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ActivityComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.core.ServiceEnumMapper;
import app.core.AnalyticsParams;
import app.core.ServiceScreenInjector;
import app.core.BaseListAdapter;
import app.core.BasePresenter;
import app.core.ServiceLocator;
import app.core.DividerItemView;
import app.core.ListAdapter;
import app.core.ListItem;
import app.core.ActivateAddonContract;
import app.core.ActivateAddonPresenterImpl;
import app.core.OfferAdapterHelper;
import io.reactivex.subjects.BehaviorSubject;
import app.core.OfferInteractor;

public class ActivateAddonActivity extends BaseActivateAddonActivity<ActivateAddonContract.Presenter> implements ActivateAddonContract.View {

    @BindView(2131297479)
    RecyclerView mList;

    @BindView(R.id.cancel_button)
    AppButton mCancelButton;

    private ListAdapter adapter;
    private Offer selectedOffer;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so row views handed this
     * subject later still get the current offer id, or "" when nothing is selected.
     */
    protected BehaviorSubject<String> offerIdSubject = BehaviorSubject.create();

    /**
     * Both static accessors return the same presenter, cast to BasePresenter.
     */
    public static BasePresenter getPresenterOf(ActivateAddonActivity activity) { return (BasePresenter) activity.mPresenter; }
    public static BasePresenter getActivityPresenter(ActivateAddonActivity activity) { return (BasePresenter) activity.mPresenter; }

    @Override
    public void initPresenter() {
        ((ServiceScreenInjector)ServiceLocator.getComponent()).inject(this);
        // The cast assumes mBuilder is an ActivityComponent; any other type throws
        // ClassCastException before a presenter is set.
        ActivityComponent builder = (ActivityComponent) this.mBuilder;
        setPresenter(new ActivateAddonPresenterImpl(this, new OfferInteractor(builder.offerService, builder.offerCache, builder.offerMapper),
                new OfferAdapterHelper(getViewContext(), builder, builder.offerTransformer, builder.analyticsHelper),
                builder.productRepository, builder.errorHandler, builder.planRepository, builder.analyticsTracker,
                builder.userSettings, builder.serviceComponent.getServiceSettings(), builder.loyaltyComponent.getLoyaltyCmsSettings(),
                builder.schedulerProvider));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Vertical scrolling is turned off for this layout manager, so the RecyclerView never
        // scrolls its rows by itself.
        this.mList.setLayoutManager(new LinearLayoutManager(getViewContext()) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        this.mList.setVisibility(View.VISIBLE);
        this.mCancelButton.setVisibility(View.VISIBLE);
        // Cancel behaves exactly like the back button.
        this.mCancelButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        // Negated OR: the TV title is set only when an action bar exists, a product extra is
        // present and that product is TV; otherwise the title is left as it is.
        if (!(actionBar == null || getIntent().getSerializableExtra("product") == null || !((Product) getIntent().getSerializableExtra("product")).isTv())) {
            actionBar.setTitle(this.mLanguageService.getString(R.string.service__service_addon__tv_activate__title, new Object[0]));
        }
    }

    @Override
    public final OfferGroup getOfferGroup() {
        // Returns null when the launching Intent has no offer_group extra; the category getter
        // below does the same for its extra.
        return (OfferGroup) getIntent().getSerializableExtra("offer_group");
    }

    @Override
    public final OfferGroup.Category getOfferGroupCategory() {
        return (OfferGroup.Category) getIntent().getSerializableExtra("offer_group_category");
    }

    @Override
    public final void setOfferGroup(OfferGroup offerGroup) {
        // Writing into the Intent means later calls to getOfferGroup and getOfferGroupLabel see
        // this group.
        getIntent().putExtra("offer_group", offerGroup);
    }

    @Override
    public final Plan getPlan() {
        // This screen supplies no plan, so callers always get null here.
        return null;
    }

    @Override
    public final int getLastItemViewType() {
        // Needs an adapter with at least one row: before the first showOffers the adapter is null,
        // and with zero rows the index is -1.
        RecyclerView.Adapter listAdapter = this.adapter;
        return listAdapter.getItemViewType(listAdapter.getItemCount() - 1);
    }

    @Override
    public final void removeLastItem() {
        ListAdapter listAdapter = this.adapter;
        // Has the same precondition as getLastItemViewType: an adapter must exist and hold at
        // least one row.
        listAdapter.removeItem(listAdapter.getItemCount() - 1);
    }

    @Override
    public final void showOffers(List<ListItem> list) {
        showContent();
        // The adapter is created once, on the first call, even when that first list is empty;
        // later calls reuse it.
        if (this.adapter == null) {
            this.adapter = new ListAdapter(new OfferAdapter(getViewContext()));
            this.mList.setAdapter(this.adapter);
        }
        // Rows are appended to what the adapter already holds rather than replacing it.
        // notifyDataSetChanged then redraws every row.
        if (!list.isEmpty()) {
            ListAdapter listAdapter = this.adapter;
            listAdapter.items.addAll(list);
            ListAdapter.updatePositions(list, 0);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final Offer getSelectedOffer() {
        return this.selectedOffer;
    }

    @Override
    public final void showOffer(Offer offer) {
        super.showOffer(offer);
        // Null clears the selection and emits "". An offer equal to the current one emits nothing,
        // so subscribers see no repeat. For example, picking A then A again emits A's id once, and
        // picking B then emits B's id.
        if (offer == null) {
            this.selectedOffer = null;
            this.offerIdSubject.onNext("");
        } else if (!offer.equals(this.selectedOffer)) {
            this.selectedOffer = offer;
            this.offerIdSubject.onNext(offer.getId());
        }
    }

    @Override
    public void logScreenName() {
        AnalyticsParams categoryParams = new AnalyticsParams();
        getIntent().getSerializableExtra("offer_group");
        Product product = (Product) getIntent().getSerializableExtra("product");
        // The service parameter is added only when the product extra and its category are both
        // present; otherwise the screen is tracked without it.
        if (!(product == null || product.getCategory() == null)) {
            categoryParams.params.put("service", ServiceEnumMapper.toProductKey(product.getCategory()));
        }
        this.mLazyLoadAnalyticsUtil.get().trackScreen(this, categoryParams);
    }

    @Override
    public final String getOfferGroupLabel() {
        // Throws NullPointerException if the Intent has no offer_group extra, because getLabel is
        // called on the result directly.
        return ServiceEnumMapper.toOfferLabelKey(((OfferGroup) getIntent().getSerializableExtra("offer_group")).getLabel());
    }

    public static void refreshPresenter(ActivateAddonActivity activateAddonActivity) {
        activateAddonActivity.mPresenter.refresh();
    }

    @Override
    public void onDestroy() {
        // Each lifecycle override reports the event to the Dynatrace Callback first and then
        // delegates to super.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * An inner class, so the rows it creates can reach the activity's offerIdSubject,
     * mLanguageService and mPresenter.
     */
    public final class OfferAdapter extends BaseListAdapter {
        public OfferAdapter(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle itemStyle, int i) {
            if (i == 2131493359) {
                return new SelectableOfferListItemView(context, ActivateAddonActivity.this.offerIdSubject, ActivateAddonActivity.this.mLanguageService, ActivateAddonActivity.this.mPresenter.getOfferBinder());
            } else if (i == 2131493342) {
                return new OfferBriefDetailListItemView(context);
            }
            if (i == 2131493360) {
                return new DividerItemView(context, ActivateAddonActivity.this.offerIdSubject, ActivateAddonActivity.this.mLanguageService);
            }
            return super.createItemView(context, itemStyle, i);
        }

        @Override
        public final void bindItemView(View view, ListItem listItem) {
            // The base binding always runs first, and a null item or null offer returns before any
            // click listener is attached.
            super.bindItemView(view, listItem);
            if (listItem == null) {
                return;
            }
            if (listItem.getViewType() == 2131493359) {
                SelectableOfferListItemView selectableOfferListItemView = (SelectableOfferListItemView) view;
                Offer offer = (Offer) listItem.data;
                if (offer == null) {
                    return;
                }
                // On selectable rows the whole row is clickable and passes its captured offer to
                // the presenter.
                selectableOfferListItemView.setOnClickListener(v -> ActivateAddonActivity.this.mPresenter.onOfferClicked(offer));
            }
            if (listItem.getViewType() == 2131493342) {
                OfferBriefDetailListItemView offerBriefDetailListItemView = (OfferBriefDetailListItemView) view;
                Offer offer2 = (Offer) listItem.data;
                if (offer2 == null) {
                    return;
                }
                ((LinearLayout) offerBriefDetailListItemView.getCachedView(2131298521)).setOnClickListener(v -> ActivateAddonActivity.this.mPresenter.onOfferClicked(offer2));
            }
        }
    }
}
