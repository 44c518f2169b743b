/*
 * Custom FrameLayout that shows the channel noise chart as TextView bars labelled with the channel
 * number. Callers add the bars one by one, either to a vertical stack or to a bottom-aligned row.
 * Each bar's size is computed once from barMaxValue when the bar is added, so setBarMaxValue must
 * be called before the bars it should scale.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel noise chart: one bar a channel, its length the channel's share of the highest value.
 * Orientation 0 lays the bars down one under the other, any other stands them side by side.
 */
public class NoiseBarChart extends FrameLayout {

    public final List<NoiseSample> samples = new ArrayList<>();
    public int orientation;
    public final LinearLayout horizontalBarContainer;
    public final LinearLayout verticalBarContainer;
    /**
     * Starts at 1, and setBarMaxValue keeps it at least 1.
     */
    private int barMaxValue = 1;

    public NoiseBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalBarContainer = new LinearLayout(context);
        horizontalBarContainer.setOrientation(LinearLayout.VERTICAL);
        verticalBarContainer = new LinearLayout(context);
        verticalBarContainer.setGravity(Gravity.BOTTOM);
        addView(orientation == 0 ? horizontalBarContainer : verticalBarContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setBarMaxValue(int barMaxValue) {
        this.barMaxValue = Math.max(1, barMaxValue);
    }

    public void addHorizontalBar(int index, int width, NoiseSample sample) {
        // Length is width times (networks+1)/(barMaxValue+1), so a channel with no networks still
        // gets a short bar. For example, width 300, networks 2 and max 5 give 300*3/6 = 150.
        // Multiplying before dividing keeps the integer truncation to the final step.
        horizontalBarContainer.addView(bar(sample), index, new LinearLayout.LayoutParams(width * (sample.networks + 1) / (barMaxValue + 1), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addVerticalBar(int index, int height, NoiseSample sample) {
        // Width 0 with weight 1 makes the bars share the row equally; height scales as in
        // addHorizontalBar.
        verticalBarContainer.addView(bar(sample), index, new LinearLayout.LayoutParams(0, height * (sample.networks + 1) / (barMaxValue + 1), 1f));
    }

    private TextView bar(NoiseSample sample) {
        TextView bar = new TextView(getContext());
        bar.setText(String.valueOf(sample.channel));
        bar.setTextColor(0xFFFFFFFF);
        // One colour marks a channel that no network uses, and the other marks channels with one
        // or more networks.
        bar.setBackgroundColor(sample.networks == 0 ? 0xFF2E7D32 : 0xFFC62828);
        return bar;
    }
}
