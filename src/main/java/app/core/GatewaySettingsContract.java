/*
 * Declares the two views of the router settings screen and the one presenter interface that both
 * bind to. Every presenter method has a default that does nothing, returns false or returns an
 * empty list. A page's presenter therefore overrides only the calls its view makes, and every
 * support or validity check reads as unsupported or invalid until it is overridden.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.homegatewayinterface.data.value.Constant;

import java.util.List;

/**
 * The router settings screen (View: its header, the internet access state and the pages) and its
 * Wi-Fi configuration page (View2: name, encryption and password, reboot and the band channels).
 * One presenter type serves both; each page's presenter answers the calls of its own view.
 */
public interface GatewaySettingsContract {

    interface View extends MvpView<Presenter> {
        void setupTabs();

        void showInternetAccessState(Constant.BR.InternetAccessState state);

        void showProgress();

        void hideProgress();

        void setGatewayName(String name);

        void setLastUpdatedTime(long updatedTime);

        ViewGroup getFragmentContainer();
    }

    interface View2 extends MvpView<Presenter> {
        Drawable getIcon(Context context);

        CharSequence formatMessage(LanguageService languageService);

        void setOverviewChecked(boolean checked);

        void showConfig(String ssid, String encryption, String currentPassword, List<Pair<String, String>> encryptions);

        SubmitButton getSaveButton();

        void showConfigContent();

        void showError();

        void showProgress();

        void showWifiConfig();

        EditTextView getPasswordField();

        EditTextView getSsidField();

        String getEncryptionType();

        String getPassword();

        String getSsid();
    }

    interface Presenter extends MvpPresenter {
        // The settings screen's calls.
        default void loadGateway(String deviceSerial) {
        }

        default void loadGatewayDetails(String deviceSerial) {
        }

        default void reload() {
        }

        default void saveName(String currentName) {
        }

        /**
         * Returns false by default, so internet access counts as unsupported unless a presenter
         * says otherwise.
         */
        default boolean isInternetAccessSupported() {
            return false;
        }

        default boolean isGatewayNameEditable() {
            return false;
        }

        @SuppressWarnings("rawtypes")
        default List<BaseFragment> getFragments() {
            // Returns an immutable empty list by default, so a presenter that does not override it
            // yields no pages.
            return java.util.Collections.emptyList();
        }

        /**
         * Does nothing by default, so results from screens started for a result are dropped unless
         * this is overridden.
         */
        default void handleActivityResult(int requestCode, int resultCode) {
        }

        // The configuration page's calls.
        default boolean isConfigLoaded() {
            return false;
        }

        default boolean isAdvancedConfigSupported() {
            return false;
        }

        default boolean isRebootSupported() {
            return false;
        }

        default void loadConfig() {
        }

        /**
         * All three validators return false for any input by default, so nothing validates until a
         * presenter overrides them.
         */
        default boolean isSsidValid(CharSequence ssid) {
            return false;
        }

        default boolean isPasswordValid(CharSequence password) {
            return false;
        }

        default boolean isEncryptionValid(String encryption) {
            return false;
        }

        /**
         * Like the other void calls, this is a no-op unless the configuration page's presenter
         * overrides it.
         */
        default void onOverviewChanged(boolean enabled) {
        }

        default void reboot() {
        }

        default void saveRemote() {
        }

        default void saveLocal() {
        }

        /**
         * The last of the configuration page's calls; the default does nothing.
         */
        default void openBandChannels() {
        }
    }
}
