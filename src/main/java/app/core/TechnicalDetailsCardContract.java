/*
 * Declares the view and presenter pair for a card showing the Wi-Fi signal. The view receives a
 * strength and reports a consents tap, while the presenter supplies the network state and handles
 * the card's action taps.
 */
package app.core;

import de.meldalio.collect.models.network.NetworkType;

/** The seamless connectivity screen's technical details card: the Wi-Fi signal meter and its inactive states. */
public final class TechnicalDetailsCardContract {

    private TechnicalDetailsCardContract() {
    }

    public interface View extends BaseContract.BaseView<Presenter> {
        /**
         * Boxed, so a null strength can reach the view; implementations must check it before
         * unboxing.
         */
        void setSignalStrength(Integer signalStrength);

        void onConsentsInfoClicked();
    }

    public interface Presenter extends MvpPresenter {
        NetworkType getNetworkType();

        boolean isFirstTime();

        boolean isWifiOff();

        Integer getSignalStrength();

        String getNetworkName();

        int getSignalStrengthLabel(Integer signalStrength);

        void onReadMoreClicked();

        void onIneligibleActionClicked();

        void onSuspendedActionClicked();

        void onWifiOffActionClicked();
    }
}
