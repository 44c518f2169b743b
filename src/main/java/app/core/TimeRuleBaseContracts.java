/*
 * Groups the contracts that time rule screens share: navigation to device editing or selection, a
 * dismissable presenter, an edit view exposing the rule's name, description, flags and device map,
 * and an interactor that creates or updates rules.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType;

import java.util.HashMap;

public final class TimeRuleBaseContracts {

    public interface TimeRuleDeviceCallbacks extends MvpRouter {
        /**
         * Both open calls take the rule detail, an id, a name and a string map, the same map shape
         * that the edit view exposes through getDeviceMap.
         */
        void openDeviceEditor(TimeRuleDetailResponse timeRuleDetailResponse, String id, String name, HashMap<String, String> hashMap);

        void openDeviceSelector(TimeRuleDetailResponse timeRuleDetailResponse, String id, String name, HashMap<String, String> hashMap);
    }

    public interface TimeRuleDismissView extends MvpPresenter {
        void dismiss();
    }

    /** The apply-rule sheet's presenter: the view hands it the rows ticked or not for the device. */
    public interface Presenter extends TimeRuleDismissView {
        void applyTimeRules(java.util.List<NotificationItem<?>> items);
    }

    public interface TimeRuleEditView<P extends MvpPresenter> extends MvpView<P> {
        HashMap<String, String> getDeviceMap();

        TimeRuleDetailResponse getTimeRuleDetail();

        String getTimeRuleDescription();

        String getTimeRuleName();

        boolean isAllDay();

        boolean isEnabled();

        void onCancelClicked();

        void onDeleteClicked();

        void onSaveClicked();
    }

    /**
     * TimeRulePresenterBase implements this and forwards both calls to the data manager.
     */
    public interface TimeRuleSaveCallbacks<P extends MvpPresenter> extends BaseInteractor<P> {
        void createTimeRule(String id, TimeRuleDetailResponse timeRuleDetailResponse);

        void updateTimeRule(String id, TimeRuleDetailResponse timeRuleDetailResponse, UpdateType updateType);
    }
}
