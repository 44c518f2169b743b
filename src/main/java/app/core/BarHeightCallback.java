package app.core;

/**
 * Adds a standing bar to the noise chart at the slot it got, once its container has a height.
 */
public final class BarHeightCallback implements Runnable {

    private final NoiseBarChart chart;
    private final int index;
    private final NoiseSample sample;

    public BarHeightCallback(NoiseBarChart chart, int index, NoiseSample sample) {
        this.chart = chart;
        this.index = index;
        this.sample = sample;
    }

    @Override
    public void run() {
        chart.addVerticalBar(index, chart.verticalBarContainer.getHeight(), sample);
    }
}
