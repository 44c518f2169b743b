/*
 * Singleton Predicate that keeps only containers of type TILE through
 * BannerContainerPresenter.isTile. It filters the tile branch of that presenter's merged stream.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.bannerinterface.BannerContainer;

final class TilePredicate implements Predicate {
    public static final TilePredicate INSTANCE = new TilePredicate();

    public TilePredicate() {}

    @Override
    public final boolean test(Object obj) {
        return BannerContainerPresenter.isTile((BannerContainer) obj);
    }
}
