/*
 * Adapts a BannerContainerPresenter into an RxJava Consumer. Each emitted item is cast to
 * BannerContainer and passed to onBannerLoaded, which shows it through the presenter's mPresenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.bannerinterface.BannerContainer;

final class BannerContainerConsumer implements Consumer {
    private final BannerContainerPresenter presenter;

    public BannerContainerConsumer(BannerContainerPresenter bannerContainerPresenter) {
        this.presenter = bannerContainerPresenter;
    }

    @Override
    public final void accept(Object obj) {
        BannerContainerPresenter.onBannerLoaded(this.presenter, (BannerContainer) obj);
    }
}
