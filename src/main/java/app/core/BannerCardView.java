/*
 * Shows one campaign on a card. The constructor injects its dependencies from the service locator
 * first, because it then builds a TilePresenter from the injected builder's repository and data
 * provider. showBanner stores the banner, fills the title and button text, loads the themed image
 * or a placeholder, and records a display event. A button tap hands the stored banner to the
 * presenter and records a call-to-action event. Progress calls only switch the button's loading
 * state.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.oneapp.bannerinterface.Banner;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;
import com.meldalio.oneapp.bannerinterface.utils.BannerUtils;
import com.meldalio.oneapp.core.widgets.CtaActionButton;

import io.reactivex.Observable;

/**
 * A campaign card of the overview: the campaign's image, title and call-to-action button. The
 * button runs the campaign's action or opens its target (TilePresenter, as the tile carousel does).
 */
public class BannerCardView extends FrameLayout implements TileContracts.View, BannerDataView<Banner>, ErrorContract {

    /**
     * Set by the inject call in the constructor. It must be a BannerBuilder, or the cast below
     * throws ClassCastException.
     */
    public IBannerBuilder mBannerBuilder;
    public BannerAnalyticsTool mBannerAnalTool;
    public LanguageService mLanguageService;
    public AnalyticsTracker mAnalyticsUtil;
    protected TileContracts.Presenter presenter;
    protected Banner banner;
    protected final TextView title;
    protected final ImageView image;
    protected final CtaActionButton ctaButton;

    public BannerCardView(Context context) {
        super(context);
        ((BannerComponent) ServiceLocator.getComponent()).inject(this);
        BannerBuilder bannerBuilder = (BannerBuilder) mBannerBuilder;
        // The presenter is set before the layout is inflated. The final view fields below are
        // assigned only after inflation.
        setPresenter(new TilePresenter(this, new TileCarouselPresenterImpl(bannerBuilder.repository, bannerBuilder.dataProvider), new TileRouter(context, bannerBuilder)));
        LayoutInflater.from(context).inflate(R.layout.banner_card, this, true);
        title = findViewById(R.id.title);
        image = findViewById(R.id.image);
        ctaButton = findViewById(R.id.ctaButton);
        // A tap before any showBanner does nothing, because onCtaClicked skips a null banner.
        ctaButton.setOnClickListener(v -> onCtaClicked());
        setTag("BANNER-VIEW");
    }

    @Override
    public void showBanner(Banner banner) {
        this.banner = banner;
        title.setText(banner.getTitle());
        ctaButton.setText(banner.getCtaTitle());
        // A null or empty themed URL falls back to the placeholder resource. Otherwise the image
        // loads with that same placeholder while it is pending.
        String url = BannerUtils.INSTANCE.themeImage(getContext(), banner.getImageThemeUrl());
        if (url == null || url.isEmpty()) {
            image.setImageResource(R.drawable.placeholder);
        } else {
            new ImageRequest(ImageLoader.get(getContext()), Uri.parse(url)).withPlaceholder(R.drawable.placeholder).into(image, null);
        }
        // The display event is recorded on every showBanner call, so binding the same banner again
        // records it again.
        trackBannerDisplayed();
    }

    protected void onCtaClicked() {
        if (banner != null) {
            // The presenter handles the click before the analytics event is sent, and both use the
            // banner's priority and target URL from the stored banner.
            presenter.onBannerClick(banner);
            mBannerAnalTool.trackEvent("overview_campaign_cta", banner, banner.getPriority(), banner.getTargetUrl());
        }
    }

    @Override
    public void trackBannerDisplayed() {
        if (banner != null) {
            mBannerAnalTool.trackEvent("overview_campaign_displayed", banner, banner.getPriority(), banner.getTargetUrl());
        }
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // The vertical value pads both top and bottom. For example, (16, 8, 12, 12) gives left 12,
        // top 16, right 12 and bottom 16.
        setPadding(left, verticalPadding, right, verticalPadding);
    }

    @Override
    public void showProgress() {
        ctaButton.setLoading(true);
    }

    @Override
    public void hideProgress() {
        ctaButton.setLoading(false);
    }

    @Override
    public void setPresenter(TileContracts.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
}
