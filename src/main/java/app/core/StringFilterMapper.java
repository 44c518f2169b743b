/*
 * RxJava mapping step that maps each CouponBenefitPackage to CampaignBannerManager.matchesFilter,
 * using the filter string fixed at construction.
 */
package app.core;

import io.reactivex.functions.Function;

final class StringFilterMapper implements Function {
    private final String filter;

    public StringFilterMapper(String s) {
        filter = s;
    }

    @Override
    public final Object apply(Object couponBenefitPackage) {
        return CampaignBannerManager.matchesFilter(filter, (CouponBenefitPackage)couponBenefitPackage);
    }
}
