package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.response.Device;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.List;

/**
 * The rule sheet (EditDeviceFragment): a new rule (blank or a suggestion's) or a home's rule, its
 * name and the devices it applies to, saved as a cloud job.
 */
public interface EditDeviceContract {

    interface View extends MvpView<Presenter> {
        /** The rule edited: null for a blank new rule; without a rule id for a new one. */
        TimeRuleDetailResponse getTimeRule();

        String getHomeId();

        /** The device the sheet was opened for (ticked), or null. */
        Device getDevice();

        void showDevices(List<Device> devices, List<String> checkedIds);

        void showNameRequired();

        void setSaving(boolean saving);

        void showSaveFailed();

        void close();
    }

    interface Presenter extends MvpPresenter {
        void onSaveClicked(String name, List<String> deviceIds);
    }
}
