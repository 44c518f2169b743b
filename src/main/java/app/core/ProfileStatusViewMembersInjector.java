package app.core;

import com.meldalio.oneapp.setting.components.settingsandprofile.elements.profilestatus.ProfileStatusView;

public final class ProfileStatusViewMembersInjector implements MembersInjector<ProfileStatusView> {
    /**
     * Both injectors write fields directly, so mBuilder and mAnalyticsUtil must stay visible to
     * this package.
     */
    public static void injectBuilder(ProfileStatusView profileStatusView, SettingBuilder builder) {
        profileStatusView.mBuilder = builder;
    }

    public static void injectAnalyticsUtil(ProfileStatusView profileStatusView, AnalyticsTracker analyticsUtil) {
        profileStatusView.mAnalyticsUtil = analyticsUtil;
    }
}
