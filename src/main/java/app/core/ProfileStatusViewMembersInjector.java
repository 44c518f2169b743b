/*
 * Static injection helpers that write the builder holder and the analytics util straight into
 * ProfileStatusView's fields, so each is set independently and the two may be called in any order.
 */
package app.core;

import com.meldalio.oneapp.service.components.profilestatus.ProfileStatusView;

public final class ProfileStatusViewMembersInjector implements MembersInjector<ProfileStatusView> {
    public static void injectBuilder(ProfileStatusView profileStatusView, BuilderHolder builder) {
        profileStatusView.mBuilder = builder;
    }

    public static void injectAnalyticsUtil(ProfileStatusView profileStatusView, AnalyticsUtil analyticsUtil) {
        profileStatusView.mAnalyticsUtil = analyticsUtil;
    }
}
