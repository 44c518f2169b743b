package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.core.ChartBar;

/**
 * The app's bar chart: one column a bar (its value above it, its label below it, the bar's height
 * in proportion to the largest value), the selected bar in the accent colour, and a note under the
 * chart (the start of the billing cycle).
 */
public class AppBarChart extends LinearLayout {

    private static final int BAR_HEIGHT_DP = 120;
    private static final int BAR_COLOR = Color.parseColor("#B0B0B0");
    private static final int SELECTED_COLOR = Color.parseColor("#E20074");

    private final LinearLayout bars;
    private final TextView note;

    public AppBarChart(Context context) {
        this(context, null);
    }

    public AppBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bars = new LinearLayout(context);
        bars.setOrientation(HORIZONTAL);
        bars.setGravity(Gravity.BOTTOM);
        note = new TextView(context);
        addView(bars, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(note, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Draws the bars anew; selectedIndex marks one bar (none when out of range). */
    public void setBarData(List<ChartBar> data, CharSequence note, int selectedIndex) {
        bars.removeAllViews();
        double max = 0;
        for (ChartBar bar : data) {
            max = Math.max(max, bar.value);
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < data.size(); i++) {
            ChartBar bar = data.get(i);
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            TextView value = new TextView(getContext());
            value.setText(bar.valueText);
            View body = new View(getContext());
            body.setBackgroundColor(i == selectedIndex ? SELECTED_COLOR : BAR_COLOR);
            body.setSelected(i == selectedIndex);
            int height = max <= 0 ? 0 : (int) Math.round(BAR_HEIGHT_DP * density * Math.max(0, bar.value) / max);
            TextView label = new TextView(getContext());
            label.setText(bar.label);
            column.addView(value);
            column.addView(body, new LayoutParams((int) (16 * density), height));
            column.addView(label);
            bars.addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        this.note.setText(note);
    }
}
