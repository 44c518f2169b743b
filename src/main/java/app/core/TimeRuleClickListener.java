package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails.RouterDetailsFragment;

/** The time rules entry of the router's details page. */
public final class TimeRuleClickListener implements View.OnClickListener {

    private final RouterDetailsFragment fragment;

    public TimeRuleClickListener(RouterDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RouterDetailsFragment.handleTimeRuleClick(fragment);
    }
}
