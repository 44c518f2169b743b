/*
 * Groups the interfaces of the time-rule detail screen. The view reports selected devices and
 * shows a rule, its devices or an empty state, and the interactor loads devices and rule detail
 * and tracks selection and saving. There is also an empty list-view interface, and a router that
 * opens the device picker, a rule by name and the rule editor. Each loader returns a
 * NetworkErrorComposer for its response type, and matching onDevicesLoaded and onRuleDetailLoaded
 * methods accept those response types.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.response.Device;
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.ArrayList;
import java.util.List;

public final class TimeRuleContract {
   public interface TimeRuleDetailView extends TimeRuleBaseContracts.TimeRuleEditView<TimeRuleInteractor> {
      ArrayList<String> getSelectedDeviceIds();

      Device getSelectedDevice();

      boolean hasDevices();

      @Override
      void onCancelClicked();

      @Override
      void onSaveClicked();

      void showDevices(List<Device> devices);

      void showEmptyState();

      void showRuleDetail(TimeRuleDetailResponse detail);
   }

   public interface TimeRuleInteractor extends TimeRuleBaseContracts.TimeRuleDismissView {
      void clearDevices();

      /**
       * Selection is looked up by device id string, while setDeviceSelected takes the whole
       * Device.
       */
      boolean isDeviceSelected(String deviceId);

      NetworkErrorComposer<HgwHomeDeviceResponse> loadDevices();

      NetworkErrorComposer<TimeRuleDetailResponse> loadRuleDetail();

      void onDevicesLoaded(HgwHomeDeviceResponse response);

      void onRuleDetailLoaded(TimeRuleDetailResponse detail);

      void setDeviceSelected(Device device, boolean selected);

      void setSaving(boolean saving);
   }

   /**
    * Adds no members beyond TimeRuleBaseContracts.TimeRuleDeviceCallbacks.
    */
   public interface TimeRuleListView extends TimeRuleBaseContracts.TimeRuleDeviceCallbacks {
   }

   public interface TimeRuleRouter extends TimeRuleBaseContracts.TimeRuleSaveCallbacks<TimeRuleInteractor> {
      /**
       * requestCode is a boxed Integer, so callers may pass null.
       */
      void openDevicePicker(String homeId, Integer requestCode);

      void openRuleByName(String name);

      void openRuleEditor(String homeId, String sessionId);
   }
}
