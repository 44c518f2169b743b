/*
 * Divides the row into two vertical columns of equal width, the left one aligned to the start and
 * the right one to the end. It then places five hidden text lines in them: value and subvalue on
 * the left, label, value and subvalue on the right. Each setter goes through show, which sets a
 * line's text and visibility together.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row of two columns: a value over a subvalue on the left, and on the right a value with
 * its label and a subvalue. A text set to null or empty hides its line.
 */
public class MultiColumnListItem extends LinearLayout {

    private final TextView mLeftValue;
    private final TextView mLeftSubvalue;
    private final TextView mRightValueLabel;
    private final TextView mRightValue;
    private final TextView mRightSubvalue;

    public MultiColumnListItem(Context context) {
        this(context, null);
    }

    public MultiColumnListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout left = column(Gravity.START);
        LinearLayout right = column(Gravity.END);
        // The order of these calls fixes the top-to-bottom order inside each column, so the right
        // label sits above the right value.
        mLeftValue = line(left);
        mLeftSubvalue = line(left);
        mRightValueLabel = line(right);
        mRightValue = line(right);
        mRightSubvalue = line(right);
    }

    private LinearLayout column(int gravity) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(gravity);
        // Width 0 with weight 1 in both columns splits the row's width evenly whatever the text
        // lengths. For example, a 300 px row without padding gives each column 150 px.
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    private static TextView line(LinearLayout column) {
        TextView view = new TextView(column.getContext());
        // Lines start GONE, so any line never set takes no height.
        view.setVisibility(GONE);
        column.addView(view);
        return view;
    }

    private static void show(TextView view, CharSequence value) {
        view.setText(value);
        view.setVisibility(value == null || value.length() == 0 ? GONE : VISIBLE);
    }

    public void setLeftValue(CharSequence value) {
        show(mLeftValue, value);
    }

    public void setLeftSubvalue(CharSequence value) {
        show(mLeftSubvalue, value);
    }

    public void setRightValueLabel(CharSequence value) {
        show(mRightValueLabel, value);
    }

    public void setRightValue(CharSequence value) {
        show(mRightValue, value);
    }

    public void setRightSubvalue(CharSequence value) {
        show(mRightSubvalue, value);
    }
}
