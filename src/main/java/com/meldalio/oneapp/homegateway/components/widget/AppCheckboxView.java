/*
 * A horizontal row holding a check box and its text, built in code rather than inflated, with the
 * text bold while checked. setData, which bind only delegates to, fills the row and installs a
 * listener that updates the bold state before passing each change on.
 */
package com.meldalio.oneapp.homegateway.components.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a router screen's checklist: a check box and its text, bold while checked.
 */
public class AppCheckboxView extends LinearLayout {

    public final CheckBox mCheckBox;
    public final TextView mCheckboxText;

    public AppCheckboxView(Context context) {
        this(context, null);
    }

    public AppCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mCheckBox = new CheckBox(context);
        mCheckboxText = new TextView(context);
        addView(mCheckBox);
        addView(mCheckboxText);
        // A tap anywhere on the row toggles the box, which fires the listener set in setData.
        setOnClickListener(v -> mCheckBox.toggle());
    }

    public void bind(CharSequence text, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        setData(text, checked, listener);
    }

    public void setData(CharSequence text, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        mCheckboxText.setText(text);
        // The listener is removed first so that setting the initial state reports no change to any
        // caller.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(checked);
        mCheckboxText.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            mCheckboxText.setTypeface(isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (listener != null) {
                listener.onCheckedChanged(button, isChecked);
            }
        });
    }
}
