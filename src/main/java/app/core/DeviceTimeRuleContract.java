package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

import java.util.List;

/**
 * A device's time rules page: the rules of the router that name the device, a row to create one,
 * and a row to take the device out of all of them.
 */
public interface DeviceTimeRuleContract {

    interface View extends MvpView<Presenter> {
        Host getSelectedHost();

        void showLoading();

        void hideLoading();

        @SuppressWarnings("rawtypes")
        void addRules(List<ListItem> rules);

        @SuppressWarnings("rawtypes")
        void addRule(ListItem rule);

        void clearRules();

        void showResetDialog(int appliedRules);
    }

    interface Presenter extends MvpPresenter {
        void onAddRuleClicked();

        void onRuleClicked(TimeRule rule);

        void onResetClicked();

        void resetRules();
    }
}
