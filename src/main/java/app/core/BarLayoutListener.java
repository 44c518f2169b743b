package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits until a bar container of the noise chart has been measured, then lays its bar out once.
 */
public final class BarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final NoiseBarChart chart;
    private final View view;
    private final boolean vertical;
    private final Runnable callback;

    public BarLayoutListener(NoiseBarChart chart, View view, boolean vertical, Runnable callback) {
        this.chart = chart;
        this.view = view;
        this.vertical = vertical;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        if ((vertical ? view.getHeight() : view.getWidth()) == 0) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback.run();
    }
}
