/*
 * Shows a tariff change's plan choice as a vertical stack of views built and bound by the inner
 * RowFactory and added straight to this layout, not recycled list cells. Through the view
 * contract, the widget is handed the upgrade detail and a loaded product, and rows are appended
 * through setItems, setSelectedItems and addItem. The host reads isReady, getPlanPair and
 * getProduct back. Taps on plan rows reach Listener's static methods, which record the chosen plan
 * and call the same presenter. setPresenter must therefore run before bindToLifecycle, refresh or
 * any tap, since those dereference it unchecked.
 */
package com.meldalio.oneapp.service.components.tariffplanupgradewidget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;
import com.meldalio.oneapp.service.data.entities.service.OfferingAction;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;
import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;

import java.util.List;

import app.core.ActionRelay.Relay;
import app.core.BaseListAdapter;
import app.core.ErrorContract;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ListItem;
import app.core.OfferPlanRequest;
import app.core.PhoneNumberTool;
import app.core.ProductCategory;
import app.core.R;
import app.core.ServiceScreenResourceIds;
import app.core.ServiceBuilder;
import app.core.TariffPlanSelectionContract;
import kotlin.Triple;
import app.core.TariffPlansUpgradeContracts;
import io.reactivex.Observable;

/**
 * The tariff change's plan selection, placed in the detail screen's content: the rows its presenter
 * (TariffChangePresenter) adds, the current plan and the plans the product may change to; a plan's
 * "choose" hands it on through the plan source.
 */
public class TariffPlansUpgradeWidget extends LinearLayout implements TariffPlanSelectionContract,
        TariffPlansUpgradeContracts.TariffUpgradeView, ErrorContract {

    public PhoneNumberTool mPhoneNumberTool;
    public LanguageService mLanguageService;
    public ServiceBuilder mServiceBuilder;

    private final DetailedProduct product;
    private final String productId;
    private final TariffChangeContainer tariffChange;
    private final ProductCategory category;
    /**
     * The same relay is returned by both getPlanSource and getOfferPlanSource, so the host and the
     * presenter see one stream.
     */
    private final Relay<OfferPlan> planSource = new Relay<>();
    private final Relay<Boolean> personalizedOfferSource = new Relay<>();
    /**
     * Back and close both push TRUE here, so subscribers to getCallbacks cannot tell the two
     * apart.
     */
    private final Relay<Object> callbacks = new Relay<>();
    /**
     * Created during field initialisation with this widget, before the constructor body runs.
     * RowFactory passes this instance to every plan row it makes.
     */
    private final Listener listener = new Listener(this);
    private final BaseListAdapter rows;
    private TariffPlansUpgradeContracts.Presenter mPresenter;
    private IPlansUpgradeHostView hostView;
    /**
     * Null until setTariffUpgradeDetail is called. isReady, getPlanPair, getPlanName and refresh
     * all treat null as not yet loaded.
     */
    private TariffUpgradeDetail detail;
    /**
     * Once set, this takes precedence over the constructor's product in getProduct.
     */
    private DetailedProduct loadedProduct;
    /**
     * Set by Listener.onPlanUpgradeClicked and cleared only by clearState.
     */
    private OfferPlan chosenPlan;

    public TariffPlansUpgradeWidget(Context context, DetailedProduct product, String productId,
                                    TariffChangeContainer tariffChange, ProductCategory category) {
        super(context);
        setOrientation(VERTICAL);
        this.product = product;
        this.productId = productId;
        this.tariffChange = tariffChange;
        this.category = category;
        // Inner class, so it reads this widget's listener whenever it builds a plan row.
        this.rows = new RowFactory(context);
    }

    @Override
    public void setPresenter(TariffPlansUpgradeContracts.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // Throws NullPointerException if setPresenter has not run yet.
        mPresenter.bindToLifecycle(lifecycle);
    }

    // TariffPlanSelectionContract: what the detail screen's presenter reads.

    @Override
    public Relay<OfferPlan> getPlanSource() {
        return planSource;
    }

    @Override
    public TariffPlanSelectionContract attachHostView(IPlansUpgradeHostView hostView) {
        this.hostView = hostView;
        return this;
    }

    @Override
    public boolean isReady() {
        // Becomes false again if the detail is later set to null.
        return detail != null;
    }

    /** The current plan, the chosen one and the effective date (none given by the back end). */
    @Override
    public Triple<OfferPlan, OfferPlan, String> getPlanPair() {
        // The first element is null until the detail arrives, and the second is null until a plan
        // is chosen or after clearState.
        return new Triple<>(detail == null ? null : detail.getCurrentPlan(), chosenPlan, null);
    }

    @Override
    public DetailedProduct getProduct() {
        return loadedProduct != null ? loadedProduct : product;
    }

    /** The name of the current plan. */
    @Override
    public String getPlanName() {
        return detail == null || detail.getCurrentPlan() == null ? null : detail.getCurrentPlan().getName();
    }

    @Override
    public void clearState() {
        // Only the choice is reset; the detail, loaded product and rows stay as they are.
        chosenPlan = null;
    }

    @Override
    public void refresh() {
        if (detail != null) {
            // Replays the stored detail to the presenter, and does nothing before any detail has
            // arrived.
            mPresenter.showTariffDetail(detail);
        }
    }

    // TariffPlansUpgradeContracts.TariffUpgradeView: what the presenter drives.

    @Override
    public TariffUpgradeDetail getTariffUpgradeDetail() {
        return detail;
    }

    @Override
    public void setTariffUpgradeDetail(TariffUpgradeDetail detail) {
        this.detail = detail;
    }

    @Override
    public IPlansUpgradeHostView getHostView() {
        return hostView;
    }

    @Override
    public void setProduct(DetailedProduct product) {
        loadedProduct = product;
    }

    /** The product whose plans are asked for. */
    @Override
    public String getCustomizeOffer() {
        return productId;
    }

    @Override
    public ProductCategory getParameters() {
        return category;
    }

    @Override
    public Relay<Boolean> getPersonalizedOfferSource() {
        return personalizedOfferSource;
    }

    @Override
    public void addItem(ListItem item) {
        // Each row is created for the item's style and type, bound, then appended at the bottom,
        // so the order of calls is the display order.
        View row = rows.createItemView(getContext(), item.getViewStyle(), item.getViewType());
        rows.bindItemView(row, item);
        addView(row);
    }

    @Override
    public TariffChangeContainer getTariffChange() {
        return tariffChange;
    }

    /** The chosen plan: kept, then handed to the detail screen. */
    @Override
    public Relay<OfferPlan> getOfferPlanSource() {
        return planSource;
    }

    /** The service's number, shown in the contact block. */
    @Override
    public String getCurrentTariffId() {
        // Uses getProduct, so the loaded product's name wins over the constructor product's once
        // one is set.
        return getProduct() == null ? null : getProduct().getName();
    }

    @Override
    public Observable<?> getCallbacks() {
        return callbacks;
    }

    @Override
    public void setItems(List<ListItem> items) {
        // Clears every child first, including any text added earlier by showNoTariffChange.
        removeAllViews();
        for (ListItem item : items) {
            addItem(item);
        }
    }

    @Override
    public void setSelectedItems(List<ListItem> items) {
        // Appends without clearing, so calling this twice with the same list shows those rows
        // twice.
        for (ListItem item : items) {
            addItem(item);
        }
    }

    @Override
    public void showContent() {
        setVisibility(VISIBLE);
    }

    @Override
    public Product getProductValue() {
        return getProduct();
    }

    @Override
    public Boolean getAgreedFlag() {
        // Always null.
        return null;
    }

    /** The product has no tariff change: the host stops loading and the widget says so. */
    @Override
    public void showNoTariffChange() {
        // hostView is null until attachHostView is called. In that case only the text below is
        // added.
        if (hostView != null) {
            hostView.showLoading(false);
        }
        // Each call appends another copy of this text.
        TextView text = new TextView(getContext());
        text.setText(getContext().getString(R.string.NO_PLANS_TITLE));
        addView(text);
    }

    @Override
    public void closeView() {
        // Hides the widget but keeps its rows. showContent makes them visible again.
        setVisibility(GONE);
    }

    /** The rows' actions, told to the widget's presenter. */
    public static final class Listener {
        private final TariffPlansUpgradeWidget widget;

        Listener(TariffPlansUpgradeWidget widget) {
            this.widget = widget;
        }

        /** A plan's "choose": the plan is kept and handed on. */
        public static void onPlanUpgradeClicked(Listener listener, TariffPlanUpgradeListItemView itemView, OfferPlan plan, OfferPlanRequest request) {
            // The choice is stored before the presenter is told, so getPlanPair already returns it
            // while the presenter handles the call.
            listener.widget.chosenPlan = plan;
            listener.widget.mPresenter.setOfferPlanSelected(plan);
        }

        public static void onBackClicked(Listener listener) {
            // Back shows the presenter's loading state and then emits. Close only emits.
            listener.widget.mPresenter.showLoading3();
            listener.widget.callbacks.accept(Boolean.TRUE);
        }

        public static void onCloseClicked(Listener listener) {
            listener.widget.callbacks.accept(Boolean.TRUE);
        }

        public static void onOfferingActionClicked(Listener listener, OfferingAction action) {
            // The action's value is handed to the presenter as the selected id.
            listener.widget.mPresenter.setSelectedId(action.getActionValue());
        }

        /** A plan row's tap: its details (tracked once shown). */
        public static void onItemClicked(Listener listener, TariffPlanUpgradeListItemView itemView) {
            // Toggles the row's description, then passes the presenter the row's plan with false.
            // getPlan is null if the row was never bound.
            itemView.showPlanDetails();
            listener.widget.mPresenter.setOfferPlan(itemView.getPlan(), false);
        }
    }

    /** Makes the rows by view type: plans, static content cards, and text rows in their text style. */
    private final class RowFactory extends BaseListAdapter {

        RowFactory(Context context) {
            super(context);
        }

        @Override
        public View createItemView(Context context, ListItem.ViewStyle style, int viewType) {
            // The view type picks the row kind. The three text style ids serve as both view type
            // and text appearance: for example, TEXT_STYLE_INFO yields a TextView styled with that
            // same style.
            if (viewType == ServiceScreenResourceIds.AnalyticsScreen.OFFER_PLAN) {
                // Passing this widget's listener is what routes the row's choose button and taps
                // back through Listener.
                return new TariffPlanUpgradeListItemView(context, false, false, false, "", "", "", true, listener, false);
            } else if (viewType == ServiceScreenResourceIds.AnalyticsScreen.CONTENT_CARD_LAYOUT) {
                return new StaticContentCardListItemView(context);
            } else if (viewType == R.style.TEXT_STYLE_DEFAULT || viewType == R.style.TEXT_STYLE_INFO || viewType == R.style.TEXT_STYLE_EMPTY) {
                TextView text = new TextView(context);
                TextViewCompat.setTextAppearance(text, viewType);
                return text;
            }
            // Any other view type falls through to BaseListAdapter's own row.
            return super.createItemView(context, style, viewType);
        }

        @Override
        public void bindItemView(View view, ListItem item) {
            // Dispatch goes on the view's class, not the item's. A plan row casts the item to
            // OfferPlanRequest, so an item of another class would throw ClassCastException.
            if (view instanceof TariffPlanUpgradeListItemView) {
                ((TariffPlanUpgradeListItemView) view).bind((OfferPlanRequest) item);
            } else if (view instanceof StaticContentCardListItemView) {
                ((StaticContentCardListItemView) view).bindData(item.getData());
            } else if (view instanceof TextView && item.getData() instanceof CharSequence) {
                ((TextView) view).setText((CharSequence) item.getData());
            } else {
                // A text row whose data is not a CharSequence also ends up here.
                super.bindItemView(view, item);
            }
        }
    }
}
