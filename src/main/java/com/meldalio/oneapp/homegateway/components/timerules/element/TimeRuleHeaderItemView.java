/*
 * Inflates the header layout into itself and puts the bound text in its title.
 */
package com.meldalio.oneapp.homegateway.components.timerules.element;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.ContentPaddable;
import app.core.R;

/** The header row of a device's time rules: its text. */
public class TimeRuleHeaderItemView extends FrameLayout implements ContentPaddable<CharSequence> {

    private final TextView mTitle;

    public TimeRuleHeaderItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_time_rule_header, this, true);
        mTitle = findViewById(R.id.time_rule_header_title);
    }

    @Override
    public void bindData(CharSequence title) {
        mTitle.setText(title);
    }

    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
        // The vertical value pads both top and bottom, and horizontalPadding is ignored. For
        // example, (8, 16, 24, 24) pads 24 left, 8 top, 24 right and 8 bottom.
        setPadding(left, verticalPadding, right, verticalPadding);
    }
}
