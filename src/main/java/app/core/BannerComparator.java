/*
 * Sorts Banner objects by handing each pair to CampaignBannerManager.compareByPriority; both
 * arguments must be Banners, and the stateless INSTANCE can be shared.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.Banner;

import java.util.Comparator;

final class BannerComparator implements Comparator {

    public static final BannerComparator INSTANCE = new BannerComparator();

    public BannerComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return CampaignBannerManager.compareByPriority((Banner) o1, (Banner) o2);
    }
}
