/*
 * Member injector that writes a builder into a rating widget's mBuilder field. BannerWidget later
 * casts it to AppRatingBuilder when it attaches its presenter.
 */
package app.core;

import com.meldalio.oneapp.apprating.components.appratingwidget.BaseAppRatingWidget;
import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;

public final class BaseAppRatingWidgetInjector implements MembersInjector<BaseAppRatingWidget> {

    public static void injectBuilder(BaseAppRatingWidget mWidget, IAppRatingBuilder mBuilder) {
        mWidget.mBuilder = mBuilder;
    }
}
