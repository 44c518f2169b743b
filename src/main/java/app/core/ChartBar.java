package app.core;

/** One bar of a bar chart: its value, the label under it and the value as shown above it. */
public class ChartBar {

    public final double value;

    public final CharSequence label;

    public final CharSequence valueText;

    public ChartBar(double value, CharSequence label, CharSequence valueText) {
        this.value = value;
        this.label = label;
        this.valueText = valueText;
    }
}
