package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.ArrayList;
import java.util.List;

/**
 * The time rule's device choice: the router's hosts as check boxes, the ones the rule already
 * names ticked, handed back to the rule when done.
 */
public interface SelectDevicesContract {

    interface View extends MvpView<Presenter> {
        void showLoading();

        void hideLoading();

        void showHosts(List<Host> hosts);

        ArrayList<String> getSelectedHostIds();

        void finishWithSelectedHosts(ArrayList<String> hostIds);
    }

    interface Presenter extends MvpPresenter {
        boolean isHostSelected(String hostId);

        void onHostChecked(Host host, boolean checked);

        void onBackToRuleClicked();
    }
}
