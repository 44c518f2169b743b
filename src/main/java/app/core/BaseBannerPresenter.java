/*
 * Shared presenter logic for banner screens. It sends banner clicks to the right handler by CTA
 * type, closes the screen when a campaign action completes, and logs errors or turns them into
 * message strings. A campaign-action click shows progress and asks the interactor to run the
 * action with the subclass's service product id. A URL click opens the target through the router.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.Banner;
import com.meldalio.oneapp.core.api.exception.RetrofitException;

public abstract class BaseBannerPresenter<V extends BannerContract.View2, R extends BannerContract.Router, I extends BannerContract.Interactor> extends BasePresenter<V, R, I> implements BannerContract.Presenter {
    public BaseBannerPresenter(final V v, final R r, final I i) {
        super(v, r, i);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BannerContract.Interactor)super.mInteractor).destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BannerContract.View2)super.mView).hideProgress();
    }

    @Override
    public final void onBannerClick(final Banner banner) {
        // Banners with any other CTA type, and URL banners with a null target, are ignored.
        if (banner.getCtaType() == Banner.CtaType.CAMPAIGN_ACTION) {
            ((BannerContract.View2)super.mView).showProgress();
            ((BannerContract.Interactor)super.mInteractor).performCampaignAction(banner, this.getServiceProductId());
        }
        else if (banner.getCtaType() == Banner.CtaType.URL && banner.getTargetUrl() != null) {
            final String targetUrl = banner.getTargetUrl();
            ((BannerContract.Router)super.mRouter).openUrl(targetUrl);
        }
    }

    @Override
    public final void onCampaignCompleted() {
        ((BannerContract.Router)super.mRouter).navigateBack();
    }

    @Override
    public final RxTransformer getErrorTransformer() {
        // A new transformer is built on each call from the view's current context.
        return new ErrorTransformer<>(((BannerContract.View2)super.mView).getViewContext());
    }

    @Override
    public final void showError(final Throwable t) {
        Logger.error(t);
    }

    /**
     * Returns null for non-Retrofit errors or a null error body, an empty string when the message
     * is null or empty, and otherwise the message.
     */
    @Override
    public String getErrorMessage(final Throwable t) {
        if (t instanceof RetrofitException) {
            final RetrofitException retrofitException = (RetrofitException) t;
            if (retrofitException.error != null) {
                final String message = retrofitException.error.getMessage();
                if (message == null || message.isEmpty()) {
                    return "";
                }
                return retrofitException.error.getMessage();
            }
        }
        return null;
    }

    /**
     * A null or empty result leaves the action request's product id unchanged.
     */
    protected abstract String getServiceProductId();
}
