/*
 * Holds only nested interfaces: the card's two user actions, and the view's accessors for the
 * profile, bundle and services it describes; the private constructor keeps the holder from being
 * instantiated.
 */
package app.core;

import java.util.Map;

/**
 * The card that names the services to disconnect and asks to confirm it.
 */
public final class DisconnectServicesCardContract {

    private DisconnectServicesCardContract() {
    }

    public interface Presenter extends MvpPresenter {

        void onDisconnect();

        void onCancel();
    }

    public interface View extends MvpView<Presenter>, ErrorContract {

        /**
         * The host that receives the card's answer.
         */
        DisconnectServicesHost getHostView();

        String getProfileId();

        String getBundleId();

        boolean isBundle();

        String getBundleName();

        Map<String, String> getServiceIdNameMap();

        CharSequence getDescription();

        void setData(CharSequence description);

        void showLoading();
    }
}
