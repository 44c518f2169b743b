/*
 * One click handler for two places, chosen by the constructor. Built with the router details
 * fragment, it hands the click to RouterDetailsFragment.handleTimeRuleClick. Built with a rule
 * adapter and a rule, it tells the adapter that this rule was clicked. Each constructor nulls the
 * fields that belong to the other.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.device.components.timerule.DeviceTimeRuleFragment;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails.RouterDetailsFragment;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

/** The time rules entry of the router's details page, or a rule's row of a device's time rules page. */
public final class TimeRuleClickListener implements View.OnClickListener {

    private final RouterDetailsFragment fragment;
    private final DeviceTimeRuleFragment.TimeRuleAdapter adapter;
    private final TimeRule rule;

    public TimeRuleClickListener(RouterDetailsFragment fragment) {
        this.fragment = fragment;
        this.adapter = null;
        this.rule = null;
    }

    public TimeRuleClickListener(DeviceTimeRuleFragment.TimeRuleAdapter adapter, TimeRule rule) {
        this.fragment = null;
        this.adapter = adapter;
        this.rule = rule;
    }

    @Override
    public void onClick(View view) {
        // The adapter field alone picks the branch. The fragment constructor leaves it null, so
        // the static fragment handler runs.
        if (adapter != null) {
            adapter.onRuleClicked(rule);
        } else {
            RouterDetailsFragment.handleTimeRuleClick(fragment);
        }
    }
}
