package com.meldalio.oneapp.homegateway.components.timerules.element;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.core.R;

/** The row of a device's time rules that creates a new rule for it. */
public class CreateRuleItemView extends FrameLayout {

    public CreateRuleItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_create_rule_row, this, true);
    }
}
