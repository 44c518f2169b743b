/*
 * Router for the feedback flow. It starts the feedback screen, the success screen or the store,
 * and builds each intent through AppRatingBuilder.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class FeedbackRouterImpl extends BaseRouter implements UserFeedbackContract.FeedbackRouter {
    private final AppRatingBuilder builder;

    public FeedbackRouterImpl(Context context, AppRatingBuilder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public final void openUserFeedbackScreen(boolean isFromSettings) {
        mContext.startActivity(builder.provideUserFeedbackScreen(mContext, isFromSettings));
    }

    @Override
    public final void openSuccessScreen() {
        mContext.startActivity(AppRatingBuilder.provideUserFeedbackSuccessScreen(mContext));
    }

    @Override
    public final void openGooglePlay() {
        Intent intent = builder.provideGooglePlayRatingScreen(mContext);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(builder.provideGooglePlayFallback(mContext));
        }
    }
}
