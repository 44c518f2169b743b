/*
 * Edits one time rule in a bottom sheet. The rule, home id and device come from the fragment
 * arguments, and the name field is prefilled from the rule. The presenter supplies the home's
 * devices to showDevices. On save, the view gathers the typed name and the ids of the ticked
 * devices and hands them to the presenter. The rest of the flow goes through showNameRequired,
 * setSaving, showSaveFailed and close.
 */
package com.meldalio.oneapp.homegateway.components.timerules.editdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.homegatewayinterface.data.response.Device;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.ArrayList;
import java.util.List;

import app.core.AppComponentImpl;
import app.core.BottomSheetFragment;
import app.core.EditDeviceContract;
import app.core.EditDevicePresenter;
import app.core.R;
import app.core.ServiceLocator;

/**
 * The rule sheet of the builder's provideEditDeviceFragment: a new rule (blank or a suggestion's)
 * or a home's rule, its name and the home's devices it applies to; save creates or changes it.
 */
public class EditDeviceFragment extends BottomSheetFragment<EditDeviceContract.Presenter> implements EditDeviceContract.View {

    /**
     * Argument keys; this class reads only the rule, home id and device.
     */
    public static final String ARG_RULE = "EditDeviceContract.Rule";
    public static final String ARG_HOME_ID = "EditDeviceContract.HomeId";
    public static final String ARG_SESSION_ID = "EditDeviceContract.SessionId";
    public static final String ARG_VIEW_PARAMS = "EditDeviceContract.ViewParams";
    public static final String ARG_FROM_DETAIL = "EditDeviceContract.FromDetail";
    public static final String ARG_DEVICE = "EditDeviceContract.Device";

    @Override
    protected void initPresenter() {
        AppComponentImpl component = (AppComponentImpl) ServiceLocator.getComponent();
        mLanguageService = component.languageService();
        setPresenter(new EditDevicePresenter(this, component.hgwDataManager(), component.homeGatewayV2Stream()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_rule_edit_device, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no rule under ARG_RULE this is null and the name field starts empty; a suggestion's
        // detail prefills its title.
        TimeRuleDetailResponse rule = getTimeRule();
        ((EditText) view.findViewById(R.id.time_rule_edit_name)).setText(rule == null ? null : rule.getName());
        view.findViewById(R.id.time_rule_edit_save).setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            LinearLayout devices = requireView().findViewById(R.id.time_rule_edit_devices);
            // Reads the ticks at click time. This relies on showDevices having filled the
            // container with only CheckBoxes, each tagged with its device id; any other child
            // would fail the cast.
            for (int i = 0; i < devices.getChildCount(); i++) {
                if (((CheckBox) devices.getChildAt(i)).isChecked()) {
                    ids.add((String) devices.getChildAt(i).getTag());
                }
            }
            // The name goes to the presenter exactly as typed, untrimmed; checks such as a missing
            // name are left to the presenter, whose answer arrives through showNameRequired.
            mPresenter.onSaveClicked(((EditText) requireView().findViewById(R.id.time_rule_edit_name)).getText().toString(), ids);
        });
    }

    @Override
    public TimeRuleDetailResponse getTimeRule() {
        return (TimeRuleDetailResponse) requireArguments().getSerializable(ARG_RULE);
    }

    @Override
    public String getHomeId() {
        return requireArguments().getString(ARG_HOME_ID);
    }

    @Override
    public Device getDevice() {
        return (Device) requireArguments().getSerializable(ARG_DEVICE);
    }

    @Override
    public void showDevices(List<Device> devices, List<String> checkedIds) {
        LinearLayout container = requireView().findViewById(R.id.time_rule_edit_devices);
        // Cleared first so that a second call replaces the boxes instead of adding to them.
        container.removeAllViews();
        for (Device device : devices) {
            CheckBox box = new CheckBox(getContext());
            box.setText(device.getName());
            box.setTag(device.getId());
            // contains compares ids with equals. For example, checkedIds ["a"] ticks only the box
            // whose device id is "a"; devices missing from the list start unticked.
            box.setChecked(checkedIds.contains(device.getId()));
            container.addView(box);
        }
    }

    @Override
    public void showNameRequired() {
        ((EditText) requireView().findViewById(R.id.time_rule_edit_name)).setError(mLanguageService.getString(R.string.homegateway__time_rule__create_update__name_required));
    }

    @Override
    public void setSaving(boolean saving) {
        // Disabled while a save runs, so a second tap cannot send it twice.
        requireView().findViewById(R.id.time_rule_edit_save).setEnabled(!saving);
    }

    @Override
    public void showSaveFailed() {
        // The message is only ever shown; nothing in this class hides it again.
        TextView error = requireView().findViewById(R.id.time_rule_edit_error);
        error.setText(mLanguageService.getString(R.string.time_rule_edit_failed));
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        super.close();
    }
}
