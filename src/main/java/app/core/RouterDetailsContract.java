package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The router's details page of the settings: improving the Wi-Fi, the known devices and the time
 * rules with their count.
 */
public interface RouterDetailsContract {

    interface View extends MvpView<Presenter> {
        CharSequence getSubtitle(LanguageService languageService);

        void showRulesCount(int count);

        void showTimeRuleLoading();

        void showTimeRuleLoaded();

        void hideTimeRuleSection();

        Drawable getDetailsIcon(Context context);
    }

    interface Presenter extends MvpPresenter {
        boolean isImproveWifiAvailable();

        boolean isTimeRulesSupported();

        boolean isKnownDevicesSupported();

        void onImproveWifiClicked();

        void onKnownDevicesClicked();

        void onTimeRulesClicked();

        void retryLoadingTimeRules();
    }
}
