/*
 * Binds a rule's name and a line of its times. A rule that is not in weekday mode and has a day
 * time shows one every-day string. Otherwise each day with a start time is listed in
 * Monday-to-Sunday order.
 */
package com.meldalio.oneapp.homegateway.components.timerules.element;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

import app.core.ContentPaddable;
import app.core.R;

/**
 * A time rule's row: its name, and its times (every day, or on the days it names), with a divider
 * under it that the list hides on the last rule.
 */
public class TimeRuleItemView extends FrameLayout implements ContentPaddable<TimeRule> {

    public final View mDividerView;
    private final TextView mName;
    private final TextView mTimes;

    public TimeRuleItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_time_rule, this, true);
        mName = findViewById(R.id.time_rule_name);
        mTimes = findViewById(R.id.time_rule_times);
        mDividerView = findViewById(R.id.time_rule_divider);
    }

    @Override
    public void bindData(TimeRule rule) {
        mName.setText(rule.getName());
        mTimes.setText(times(rule));
    }

    private CharSequence times(TimeRule rule) {
        // A weekday-mode rule always takes the per-day path, and so does any other mode whose day
        // time is null.
        if (rule.getMode() != TimeRule.Mode.WEEKDAY && rule.getDayTime() != null) {
            return getContext().getString(R.string.homegateway__time_rule__every_day_times, rule.getDayTime().first, rule.getDayTime().second);
        }
        StringBuilder days = new StringBuilder();
        append(days, R.string.homegateway__time_rule__monday, rule.getMonTime());
        append(days, R.string.homegateway__time_rule__tuesday, rule.getTueTime());
        append(days, R.string.homegateway__time_rule__wednesday, rule.getWedTime());
        append(days, R.string.homegateway__time_rule__thursday, rule.getThuTime());
        append(days, R.string.homegateway__time_rule__friday, rule.getFriTime());
        append(days, R.string.homegateway__time_rule__saturday, rule.getSatTime());
        append(days, R.string.homegateway__time_rule__sunday, rule.getSunTime());
        // If no day has a start time, the result is empty text.
        return days;
    }

    private void append(StringBuilder days, int day, Pair<String, String> time) {
        // A day with no time or an empty start is skipped; the end is not checked.
        if (time != null && !TextUtils.isEmpty(time.first)) {
            // The ", " separator goes before every entry but the first. For example, Monday
            // 08:00-12:00 and Friday 09:00-17:00 give "<Monday> 08:00-12:00, <Friday>
            // 09:00-17:00", with the day names taken from resources.
            days.append(days.length() == 0 ? "" : ", ").append(getContext().getString(day))
                    .append(' ').append(time.first).append('-').append(time.second);
        }
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // Same rule as the header row: the vertical value pads top and bottom, and
        // horizontalPadding is ignored.
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}
