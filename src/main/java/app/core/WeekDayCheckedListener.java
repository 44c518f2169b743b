/*
 * Passes each check or uncheck of one week day's box to the time rule screen's static handler,
 * together with the screen and the day fixed when the listener was made.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule.WeekDay;
import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity;

/** The box of one week day on the time rule screen. */
public final class WeekDayCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final CreateTimeRuleActivity activity;
    private final WeekDay day;

    /**
     * Each day's box gets its own instance, since the day is bound here and never changes
     * afterwards.
     */
    public WeekDayCheckedListener(CreateTimeRuleActivity activity, WeekDay day) {
        this.activity = activity;
        this.day = day;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        CreateTimeRuleActivity.onWeekDayCheckedChanged(activity, day, checked);
    }
}
