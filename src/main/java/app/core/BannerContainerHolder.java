/*
 * Wraps a BannerContainer as a list item, passing true to ListItem and recording the given index
 * with setIndex.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.BannerContainer;

public final class BannerContainerHolder extends ListItem<BannerContainer> {
    public BannerContainerHolder(BannerContainer bannerContainer, int i) {
        super(bannerContainer, true);
        setIndex(i);
    }
}
