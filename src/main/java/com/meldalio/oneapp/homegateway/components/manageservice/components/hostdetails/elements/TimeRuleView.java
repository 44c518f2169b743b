/*
 * A clickable row built in code that shows one time rule's name in a single text view.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse;

/** A time rule that affects the device shown: its name. */
public class TimeRuleView extends LinearLayout {

    public TimeRuleView(Context context, TimeRuleResponse rule) {
        super(context);
        TextView name = new TextView(context);
        name.setText(rule.getName());
        addView(name);
        setClickable(true);
    }
}
