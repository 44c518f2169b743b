/*
 * Static injection helper that stores the given ApiClientFactory directly in the debug card item
 * view's mEnvironment field, overwriting any earlier value.
 */
package app.core;

import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingDebugCardItemView;

public final class SettingsLandingDebugCardItemViewMembersInjector implements MembersInjector<SettingsLandingDebugCardItemView> {
    public static void injectEnvironment(SettingsLandingDebugCardItemView settingsLandingDebugCardItemView, ApiClientFactory environment) {
        settingsLandingDebugCardItemView.mEnvironment = environment;
    }
}
