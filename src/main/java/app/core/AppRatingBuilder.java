/*
 * Central factory for the app rating feature: it builds card and banner widgets, the store and
 * in-app screen intents, and the dashboard card adapter. A widget calls back into attachPresenter,
 * which picks a presenter by widget type and gives it a router that again asks this builder for
 * intents. maybeProvideWidget asks the rating policy first and returns null when nothing should
 * show, so callers must handle a null view.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.apprating.components.appratingscreen.AppRatingActivity;
import com.meldalio.oneapp.apprating.components.appratingwidget.BaseAppRatingWidget;
import com.meldalio.oneapp.apprating.components.appratingwidget.card.AppRatingCard;
import com.meldalio.oneapp.apprating.components.dashboard.AppRatingCardAdapter;
import com.meldalio.oneapp.apprating.components.userfeedback.UserFeedbackActivity;
import com.meldalio.oneapp.apprating.components.userfeedbacksuccess.UserFeedbackSuccessActivity;
import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.appratinginterface.cms.IAppRatingSettingsProvider;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;

public class AppRatingBuilder implements IAppRatingBuilder, RatingScreenFactory, RatingAdapterFactory {
    /**
     * Dependencies are public final fields; attachPresenter passes localizer, ratingPolicy and
     * analyticsTracker from here into every presenter it creates.
     */
    public final LanguageService localizer;
    public final AppRatingPolicy ratingPolicy;
    public final RatingDialogHelper dialogHelper;
    public final HomeBuilder sharedData;
    public final IServicePreferences preferences;
    public final IAppRatingSettingsProvider settingsProvider;
    public final AnalyticsTracker analyticsTracker;

    public AppRatingBuilder(
            LanguageService localizer,
            AppRatingPolicy ratingPolicy,
            RatingDialogHelper dialogHelper,
            HomeBuilder sharedData,
            IServicePreferences preferences,
            IAppRatingSettingsProvider settingsProvider,
            AnalyticsTracker analyticsTracker) {

        this.localizer = localizer;
        this.ratingPolicy = ratingPolicy;
        this.dialogHelper = dialogHelper;
        this.sharedData = sharedData;
        this.preferences = preferences;
        this.settingsProvider = settingsProvider;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public ViewGroup provideCardWidget(final Context context, final View.OnClickListener onDismiss) {
        return new AppRatingCard(context) {
            @Override
            public final void bind(Object o) {
                // The click handler is installed in bind rather than in the constructor, so it is
                // only in place after bind has run.
                mDismissButton.setOnClickListener(view -> {
                    presenter.dismiss();
                    if (onDismiss != null) {
                        onDismiss.onClick(mDismissButton);
                    }
                });
            }
        };
    }

    @Override
    public ViewGroup provideCardWidget(final Context context, final View.OnClickListener onDismiss, final String campaignId) {
        return new AppRatingCard(context) {
            @Override
            public final String getFeedbackText() {
                return campaignId;
            }

            @Override
            public final void bind(Object o) {
                mDismissButton.setOnClickListener(view -> {
                    presenter.dismiss();
                    if (onDismiss != null) {
                        onDismiss.onClick(mDismissButton);
                    }
                });
            }

        };
    }

    @Override
    public ViewGroup provideBannerWidget(Context context, AnalyticsLabel analyticsLabel, boolean isResourceIdAlignmentDefault) {
        BaseAppRatingWidget baseAppRatingWidget;
        if (isResourceIdAlignmentDefault)
            baseAppRatingWidget = new DefaultBannerWidget(context, analyticsLabel);
        else
            baseAppRatingWidget = new BannerWidget(context, analyticsLabel);

        return baseAppRatingWidget;
    }

    @Override
    public ViewGroup maybeProvideBannerWidget(Context context, AnalyticsLabel analyticsLabel) {
        return maybeProvideWidget(context, WidgetType.BANNER, analyticsLabel);
    }

    @Override
    public ViewGroup maybeProvideCentrallyAlignedBannerWidget(Context context, AnalyticsLabel analyticsLabel) {
        return maybeProvideWidget(context, WidgetType.CENTRALLY_ALIGNED_BANNER, analyticsLabel);
    }

    /**
     * Returns null when the policy says not to show. Otherwise BANNER maps to the default-aligned
     * banner, CENTRALLY_ALIGNED_BANNER to BannerWidget, and CARD to a card with no dismiss
     * callback. A null type matches no branch and ends in IllegalArgumentException.
     */
    private ViewGroup maybeProvideWidget(Context context, WidgetType widgetType, AnalyticsLabel analyticsLabel) {
        if (!ratingPolicy.shouldShow()) {
            return null;
        }
        if (WidgetType.BANNER.equals(widgetType)) {
            return provideBannerWidget(context, analyticsLabel, true);
        }
        if (WidgetType.CARD.equals(widgetType)) {
            return provideCardWidget(context, null);
        }
        if (WidgetType.CENTRALLY_ALIGNED_BANNER.equals(widgetType)) {
            return provideBannerWidget(context, analyticsLabel, false);
        }
        throw new IllegalArgumentException("Unknown widget type");
    }

    @Override
    public Intent provideGooglePlayRatingScreen(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return goToMarket;
    }

    @Override
    public Intent provideGooglePlayFallback(Context context) {
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
        return new Intent(Intent.ACTION_VIEW, uri);

    }

    @Override
    public Intent provideAppRatingScreen(Context context) {
        return new Intent(context, AppRatingActivity.class);
    }

    @Override
    public Intent provideAppRatingScreen(Context context, boolean isFromSettings) {
        // putExtra returns the same intent, so the flag lands on the rating-screen intent from the
        // one-argument overload.
        return provideAppRatingScreen(context).putExtra("EXTRA_FROM_SETTINGS", isFromSettings);
    }

    @Override
    public Intent provideUserFeedbackScreen(Context context, boolean isFromSettings) {
        return new Intent(context, UserFeedbackActivity.class)
                .putExtra("EXTRA_FROM_SETTINGS", isFromSettings);
    }

    @Override
    public final Intent provideUserFeedbackScreen(Context context, Action action, Rating ratingData, int score, String mCampaignId) {
        return new Intent(context, UserFeedbackActivity.class)
                .putExtra("EXTRA_FROM_SETTINGS", false)
                .putExtra("EXTRA_ACTION_DATA", action)
                .putExtra("EXTRA_SCORE", score)
                .putExtra("EXTRA_CAMPAIGN_ID", mCampaignId)
                .putExtra("EXTRA_RATING_DATA", ratingData);
    }

    /**
     * Uses no builder state and is static, so FeedbackRouterImpl calls it through the class.
     */
    public static Intent provideUserFeedbackSuccessScreen(Context context) {
        return new Intent(context, UserFeedbackSuccessActivity.class);
    }

    @Override
    public final RatingCardAdapter provideAppRatingAdapter(Context context) {
        return new AppRatingCardAdapter(context);
    }

    public final void attachPresenter(AppRatingContract.AppRatingView view, WidgetType widgetType) {
        // Each presenter gets a fresh router bound to the view's context and to this builder. An
        // unknown or null type throws NullPointerException here, while maybeProvideWidget throws
        // IllegalArgumentException.
        AppRatingBasePresenter presenter;
        if (WidgetType.BANNER.equals(widgetType)) {
            presenter = new BannerPresenter(view, new AppRatingRouterImpl(view.getViewContext(), this), localizer, ratingPolicy, analyticsTracker);
        } else if (WidgetType.CENTRALLY_ALIGNED_BANNER.equals(widgetType)) {
            presenter = new CentrallyAlignedBannerPresenter(view, new AppRatingRouterImpl(view.getViewContext(), this), localizer, ratingPolicy, analyticsTracker);
        } else if (WidgetType.CARD.equals(widgetType)) {
            presenter = new CardPresenter(view, new AppRatingRouterImpl(view.getViewContext(), this), localizer, ratingPolicy, analyticsTracker);
        } else {
            throw new NullPointerException("Unknown widget type");
        }
        // The view keeps the presenter from here on; nothing in the builder holds a reference to
        // it.
        view.setPresenter(presenter);
    }

    /**
     * Widget kinds that maybeProvideWidget and attachPresenter use to choose a widget and its
     * presenter.
     */
    public enum WidgetType {

        CARD,
        BANNER,
        CENTRALLY_ALIGNED_BANNER
    }
}
