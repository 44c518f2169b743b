/*
 * Shows a banner card with a title, a CTA button and a horizontal tile carousel. showBanner hides
 * the content behind a progress bar, collects the image themes of the banner and of the tiles that
 * pass HasImageFilter, and preloads each through loadTileImage; each preload that finishes or
 * fails without retry counts pendingImages down, and at zero showContent fills the adapter and
 * swaps the progress bar for the content. loadGeneration ties callbacks to the call that started
 * them, so a newer showBanner supersedes older loads. Clicks go to a presenter built in the
 * constructor, and display and CTA events go to the injected analytics tool.
 */
package com.meldalio.oneapp.banner.components.tilecarouselcard;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.banner.utils.BannerAnalStartSnapHelper;
import com.meldalio.oneapp.bannerinterface.Banner;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;
import com.meldalio.oneapp.bannerinterface.utils.BannerUtils;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.CtaActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import app.core.BannerAnalyticsTool;
import app.core.BannerBuilder;
import app.core.BannerComponent;
import app.core.ErrorContract;
import app.core.HasImageFilter;
import app.core.ImageLoadCallback;
import app.core.ImageLoader;
import app.core.ImageRequest;
import app.core.ImageThemeUrlMapper;
import javax.inject.Inject;
import app.core.LifecycleEvent;
import app.core.ListItem;
import app.core.ListItemView;
import app.core.BannerDataView;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TileCarouselBannerConsumer;
import app.core.TileCarouselClickListener;
import app.core.TileCarouselPresenterImpl;
import app.core.TileContracts;
import app.core.TilePresenter;
import app.core.TileRouter;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

public class TileCarouselCardView extends FrameLayout implements TileContracts.View, ErrorContract, BannerDataView<Banner>, ListItemView {
    /**
     * Field initializers run after super(context), so getViewContext already returns the context
     * here.
     */
    protected TileCarouselCardAdapter adapter = new TileCarouselCardAdapter(getViewContext());
    protected Banner banner;
    @Inject
    public BannerAnalyticsTool mBannerAnalTool;
    @Inject
    public IBannerBuilder mBannerBuilder;
    @BindView
    ViewGroup mContentContainer;
    @BindView
    RecyclerView mContentRecyclerView;
    @BindView
    CtaActionButton mCtaButton;
    @BindView
    AppProgressBar mProgressBar;
    @BindView
    TextView mTitle;
    /**
     * Preloads still outstanding for the latest showBanner call; reaching 0 reveals the content.
     */
    int pendingImages = 0;
    /**
     * Bumped by each showBanner call. Preloads started for an earlier call are then ignored.
     */
    int loadGeneration = 0;
    protected TileContracts.Presenter presenter;

    @Override
    public final int getDefaultHeight() {
        return 0;
    }

    /**
     * Padding requests are ignored, so the card keeps its layout's own padding.
     */
    @Override
    public void setContentPadding(int i, int i2, int i3, int i4) {
    }

    @Override
    public final void setStyle(ListItem.ItemListener itemListener) {
    }

    @Override
    public void setPresenter(TileContracts.Presenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> observable) {
        // Relies on setPresenter having run, which the constructor does.
        this.presenter.bindToLifecycle(observable);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public TileCarouselCardView(Context context) {
        super(context);
        ((BannerComponent) ServiceLocator.getComponent()).inject(this);
        BannerBuilder bannerBuilder = (BannerBuilder) this.mBannerBuilder;
        setPresenter(new TilePresenter(this, new TileCarouselPresenterImpl(bannerBuilder.repository, bannerBuilder.dataProvider), new TileRouter(getViewContext(), bannerBuilder)));
        // The layout is inflated into this view before ButterKnife.bind so the bound fields can be
        // found, and the recycler view is touched only after binding.
        LayoutInflater.from(context).inflate(R.layout.tile_carousel_card, this, true);
        ButterKnife.bind(this);
        this.mContentRecyclerView.setAdapter(this.adapter);
        // Orientation 0 is horizontal; prefetching two items prepares the next tiles before they
        // scroll in.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(2);
        this.mContentRecyclerView.setLayoutManager(linearLayoutManager);
        new BannerAnalStartSnapHelper(this.mContentRecyclerView, this.adapter).attachToRecyclerView(this.mContentRecyclerView);
        this.adapter.listener = new TileCarouselBannerConsumer(this);
        setTag("BANNER-VIEW");
    }

    private void loadTileImage(final Banner banner, final String str, final Banner.ImageTheme imageTheme) {
        // Captured so callbacks from a load started by an earlier showBanner call can be
        // recognised and dropped without touching the count.
        final int generation = this.loadGeneration;
        new ImageRequest(ImageLoader.get(getViewContext()), Uri.parse(str)).load(new ImageLoadCallback() {
            @Override
            public final void onSuccess() {
                if (generation != TileCarouselCardView.this.loadGeneration) {
                    return;
                }
                // Example: with 3 images where two succeed and one fails without retry,
                // pendingImages goes 3, 2, 1, 0 and showContent runs once, on the last callback.
                TileCarouselCardView.this.pendingImages--;
                if (TileCarouselCardView.this.pendingImages == 0) {
                    TileCarouselCardView.this.showContent(banner);
                }
            }

            @Override
            public final void onError() {
                if (generation != TileCarouselCardView.this.loadGeneration) {
                    return;
                }
                // An error that retries does not count down, because the retried load's own
                // callback will; an error without retry counts as finished so the content still
                // appears.
                if (BannerUtils.INSTANCE.shouldRetryBannerImage(TileCarouselCardView.this.getViewContext(), str, imageTheme)) {
                    TileCarouselCardView.this.loadTileImage(banner, imageTheme.getLight(), imageTheme);
                    return;
                }
                TileCarouselCardView.this.pendingImages--;
                if (TileCarouselCardView.this.pendingImages == 0) {
                    TileCarouselCardView.this.showContent(banner);
                }
            }
        });
    }

    /* Called once every preloaded image has finished; fills the adapter with the tiles or the banner itself. */
    private void showContent(Banner banner) {
        TileCarouselCardAdapter tileCarouselCardAdapter;
        this.mProgressBar.setVisibility(View.GONE);
        this.mContentContainer.setVisibility(View.VISIBLE);
        boolean hasTiles = true;
        // A non-empty tile list switches the adapter to tile mode with the tiles; otherwise the
        // banner itself is the only entry and its image theme URLs become the items.
        if (banner.getTiles() == null || banner.getTiles().size() <= 0) {
            hasTiles = false;
        }
        if (hasTiles) {
            tileCarouselCardAdapter = this.adapter;
            List<Banner> tiles = banner.getTiles();
            tileCarouselCardAdapter.tileMode = true;
            tileCarouselCardAdapter.banners.clear();
            tileCarouselCardAdapter.banners.addAll(tiles);
        } else {
            tileCarouselCardAdapter = this.adapter;
            tileCarouselCardAdapter.tileMode = false;
            tileCarouselCardAdapter.banners.clear();
            tileCarouselCardAdapter.banners.add(banner);
        }
        // Rebinds the carousel only after both the mode and the list have been replaced.
        tileCarouselCardAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showBanner(Banner banner2) {
        // A null banner throws IllegalArgumentException before any view changes.
        if (banner2 != null) {
            this.mContentContainer.setVisibility(View.GONE);
            this.mProgressBar.setVisibility(View.VISIBLE);
            // Gathers the banner's own image themes, then the theme of each tile that passes
            // HasImageFilter as mapped by ImageThemeUrlMapper.
            ArrayList arrayList = new ArrayList();
            if (banner2.getImageThemeUrls() != null) {
                arrayList.addAll(banner2.getImageThemeUrls());
            }
            if (banner2.getTiles() != null) {
                Observable tiles = Observable.fromIterable(banner2.getTiles());
                HasImageFilter filter = HasImageFilter.INSTANCE;
                ObjectHelper.requireNonNull(filter, "predicate is null");
                Observable filtered = new ObservableFilter<>(tiles, filter);
                Observable filteredObservable = RxJavaPlugins.onAssembly(filtered);
                ImageThemeUrlMapper mapper = ImageThemeUrlMapper.INSTANCE;
                ObjectHelper.requireNonNull(mapper, "mapper is null");
                Observable mapped = new ObservableMap<>(filteredObservable, mapper);
                Observable mappedObservable = RxJavaPlugins.onAssembly(mapped);
                ObjectHelper.verifyPositive(16, "capacityHint");
                Single toList = new ObservableToListSingle<>(mappedObservable, 16);
                // blockingGet waits for the whole chain, which over an in-memory list from
                // fromIterable runs on this thread; 16 is only the list's initial capacity hint.
                arrayList.addAll((Collection) (RxJavaPlugins.onAssembly(toList)).blockingGet());
            }
            // Bumping the generation first makes callbacks from any earlier call return early, and
            // pendingImages holds the full total before any load starts so each callback counts
            // down from it.
            this.loadGeneration++;
            this.pendingImages = arrayList.size();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Banner.ImageTheme imageTheme = (Banner.ImageTheme) it.next();
                loadTileImage(banner2, BannerUtils.INSTANCE.themeImage(getViewContext(), imageTheme), imageTheme);
            }
            // With no image to wait for, the content shows at once.
            if (this.pendingImages == 0) {
                showContent(banner2);
            }
            // Set after the loads begin; showContent takes its banner as a parameter and does not
            // read this field.
            this.banner = banner2;
            this.mTitle.setText(banner2.getTitle());
            boolean showCta = true;
            // The card-level CTA shows only when there are no tiles, since in tile mode the
            // adapter shows a CTA on each tile.
            if (banner2.getTiles() != null && banner2.getTiles().size() > 0) {
                showCta = false;
            }
            this.mCtaButton.setVisibility(showCta ? View.VISIBLE : View.GONE);
            // The click listener gets this view and this banner.
            this.mCtaButton.setOnClickListener(new TileCarouselClickListener(this, banner2));
            this.mCtaButton.setText(banner2.getCtaTitle());
            // This display event is sent without the priority argument, unlike
            // trackBannerDisplayed.
            this.mBannerAnalTool.trackEvent("overview_campaign_displayed", banner2, banner2.getTargetUrl());
            return;
        }
        throw new IllegalArgumentException("Banner cannot be null");
    }

    @Override
    public final void showProgress() {
        this.mCtaButton.setLoading(true);
    }

    @Override
    public final void hideProgress() {
        this.mCtaButton.setLoading(false);
    }

    @Override
    public final void trackBannerDisplayed() {
        Banner banner2 = this.banner;
        // Before the first showBanner there is no stored banner and nothing is tracked.
        if (banner2 != null) {
            this.mBannerAnalTool.trackEvent("overview_campaign_displayed", banner2, banner2.getPriority(), banner2.getTargetUrl());
        }
    }

    /**
     * Passes the given banner to the presenter, then tracks the CTA event with its priority and
     * target URL.
     */
    public static void onCtaClicked(TileCarouselCardView tileCarouselCardView, Banner banner2) {
        tileCarouselCardView.presenter.onBannerClick(banner2);
        tileCarouselCardView.mBannerAnalTool.trackEvent("overview_campaign_cta", banner2, banner2.getPriority(), banner2.getTargetUrl());
    }

    /**
     * True when the banner has a single image theme URL set.
     */
    public static boolean hasImageTheme(Banner banner2) {
        return banner2.getImageThemeUrl() != null;
    }

    /**
     * Unlike onCtaClicked, the presenter gets the banner stored by the last showBanner, while the
     * tracked event uses the passed banner.
     */
    public static void onCurrentBannerCtaClicked(TileCarouselCardView tileCarouselCardView, Banner banner2) {
        tileCarouselCardView.presenter.onBannerClick(tileCarouselCardView.banner);
        tileCarouselCardView.mBannerAnalTool.trackEvent("overview_campaign_cta", banner2, banner2.getPriority(), banner2.getTargetUrl());
    }
}
