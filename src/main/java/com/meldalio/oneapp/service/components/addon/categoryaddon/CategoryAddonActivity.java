/*
 * Shows a list of add-on categories and offers for a product, configured from the screen's launch
 * intent. initPresenter obtains an injected ServiceBuilder, wires a CategoryAddonPresenter with
 * its router, interactor and services, and creates the list adapter; onCreate then attaches that
 * same adapter to the RecyclerView, so initPresenter has to have run before then. The intent acts
 * as shared state: getters read product, category and flags from its extras, and setProduct and
 * setProductId write back into it. The presenter pushes rows through addItems and addItem and
 * switches between the loading and content states, while CategoryItemAdapter builds and binds the
 * two row kinds and attaches their click listeners.
 */
package com.meldalio.oneapp.service.components.addon.categoryaddon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.service.data.entities.service.Category;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;

import app.core.R;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.core.ServiceScreenInjector;
import app.core.BaseListAdapter;
import app.core.BasePresenter;
import app.core.BuilderHolder;
import app.core.CategoryAddonContract;
import app.core.CategoryAddonInteractor;
import app.core.CategoryAddonPresenter;
import app.core.CategoryAddonRouter;
import app.core.CategoryClickListener;
import app.core.CategoryListItemModel;
import app.core.CategoryListItemView;
import app.core.ServiceLocator;
import app.core.ListAdapter;
import app.core.ListItem;
import app.core.CategoryOfferClickListener;
import app.core.OfferListItemView;
import app.core.ServicePrivilege;
import app.core.ServiceBuilder;
import app.core.ProductCategory;
import androidx.appcompat.app.ActionBar;
import javax.inject.Inject;

public class CategoryAddonActivity extends BaseActivity<CategoryAddonContract.Presenter> implements CategoryAddonContract.View {
    /**
     * Holds the rows; visible only in the content state.
     */
    @BindView(2131298017)
    RecyclerView mList;
    /**
     * Filled by the inject call in initPresenter, so it is null before that method runs.
     */
    @Inject
    public BuilderHolder mServiceBuilder;
    /**
     * Created in initPresenter and shared by the RecyclerView and by addItems and addItem, which
     * change its items directly.
     */
    private ListAdapter adapter;
    @BindView(2131297070)
    LinearLayout mEmptyView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Both static accessors return the same presenter cast to BasePresenter; the cast throws if
     * the presenter is not one.
     */
    public static BasePresenter presenterFor(CategoryAddonActivity categoryAddonActivity) {
        return (BasePresenter) categoryAddonActivity.mPresenter;
    }

    public static BasePresenter presenterOf(CategoryAddonActivity categoryAddonActivity) {
        return (BasePresenter) categoryAddonActivity.mPresenter;
    }

    @Override
    public void setView() {
        setContentView(2131492929);
    }

    @Override
    public void onResume() {
        // Each lifecycle override reports to Callback first and only then calls super.
        Callback.onResume(this);
        super.onResume();
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            // A missing or empty "screenTitle" extra leaves the current title as it is.
            boolean isTitleEmpty = getIntent().getStringExtra("screenTitle") == null || getIntent().getStringExtra("screenTitle").isEmpty();
            if (!isTitleEmpty) {
                actionbar.setTitle(getIntent().getStringExtra("screenTitle"));
            }
        }
        // Runs after the screenTitle step, so for a TV product the TV title replaces any title
        // from the intent, e.g. a screenTitle of "Extras" is shown and then overwritten.
        if (actionbar != null && getProduct() != null && getProduct().isTv()) {
            actionbar.setTitle(this.mLanguageService.getString(R.string.service__service_addon__tv_category_addon__title, new Object[0]));
        }
    }

    @Override
    public void initPresenter() {
        ((ServiceScreenInjector) ServiceLocator.getComponent()).inject(this);
        // The cast requires the injected holder to be a ServiceBuilder; any other
        // implementation throws ClassCastException here.
        ServiceBuilder serviceBuilder = (ServiceBuilder) this.mServiceBuilder;
        setPresenter(new CategoryAddonPresenter(this, new CategoryAddonRouter(getViewContext(), serviceBuilder), new CategoryAddonInteractor(serviceBuilder.serviceRepository, serviceBuilder.profileRepository), serviceBuilder.analyticsService, serviceBuilder.productHelper, serviceBuilder.appConfig.getServiceSettings(), serviceBuilder.cmsConfig.getLoyaltyCmsSettings()));
        this.adapter = new ListAdapter(new CategoryItemAdapter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Analytics tracking starts before the list is set up.
        this.mLazyLoadAnalyticsUtil.get().start();
        this.mList.setAdapter(this.adapter);
        this.mList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public final Product getProduct() {
        // Returns null when the "product" extra is absent; an extra of another type throws
        // ClassCastException.
        return (Product) getIntent().getSerializableExtra("product");
    }

    @Override
    public final String getProductId() {
        // The product's own id wins; the "productId" extra is read only when there is no product,
        // and one of the two must be present because toString is called on the fallback.
        if (getProduct() != null) {
            return ((Product) getIntent().getSerializableExtra("product")).getId();
        }
        return getIntent().getSerializableExtra("productId").toString();
    }

    @Override
    public final ServicePrivilege getExtraPrivilege() {
        return (ServicePrivilege) getIntent().getSerializableExtra("extraPrivilege");
    }

    @Override
    public final String getCategoryId() {
        Category category = (Category) getIntent().getSerializableExtra("category");
        // Without a category, the "categoryName" extra is returned as the id.
        return category != null ? category.getId() : (String) getIntent().getSerializableExtra("categoryName");
    }

    @Override
    public final String getProductType() {
        return getIntent().getStringExtra("EXTRA_PRODUCT_TYPE");
    }

    @Override
    public final ProductCategory getServiceCategory() {
        // Returns null when the "serviceCategory" extra is absent.
        if (getIntent().getSerializableExtra("serviceCategory") != null) {
            return (ProductCategory) getIntent().getSerializableExtra("serviceCategory");
        }
        return null;
    }

    @Override
    public final void setProductId(String productId) {
        // getProductId only reads this extra when no "product" extra is set, so this value is
        // ignored while a product is present.
        getIntent().putExtra("productId", productId);
    }

    @Override
    public final boolean isDeepLinkFlag() {
        return getIntent().getBooleanExtra("is_deep_link_flag", false);
    }

    @Override
    public final void setProduct(Product product) {
        // After this call getProductId returns this product's id, since the product takes
        // precedence over the "productId" extra.
        getIntent().putExtra("product", product);
    }

    @Override
    public final void showLoading() {
        // Loading shows only the progress bar, content shows
        // only the list, and the empty view is hidden in both.
        this.mList.setVisibility(View.GONE);
        this.mEmptyView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showContent() {
        this.mList.setVisibility(View.VISIBLE);
        this.mEmptyView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void addItems(List<ListItem> item) {
        ListAdapter listAdapter = this.adapter;
        // New items are appended to the existing ones, and updatePositions is called from index 0,
        // so every item in the list, not only the new ones, passes through it before the redraw.
        listAdapter.items.addAll(item);
        ListAdapter.updatePositions(listAdapter.items, 0);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void addItem(ListItem item) {
        ListAdapter listAdapter = this.adapter;
        // Unlike addItems, this appends without calling updatePositions before notifying the
        // adapter.
        listAdapter.items.add(item);
        listAdapter.notifyDataSetChanged();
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

    public final class CategoryItemAdapter extends BaseListAdapter {
        public CategoryItemAdapter() {
            super(CategoryAddonActivity.this);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle itemStyle, int key) {
            // Keys for category rows and offer rows get custom views built with the presenter's
            // item view config; every other key falls back to the base adapter.
            if (2131493284 == key) {
                return new CategoryListItemView(context, CategoryAddonActivity.this.mPresenter.getItemViewConfig());
            }
            if (2131493341 == key) {
                return new OfferListItemView(context, CategoryAddonActivity.this.mPresenter.getItemViewConfig());
            }
            return super.createItemView(context, itemStyle, key);
        }

        @Override
        public final void bindItemView(View view, ListItem item) {
            // Base binding runs first, so a null item still gets whatever the base adapter applies
            // before this method returns.
            super.bindItemView(view, item);
            if (item == null) {
                return;
            }
            if (2131493284 == item.getViewType()) {
                CategoryListItemView categoryView = (CategoryListItemView) view;
                // The divider is hidden for the last item of the list
                categoryView.mDivider.setVisibility(item.isLast ? View.GONE : View.VISIBLE);
                CategoryListItemModel.CategoryData categoryData = (CategoryListItemModel.CategoryData) item.data;
                // With no category data the listener is set to null, so a reused view does not
                // keep the click handler of an earlier row.
                categoryView.setOnClickListener(categoryData != null ? new CategoryClickListener(this, categoryData) : null);
            } else if (2131493341 == item.getViewType()) {
                OfferListItemView offerListItemView = (OfferListItemView) view;
                Offer offer = (Offer) item.data;
                // Offer rows follow the same divider and listener rules as category rows, using
                // the item's Offer as click data.
                boolean hideDivider = item.isLast;
                offerListItemView.mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                offerListItemView.setOnClickListener(offer != null ? new CategoryOfferClickListener(this, offer) : null);
            }
        }
    }
}
