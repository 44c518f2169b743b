/*
 * Click listener that opens the time picker of the TimePeriodFragment given at construction,
 * through the fragment's static showTimePicker; the clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment;

public final class TimePeriodClickListener implements View.OnClickListener {
    private final TimePeriodFragment fragment;

    public TimePeriodClickListener(TimePeriodFragment timePeriodFragment) {
        this.fragment = timePeriodFragment;
    }

    @Override
    public final void onClick(View view) {
        com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment.showTimePicker(this.fragment);
    }
}
