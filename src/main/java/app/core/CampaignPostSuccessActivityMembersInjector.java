/*
 * Dagger members-injection helper that stores the BannerBuilder in the activity's mBuilder field;
 * it must run before the activity uses that field.
 */
package app.core;

import com.meldalio.oneapp.banner.components.campaignpostsuccess.CampaignPostSuccessActivity;

public final class CampaignPostSuccessActivityMembersInjector implements MembersInjector<CampaignPostSuccessActivity> {
    public static void injectBuilder(final CampaignPostSuccessActivity campaignPostSuccessActivity, final BannerBuilder mBuilder) {
        campaignPostSuccessActivity.mBuilder = mBuilder;
    }
}
