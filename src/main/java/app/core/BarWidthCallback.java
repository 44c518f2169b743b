package app.core;

/**
 * Adds a lying bar to the noise chart at the slot it got, once its container has a width.
 */
public final class BarWidthCallback implements Runnable {

    private final NoiseBarChart chart;
    private final int index;
    private final NoiseSample sample;

    public BarWidthCallback(NoiseBarChart chart, int index, NoiseSample sample) {
        this.chart = chart;
        this.index = index;
        this.sample = sample;
    }

    @Override
    public void run() {
        chart.addHorizontalBar(index, chart.horizontalBarContainer.getWidth(), sample);
    }
}
