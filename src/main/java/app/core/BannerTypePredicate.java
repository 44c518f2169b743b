/*
 * Singleton RxJava Predicate that keeps only containers of type BANNER by delegating to
 * BannerContainerPresenter.isBanner. It filters the first branch of that presenter's merged
 * stream.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.bannerinterface.BannerContainer;

final class BannerTypePredicate implements Predicate {
    public static final BannerTypePredicate INSTANCE = new BannerTypePredicate();

    public BannerTypePredicate() {}

    @Override
    public final boolean test(Object obj) {
        return BannerContainerPresenter.isBanner((BannerContainer) obj);
    }
}
