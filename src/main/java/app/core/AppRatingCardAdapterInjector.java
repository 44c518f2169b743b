/*
 * Member injector that stores the rating builder in an AppRatingCardAdapter's mBuilder field,
 * replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.apprating.components.dashboard.AppRatingCardAdapter;

public final class AppRatingCardAdapterInjector implements MembersInjector<AppRatingCardAdapter> {

    public static void injectBuilder(AppRatingCardAdapter mAppRatingCardAdapter, AppRatingBuilder mBuilder) {
        mAppRatingCardAdapter.mBuilder = mBuilder;
    }
}
