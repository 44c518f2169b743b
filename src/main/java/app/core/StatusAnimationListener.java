/*
 * Forwards each animation update of a ValueAnimator to
 * JuvoStatusCardListItemView.onProgressAnimationUpdate, together with the view stored at
 * construction.
 */
package app.core;

import android.animation.ValueAnimator;

import com.meldalio.oneapp.service.components.juvostatuscard.listitems.JuvoStatusCardListItemView;

public final class StatusAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    private final JuvoStatusCardListItemView view;

    public StatusAnimationListener(final JuvoStatusCardListItemView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animator) {
        JuvoStatusCardListItemView.onProgressAnimationUpdate(this.view, animator);
    }
}
