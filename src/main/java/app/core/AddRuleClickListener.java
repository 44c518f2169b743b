package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.device.components.timerule.DeviceTimeRuleFragment;

/** The "create a time rule" row of a device's time rules page. */
public final class AddRuleClickListener implements View.OnClickListener {

    private final DeviceTimeRuleFragment.TimeRuleAdapter adapter;

    public AddRuleClickListener(DeviceTimeRuleFragment.TimeRuleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onAddRuleClicked();
    }

    /** The "remove this device from all rules" row of the same page. */
    public static final class ResetClickListener implements View.OnClickListener {

        private final DeviceTimeRuleFragment.TimeRuleAdapter adapter;

        public ResetClickListener(DeviceTimeRuleFragment.TimeRuleAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            adapter.onResetClicked();
        }
    }
}
