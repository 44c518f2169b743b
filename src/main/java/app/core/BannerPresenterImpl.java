package app.core;

import com.meldalio.oneapp.core.api.exception.RetrofitException;

public final class BannerPresenterImpl extends BaseBannerPresenter<BannerMvp.BannerView, BannerMvp.BannerRouter, BannerMvp.BannerInteractor> implements BannerMvp.BannerPresenter {
    public BannerPresenterImpl(final BannerMvp.BannerView view, final BannerMvp.BannerInteractor bannerInteractor, final BannerMvp.BannerRouter router) {
        super(view, router, bannerInteractor);
    }

    /**
     * Returns null for non-Retrofit errors or when no error body is present. Returns an empty string
     * when the API message is null or empty.
     */
    @Override
    public final String getErrorMessage(final Throwable t) {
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
     * No service product id, so campaign actions from this presenter keep the value built from the
     * banner.
     */
    @Override
    public final String getServiceProductId() {
        return null;
    }
}
