/*
 * Banner view for the rating widget. It inflates the banner layout and reports its analytics label
 * as feedback text. When its presenter is set up, it asks the injected builder to attach a BANNER
 * presenter to it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meldalio.oneapp.apprating.components.appratingwidget.BaseAppRatingWidget;

@SuppressLint("ViewConstructor")
public final class BannerWidget extends BaseAppRatingWidget {

    public BannerWidget(Context context, AnalyticsLabel analyticsLabel) {
        super(context, analyticsLabel);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_rating_banner;
    }

    @Override
    public final String getFeedbackText() {
        // A null label gives an empty string, which onRateClicked then sends as the analytics
        // label.
        return analyticsLabel == null ? "" : analyticsLabel.toString();
    }

    /**
     * The cast needs the injected builder to be an AppRatingBuilder; any other IAppRatingBuilder
     * throws ClassCastException here.
     */
    @Override
    public final void initPresenter() {
        ((AppRatingBuilder) mBuilder).attachPresenter(this, AppRatingBuilder.WidgetType.BANNER);
    }
}
