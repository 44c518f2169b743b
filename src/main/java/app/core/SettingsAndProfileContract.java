/*
 * Groups the settings and profile screen's roles. The navigator receives one callback per tappable
 * setting, the screen side shows items, header and category summaries, and the router opens each
 * destination.
 */
package app.core;

import java.util.List;

public final class SettingsAndProfileContract {

    public interface SettingsAndProfileNavigator extends MvpPresenter {
        void onRatingClicked();

        void onSendFeedbackClicked();

        void onColorThemeClicked();

        void onServiceAndBillingClicked();

        void onNotificationsAndConsentsClicked();

        void onSecurityClicked();

        void onPaymentMethodsClicked();

        void onLegalDocumentsClicked();

        void onLanguageClicked();

        void onProfileClicked();
    }

    /**
     * Extends MvpView typed on the navigator, plus LifecycleObserver; it receives the item list,
     * the header text and per-category summary strings.
     */
    public interface SettingsAndProfilePresenter extends MvpView<SettingsAndProfileNavigator>, LifecycleObserver {
        void setCategorySummary(SettingsCategory settingsCategory, String str);

        void setItems(List<ListItem> list);

        void setHeaderText(String str);
    }

    /**
     * Each open method mirrors a navigator callback, plus openAdditionalSection, which has no
     * matching callback here.
     */
    public interface SettingsAndProfileRouter extends MvpRouter {
        void openRating();

        void openSendFeedback();

        void openColorTheme();

        void openServiceAndBilling();

        void openNotificationsAndConsents();

        void openSecurity();

        void openPaymentMethods();

        void openLegalDocuments();

        void openLanguage();

        void openProfile();

        /** The in-flight settings. */
        void openAdditionalSection();
    }
}
