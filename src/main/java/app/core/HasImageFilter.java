/*
 * RxJava predicate that keeps a Banner only when TileCarouselCardView.hasImageTheme accepts it;
 * the single INSTANCE is stateless and can be reused across streams.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.banner.components.tilecarouselcard.TileCarouselCardView;
import com.meldalio.oneapp.bannerinterface.Banner;

public final class HasImageFilter implements Predicate {

    public static final HasImageFilter INSTANCE = new HasImageFilter();

    @Override
    public final boolean test(Object param1) {
        return TileCarouselCardView.hasImageTheme((Banner) param1);
    }
}
