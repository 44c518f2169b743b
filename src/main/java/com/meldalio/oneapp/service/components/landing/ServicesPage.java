/*
 * Shows one list of manageable assets for a service category, switching a single layout between a
 * loading spinner, an error view with retry, an empty-state message and a RecyclerView. Subclasses
 * provide setupList, which the constructor calls after binding the views and setting the layout
 * manager. The presenter is set later through setPresenter and is read only from click callbacks
 * and the state methods. setItems rebuilds the item list and reports the asset count to analytics,
 * while ServicesViewFactory creates and binds the footer and asset rows. attach and detach add and
 * remove a scroll listener on this view's tree observer.
 */
package com.meldalio.oneapp.service.components.landing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.AppRecycler;
import com.meldalio.oneapp.core.widgets.CommonErrorView;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.service.components.landing.elements.ManageableAssetListFooterView;
import com.meldalio.oneapp.service.components.landing.elements.ManageableAssetListItemView;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.AnimationFactory;
import app.core.BaseListAdapter;
import app.core.ListAdapter;
import app.core.EmptyItem;
import app.core.HeaderSpaceItem;
import app.core.HeaderTextItem;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ListItem;
import app.core.ManageableAssetItem;
import app.core.PhoneNumberTool;
import app.core.ProductCategory;
import app.core.RecyclerScrollListener;
import app.core.ResourceIds;
import app.core.ServicesContracts;
import io.reactivex.Observable;
import javax.inject.Inject;

public abstract class ServicesPage<P extends ServicesContracts.ServicesListPresenter> extends FrameLayout implements ServicesContracts.ServicesListView<P> {

    protected P mPresenter;
    protected ListAdapter mAdapter;
    protected ProductCategory mServiceCategory;
    protected ContactService mContactService;
    protected RecyclerScrollListener mScrollListener;
    protected AnimationFactory mViewHelper;

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public PhoneNumberTool mPhoneNumberTool;

    @Inject
    public AnalyticsTracker mAnalyticUtil;

    @Inject
    public IMenuEventEmitter mMenuEventEmitter;

    @BindView(ResourceIds.ViewId.LIST_EMPTY_MESSAGE_CONTAINER)
    ViewGroup mListEmptyMessageContainer;

    @BindView(ResourceIds.ViewId.CONNECT_SERVICE_BUTTON)
    protected AppButton mConnectServiceButton;

    @BindView(ResourceIds.ViewId.LIST)
    protected AppRecycler mList;

    @BindView(ResourceIds.ViewId.PROGRESS_BAR)
    protected AppProgressBar mProgressBar;

    @BindView(ResourceIds.ViewId.ERROR_VIEW)
    CommonErrorView mErrorView;

    @BindView(ResourceIds.ViewId.ERROR_VIEW_CONTAINER)
    LinearLayout mErrorViewContainer;

    @BindView(ResourceIds.ViewId.EMPTY_TITLE)
    TextView mEmptyTitle;

    @BindView(ResourceIds.ViewId.EMPTY_DESCRIPTION)
    TextView mEmptyDescription;

    public ServicesPage(Context context, ContactService contactService, ProductCategory serviceCategory) {
        super(context);

        this.mContactService = contactService;
        mServiceCategory = serviceCategory;
        ButterKnife.bind(inflate(context, ResourceIds.LayoutIds.SERVICES_LAYOUT, this));
        mViewHelper = AnimationFactory.with(context);

        // The layout manager is in place before setupList runs, so subclasses can rely on it.
        mList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        setupList();
        // The retry lambda reads mPresenter only when clicked, so the presenter just has to be set
        // by the time of the click.
        mErrorView.setup(mLanguageService.getString(ResourceIds.StringIds.ERROR_TITLE), mLanguageService.getString(ResourceIds.StringIds.ERROR_MESSAGE), view -> mPresenter.refreshServices());
    }

    protected abstract void setupList();

    @Override
    public void setPresenter(P p) {
        mPresenter = p;
    }

    @Override
    public Context getViewContext() {
        return super.getContext();
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> observable) {
        mPresenter.bindToLifecycle(observable);
    }

    @Override
    public final NestedScrollView getScrollView() {
        // This page has no NestedScrollView; its scrolling content is exposed through
        // getRecyclerView instead.
        return null;
    }

    @Override
    public CharSequence getFooter() {
        return null;
    }

    @Override
    public final void attach(Runnable scrollTask) {
        // Each attach creates a new listener tied to mList and registers it on this view's
        // ViewTreeObserver; scrollTask then runs at once on the calling thread.
        mScrollListener = new RecyclerScrollListener(mList) {};
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        scrollTask.run();
    }

    @Override
    public final void detach() {
        // Covers a detach with no earlier attach, when no listener exists yet.
        if (mScrollListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        }
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return mList;
    }

    @Override
    public final ProductCategory getServiceCategory() {
        return mServiceCategory;
    }

    @Override
    public final void scrollToTop() {
        mList.smoothScrollToPosition(0);
    }

    @Override
    public void setItems(List<ManageableAsset> assets) {
        // The adapter and its factory are created once and reused on later calls.
        if (mAdapter == null) {
            mAdapter = new ListAdapter(new ServicesViewFactory(getViewContext()));
        }
        List<ListItem> items = new ArrayList<>();
        // The resulting order is header space, optional sticky title, one row per asset, then an
        // optional trailing EmptyItem. Example: a category, two assets and an editable presenter
        // give five items; no category, no assets and a read-only presenter give one.
        items.add(new HeaderSpaceItem(ResourceIds.DimenIds.HEADER));
        if (mServiceCategory != null) {
            ListItem<CharSequence> sticky = new HeaderTextItem<>(mLanguageService.getString(ResourceIds.StringIds.ASSETS_SECTION_TITLE));
            sticky.setSticky(true);
            items.add(sticky);
        }

        // A null or empty asset list adds no asset rows.
        if (assets != null && !assets.isEmpty()) {
            for (ManageableAsset asset : assets) {
                ManageableAssetItem item = new ManageableAssetItem(asset);
                items.add(item);
            }
        }
        if (mPresenter.isEditable()) {
            // Only editable presenters get the trailing EmptyItem.
            items.add(new EmptyItem());
        }
        mList.setVisibility(View.VISIBLE);
        mAdapter.setItems(items);
        // setAdapter runs on every call, even when the adapter instance is unchanged.
        mList.setAdapter(mAdapter);

        // The count reported to analytics is the number of assets, 0 for null, not the number of
        // list items.
        int count = assets != null ? assets.size() : 0;
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("count", String.valueOf(count));
        mAnalyticUtil.trackScreen(this, event);
    }

    @Override
    public final void showError() {
        mProgressBar.setVisibility(View.GONE);
        // Clearing the listener stops the connect button from reaching the presenter while the
        // error is shown.
        mConnectServiceButton.setOnClickListener(null);
        mListEmptyMessageContainer.setVisibility(GONE);
        mList.setVisibility(GONE);
        mErrorViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLoading() {
        mErrorViewContainer.setVisibility(View.GONE);
        mConnectServiceButton.setOnClickListener(null);
        mListEmptyMessageContainer.setVisibility(GONE);
        // Loading hides the list, the error and the empty message; the spinner stays until
        // hideLoading, showError or showEmptyState hides it.
        mList.setVisibility(GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showEmptyState() {
        mList.setVisibility(GONE);
        mErrorViewContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        // The connect button is visible only for editable presenters, and only this method
        // attaches its click listener.
        mConnectServiceButton.setVisibility(mPresenter.isEditable() ? View.VISIBLE: View.GONE);
        mConnectServiceButton.setOnClickListener(view -> mPresenter.onServicesRequested());

        if (mServiceCategory != null) {
            // The category picks the text inserted into EMPTY_STATE_TITLE, for example
            // PREPAID_EMPTY for MOBILE_PREPAID; a category not listed passes null.
            mEmptyDescription.setText(mLanguageService.getString(ResourceIds.StringIds.EMPTY_STATE_TITLE, mServiceCategory == ProductCategory.MOBILE_POSTPAID ? mLanguageService.getString(ResourceIds.StringIds.POSTPAID_EMPTY) :
                    mServiceCategory == ProductCategory.MOBILE_PREPAID ? mLanguageService.getString(ResourceIds.StringIds.PREPAID_EMPTY) :
                            mServiceCategory == ProductCategory.MOBILE_INTERNET ? mLanguageService.getString(ResourceIds.StringIds.MOBILE_INTERNET_EMPTY) :
                                    mServiceCategory == ProductCategory.FIXED_VOICE ? mLanguageService.getString(ResourceIds.StringIds.FIXED_VOICE_EMPTY) :
                                            mServiceCategory == ProductCategory.FIXED_INTERNET ? mLanguageService.getString(ResourceIds.StringIds.FIXED_INTERNET_EMPTY) :
                                                    mServiceCategory == ProductCategory.TV ? mLanguageService.getString(ResourceIds.StringIds.TV_EMPTY) :
                                                            mServiceCategory == ProductCategory.ICT_CLOUD ? mLanguageService.getString(ResourceIds.StringIds.ICT_CLOUD_EMPTY) :
                                                                    mServiceCategory == ProductCategory.SUBSCRIPTION_SERVICE ? mLanguageService.getString(ResourceIds.StringIds.SUBSCRIPTION_EMPTY) : null));
        } else if (!mPresenter.isEditable()) {
            // With no category, a read-only presenter gets NO_SERVICES_DESCRIPTION, while an
            // editable presenter keeps whatever description was already set.
            mEmptyDescription.setText(mLanguageService.getString(ResourceIds.StringIds.NO_SERVICES_DESCRIPTION));
        }

        mListEmptyMessageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    public final class ServicesViewFactory extends BaseListAdapter {
        public ServicesViewFactory(Context context) {
            super(context);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle style, int type) {
            if (type == ResourceIds.LayoutIds.LIST_FOOTER) {
                // The footer view is given the presenter.
                return new ManageableAssetListFooterView(context, mPresenter);
            } else if (type == ResourceIds.LayoutIds.ASSET_ITEM) {
                return new ManageableAssetListItemView(context, mPhoneNumberTool, mViewHelper, mContactService, false);
            }
            return super.createItemView(context, style, type);
        }

        @Override
        public final void bindItemView(View view, ListItem item) {
            super.bindItemView(view, item);
            // Only asset rows get extra binding after the base bind; other types are bound by the
            // base factory alone.
            if (item.getViewType() == ResourceIds.LayoutIds.ASSET_ITEM) {
                ManageableAssetListItemView itemView = (ManageableAssetListItemView) view;
                // The content description is the name of the asset category's enum constant.
                itemView.setContentDescription(((ManageableAsset) item.getData()).getCategory().name());
                itemView.mArrow.setVisibility(View.VISIBLE);
                // The listener captures this item, so a recycled row gets a fresh listener on each
                // bind and clicks report the asset it currently shows.
                itemView.setOnClickListener(v -> mPresenter.onAssetSelected((ManageableAsset) item.getData()));
            }
        }
    }
}
