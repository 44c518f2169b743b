package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The router of a campaign view: opens a banner's target URL (a deep link of the app or a web
 * page) and, once a campaign action is completed, the campaign's success screen.
 */
public class BaseBannerRouter extends BaseRouter implements BannerContract.Router {

    protected final BannerBuilder bannerBuilder;

    public BaseBannerRouter(Context context, BannerBuilder bannerBuilder) {
        super(context);
        this.bannerBuilder = bannerBuilder;
    }

    @Override
    public void navigateBack() {
        Intent intent = bannerBuilder.provideCampaignPostSuccessScreen(mContext);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
