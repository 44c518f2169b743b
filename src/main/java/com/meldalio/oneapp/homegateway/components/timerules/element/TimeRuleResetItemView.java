package com.meldalio.oneapp.homegateway.components.timerules.element;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.core.R;

/** The row of a device's time rules that takes the device out of all of them. */
public class TimeRuleResetItemView extends FrameLayout {

    private final View mResetButton;

    public TimeRuleResetItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_time_rule_reset, this, true);
        mResetButton = findViewById(R.id.time_rule_reset_button);
    }

    public void setClickListener(View.OnClickListener listener) {
        mResetButton.setOnClickListener(listener);
    }
}
