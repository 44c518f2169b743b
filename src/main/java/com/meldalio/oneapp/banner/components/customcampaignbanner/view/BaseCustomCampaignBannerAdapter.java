/*
 * An abstract list adapter that always reports exactly one row, a campaign banner, under a view
 * type generated for each instance. Subclasses build their UI in initView and publish content
 * through showBanner, which swaps the single item. The same object is also the banner view for a
 * BannerContract presenter. It accepts the presenter through setPresenter, forwards lifecycle
 * events to it, and shows or hides one loading dialog at a time.
 */
package com.meldalio.oneapp.banner.components.customcampaignbanner.view;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.bannerinterface.IBannerBuilder;

import java.util.Collections;

import app.core.AnalyticsUtil;
import o.AssetLoaderUtil;
import app.core.BannerContract;
import app.core.BasePresenter;
import o.CampaignBannerListener;
import o.CampaignBannerView;
import javax.inject.Inject;
import app.core.LifecycleEvent;
import app.core.ListAdapter;
import app.core.ListItem;
import o.LoadingDialog;
import io.reactivex.Observable;
import app.core.ErrorContract;

public abstract class BaseCustomCampaignBannerAdapter<T extends ListItem> extends ListAdapter implements CampaignBannerView, ErrorContract, BannerContract.View  {

    public BannerContract.Presenter bannerPresenter;

    /**
     * View.generateViewId gives each instance its own id, so isOwnViewType matches only the rows
     * this adapter created.
     */
    public final int viewId;

    private CampaignBannerListener listener;
    private Context context;
    private T bannerItem;
    private LoadingDialog loadingDialog;

    @Inject
    public AnalyticsUtil mAnalyticsUtil;

    @Inject
    public AssetLoaderUtil mAssetLoaderUtil;

    @Inject
    public IBannerBuilder mBannerBuilder;

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.bannerPresenter = ((BannerContract.Presenter) presenter);
    }

    public BaseCustomCampaignBannerAdapter(Context context) {
        super(null);
        this.context = context;
        this.viewId = View.generateViewId();
        // initView runs inside this constructor, before any subclass field initializers, so it can
        // rely only on context and viewId. Subclass fields are still at their default values at
        // that point.
        initView();
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // setPresenter must have been called first, or this line throws NullPointerException.
        bannerPresenter.bindToLifecycle(lifecycle);
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public final ListItem getItem(int position) {
        // The position is ignored. This returns null until showBanner has stored an item.
        return bannerItem;
    }

    @Override
    public int getItemViewType(int Position) {
        return viewId;
    }

    @Override
    public int getItemCount() {
        // The count is 1 even before any banner is shown.
        return 1;
    }

    @Override
    public final boolean isOwnViewType(int viewType) {
        return viewType == viewId;
    }

    @Override
    public final void setListener(CampaignBannerListener listener) {
        this.listener = listener;
    }

    protected abstract void initView();

    protected final void showBanner(T bannerItem) {
        // The item is stored first, so getItem already returns the new banner while the list is
        // cleared, notified and refilled.
        this.bannerItem = bannerItem;
        items.clear();
        notifyDataSetChanged();
        setItems(Collections.singletonList(bannerItem));
    }

    public final T getBannerItem() {
        return bannerItem;
    }

    @Override
    public final void showLoading() {
        // An open dialog is dismissed and replaced, so repeated calls never leave more than one
        // dialog tracked.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    @Override
    public final void hideLoading() {
        // hideLoading does nothing when no dialog is open, so calling it twice is harmless.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
