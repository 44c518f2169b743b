/*
 * RxJava mapping step that turns each BannerEntry into the result of
 * CampaignBannerManager.toBanner; other input types fail the cast.
 */
package app.core;

import io.reactivex.functions.Function;

public final class BannerTransformer implements Function {

    public static final BannerTransformer INSTANCE = new BannerTransformer();

    @Override
    public final Object apply(Object param1) {
        return CampaignBannerManager.toBanner((BannerEntry) param1);
    }
}
