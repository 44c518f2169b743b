/*
 * Builds a plan-information row entirely in code rather than from a layout. The row is a vertical
 * stack: a horizontal line holding the left heading, right heading and icon, then a description
 * underneath. The icon and the description start hidden, and each stays out of the layout until
 * its setter gives it something to show.
 */
package com.meldalio.oneapp.service.components.manageservice.components.planinformation.elements;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the plan information: a heading on the left, a value (or an icon) on the right and an
 * optional description below.
 */
public class PlanInfoItem extends LinearLayout {

    private final TextView leftHeading;
    private final TextView rightHeading;
    private final ImageView rightIcon;
    private final TextView bottomDescription;

    public PlanInfoItem(Context context) {
        this(context, null);
    }

    public PlanInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        leftHeading = new TextView(context);
        // Width 0 with weight 1 makes the left heading take whatever width the right heading and
        // icon leave, which keeps those two pinned to the row's end.
        row.addView(leftHeading, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightHeading = new TextView(context);
        row.addView(rightHeading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightIcon = new ImageView(context);
        // GONE rather than INVISIBLE, so the icon takes no space until setRightIcon is called.
        rightIcon.setVisibility(GONE);
        row.addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomDescription = new TextView(context);
        bottomDescription.setVisibility(GONE);
        addView(bottomDescription, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftHeading(CharSequence text) {
        leftHeading.setText(text);
    }

    public void setRightHeading(CharSequence text) {
        rightHeading.setText(text);
    }

    public void setRightIcon(int drawableResId) {
        rightIcon.setImageResource(drawableResId);
        // Once shown, the icon stays visible, and the right heading is not hidden, so both can
        // appear side by side.
        rightIcon.setVisibility(VISIBLE);
    }

    public void setBottomDescription(CharSequence text) {
        bottomDescription.setText(text);
        // TextUtils.isEmpty is true for both null and "", so clearing the description also removes
        // its line and its space.
        bottomDescription.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
