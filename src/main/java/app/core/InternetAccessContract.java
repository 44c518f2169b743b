package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.List;

/**
 * The internet access screen: a check box per host of the router (internet on or off) and one for
 * all, applied together on the router.
 */
public interface InternetAccessContract {

    interface View extends MvpView<Presenter> {
        void showHosts(List<Host> hosts);

        void updateHostStates(List<Host> hosts);

        void setAllDevicesChecked(boolean isChecked);

        SubmitButton getSubmitButton();

        void finishWithSuccess();

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends MvpPresenter {
        void setAllInternetAccess(boolean enabled);

        void updateHostInternetAccess(Host host, boolean enabled);
    }
}
