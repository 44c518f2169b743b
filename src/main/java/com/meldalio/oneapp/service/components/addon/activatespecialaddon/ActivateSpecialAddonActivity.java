/*
 * Shows a special add-on offer over a non-scrolling list of plan and offer rows, lets the user
 * pick a plan, and keeps the shared purchase button in step with that choice. initPresenter builds
 * a SpecialAddonPresenter, and its interactor and router take their dependencies from the injected
 * builder. When the presenter delivers an offer through showOffer, the activity shows the content,
 * reports the offer back and asks for plans. The rows then arrive through showItems and are
 * appended to a lazily created adapter. A plan row click goes to the presenter. onPlanSelected
 * stores the plan, pushes its characteristics into a subject shared with every plan row view, and
 * re-evaluates the purchase button.
 */
package com.meldalio.oneapp.service.components.addon.activatespecialaddon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.components.addon.activateaddon.elements.OfferBriefDetailListItemView;
import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonActivity;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;

import app.core.R;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import app.core.ActivityComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.core.ServiceEnumMapper;
import app.core.AnalyticsParams;
import app.core.BaseListAdapter;
import app.core.BasePresenter;
import app.core.ServiceLocator;
import app.core.DividerItemView;
import app.core.ListAdapter;
import app.core.ListItem;
import io.reactivex.subjects.BehaviorSubject;
import app.core.ServiceComponent;
import app.core.SpecialAddonContract;
import app.core.SpecialAddonInteractor;
import app.core.SpecialAddonPresenter;
import app.core.SpecialAddonRouter;

public class ActivateSpecialAddonActivity
extends BaseActivateAddonActivity<SpecialAddonContract.Presenter>
implements SpecialAddonContract.View {
    /**
     * Bound to the components list RecyclerView by ActivateSpecialAddonActivity_ViewBinding.
     */
    @BindView
    RecyclerView mList;
    /**
     * Created on the first showItems call and reused afterward, so the rows from later calls
     * accumulate in the same adapter.
     */
    private ListAdapter adapter;
    /**
     * The plan the user picked. It is null until onPlanSelected runs, and the base class's
     * canPurchase reads it through getSelectedPlan.
     */
    private Plan plan;
    /**
     * Handed to each plan row view that AddonListAdapter builds. Because it is a BehaviorSubject,
     * a subscriber that joins after a selection still receives the latest characteristics value.
     */
    protected BehaviorSubject<String> planCharacteristicsSubject = BehaviorSubject.create();

    /**
     * Exposes the presenter, cast to BasePresenter, to static callers. getPresenterOf returns the
     * same object.
     */
    public static BasePresenter getPresenter(ActivateSpecialAddonActivity activateSpecialAddonActivity) {
        return (BasePresenter) activateSpecialAddonActivity.mPresenter;
    }

    public static BasePresenter getPresenterOf(ActivateSpecialAddonActivity activateSpecialAddonActivity) {
        return (BasePresenter) activateSpecialAddonActivity.mPresenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The Callback hook runs before super in each lifecycle override of this activity.
        Callback.onCreate(this);
        super.onCreate(bundle);
        // The layout manager refuses vertical scrolling, so the RecyclerView never scrolls on its
        // own.
        this.mList.setLayoutManager(new LinearLayoutManager(this.getViewContext()){

            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // The title is replaced only when an action bar exists and the product extra is a TV
        // product. Otherwise the existing title stays.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            Product product = (Product)this.getIntent().getSerializableExtra("product");
            boolean bl = product != null && product.isTv();
            if (bl) {
                actionBar.setTitle(this.mLanguageService.getText(R.string.service__service_addon__tv_activate__title, new Object[0]));
            }
        }
    }

    @Override
    public void setView() {
        // Uses the same layout resource id as the base class's setView.
        this.setContentView(2131492892);
    }

    @Override
    public void initPresenter() {
        ((ServiceComponent)ServiceLocator.getComponent()).inject(this);
        // The inject call above fills the @Inject fields, including mBuilder, so it must run
        // first. Every presenter dependency is then read from mBuilder cast to ActivityComponent.
        this.setPresenter(new SpecialAddonPresenter(this, new SpecialAddonInteractor(((ActivityComponent)this.mBuilder).serviceApi, ((ActivityComponent)this.mBuilder).getServiceRepository(), ((ActivityComponent)this.mBuilder).offerRepository), new SpecialAddonRouter(this.getViewContext(), (ActivityComponent)this.mBuilder, ((ActivityComponent)this.mBuilder).appNavigator, ((ActivityComponent)this.mBuilder).serviceNavigator), ((ActivityComponent)this.mBuilder).userRepository, ((ActivityComponent)this.mBuilder).languageService, ((ActivityComponent)this.mBuilder).errorHandler, ((ActivityComponent)this.mBuilder).analyticsHelper, ((ActivityComponent)this.mBuilder).dateFormatUtil, ((ActivityComponent)this.mBuilder).appConfig.getServiceSettings(), ((ActivityComponent)this.mBuilder).cmsConfig.getLoyaltyCmsSettings(), ((ActivityComponent)this.mBuilder).loyaltyRepository));
    }

    @Override
    @Nullable
    public final Offer getOffer() {
        // Reads the offer from the intent on every call. On deep links, showOffer writes the
        // loaded offer there first, so this then returns the loaded offer.
        return (Offer)this.getIntent().getSerializableExtra("offer");
    }

    @Override
    @Nullable
    public final Plan getSelectedPlan() {
        return this.plan;
    }

    @Override
    @CallSuper
    public final void showOffer(Offer offer) {
        // A null offer is ignored and leaves the screen, the intent and the presenter untouched.
        if (offer == null) {
            return;
        }
        // On a deep link the loaded offer is stored in the intent, so getOffer, and through it
        // showContent and canPurchase, can see it.
        if (this.getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            this.getIntent().putExtra("offer", offer);
        }
        // Order matters for the button. super may enable it and logs view_item. showContent then
        // sets its text and runs canPurchase. updatePurchaseButtonForActivationType runs last, so
        // its enabled state is the one that remains (false only for an UNKNOWN activation type).
        // Only after that is the presenter told about the offer and asked for plans.
        super.showOffer(offer);
        this.showContent();
        this.updatePurchaseButtonForActivationType();
        this.mPresenter.onOfferLoaded(offer);
        this.mPresenter.loadPlans();
    }

    @Override
    public void logScreenName() {
        AnalyticsParams analyticsParams = new AnalyticsParams();
        // Both analytics labels are optional: a missing offer group type or product category
        // simply leaves its key out.
        OfferGroupsInfo.Type type = (OfferGroupsInfo.Type)this.getIntent().getSerializableExtra("offer_group_info_type");
        if (type != null) {
            analyticsParams.params.put("label", ServiceEnumMapper.toOfferTypeKey(type));
        }
        Product product = (Product)this.getIntent().getSerializableExtra("product");
        if (product != null && product.getCategory() != null) {
            analyticsParams.params.put("service", ServiceEnumMapper.toProductKey(product.getCategory()));
        }
        this.mLazyLoadAnalyticsUtil.get().trackScreen(this, analyticsParams);
    }

    @Override
    @NonNull
    public final String getAnalyticsCategory() {
        // The offer group type extra is passed to the mapper as is, including when it is absent.
        return ServiceEnumMapper.toOfferTypeKey((OfferGroupsInfo.Type)this.getIntent().getSerializableExtra("offer_group_info_type"));
    }

    @Override
    public final void showItems(@NonNull ArrayList<ListItem> arrayList) {
        // The content is shown before any rows are added, even when the list turns out to be
        // empty.
        this.showContent();
        this.mList.setVisibility(View.VISIBLE);
        if (this.adapter == null) {
            this.adapter = new ListAdapter(new AddonListAdapter(this.getViewContext()));
            this.mList.setAdapter(this.adapter);
        }
        // Rows are appended to the existing items, never replacing them. An empty list leaves the
        // adapter as it was.
        if (!arrayList.isEmpty()) {
            ListAdapter listAdapter = this.adapter;
            listAdapter.items.addAll(arrayList);
            ListAdapter.updatePositions(arrayList, 0);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPlanSelected(@NonNull Plan plan) {
        this.plan = plan;
        // A plan without a characteristics value emits nothing, so the subject keeps the value of
        // the previous selection.
        if (plan.getCharacteristicsValue() != null) {
            this.planCharacteristicsSubject.onNext(plan.getCharacteristicsValue());
        }
        // Needed because canPurchase returns false for a subscription offer until a plan is
        // selected.
        this.refreshPurchaseButton();
    }

    @Override
    public void onDestroy() {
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
     * Builds the custom views for the offer-detail and plan view types, attaches their click
     * handlers when rows are bound, and leaves every other view type to BaseListAdapter.
     */
    public final class AddonListAdapter
    extends BaseListAdapter {
        public AddonListAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public final View createItemView(Context context, ListItem.ViewStyle itemStyle, int n) {
            // offer brief detail layout
            if (n == 2131493342) {
                return new OfferBriefDetailListItemView(context);
            }
            // plan item layout
            if (n == 2131493360) {
                // Each plan row shares the activity's characteristics subject and language
                // service.
                return new DividerItemView(context, ActivateSpecialAddonActivity.this.planCharacteristicsSubject, ActivateSpecialAddonActivity.this.mLanguageService);
            }
            return super.createItemView(context, itemStyle, n);
        }

        @Override
        public final void bindItemView(@NonNull View view, @Nullable ListItem listItem) {
            super.bindItemView(view, listItem);
            // The click listener is set on every bind and replaces any earlier one. A recycled row
            // therefore always reports the plan it currently shows.
            if (listItem != null && listItem.getViewType() == 2131493360) {
                DividerItemView itemView = (DividerItemView)view;
                Plan plan = (Plan)listItem.data;
                // A plan row without Plan data gets no divider update and no listener.
                if (plan == null) {
                    return;
                }
                // The divider is hidden on the last plan row only.
                boolean showDivider = !listItem.isLast;
                itemView.getChildView(app.core.R.id.divider).setVisibility(showDivider ? View.VISIBLE : View.GONE);
                itemView.setOnClickListener(v -> ActivateSpecialAddonActivity.this.mPresenter.onPlanClicked(plan));
            }
            // For an offer row, only the transaction container reacts to clicks, and it forwards
            // the bound offer to the presenter.
            if (listItem != null && listItem.getViewType() == 2131493342) {
                OfferBriefDetailListItemView offerView = (OfferBriefDetailListItemView)view;
                Offer offer = (Offer)listItem.data;
                if (offer == null) {
                    return;
                }
                ((LinearLayout)offerView.getCachedView(R.id.transaction_container)).setOnClickListener(
                        v -> ActivateSpecialAddonActivity.this.mPresenter.onOfferClicked(offer));
            }
        }
    }

}
