/*
 * Runs a deferred progress update by passing the stored view, progress value and animate flag to
 * JuvoStatusCardListItemView.applyProgress. The values are fixed when the task is made, so later
 * changes are not seen.
 */
package app.core;

import com.meldalio.oneapp.service.components.juvostatuscard.listitems.JuvoStatusCardListItemView;

public final class ViewUpdateTask implements Runnable {

    private final JuvoStatusCardListItemView view;

    private final float progress;

    private final boolean animate;

    public ViewUpdateTask(final JuvoStatusCardListItemView view, float progress, final boolean animate) {
        this.view = view;
        this.progress = progress;
        this.animate = animate;
    }

    @Override
    public void run() {
        JuvoStatusCardListItemView.applyProgress(this.view, this.progress, this.animate);
    }
}
