/*
 * Runs on every ValueAnimator update, passing the View captured at construction and the animator
 * to the static FrequentRecipientsListItemView.updateAnimatedView. One listener instance therefore
 * serves exactly one view.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

import com.meldalio.oneapp.topup.components.topuplanding.cards.frequentrecipients.listitems.FrequentRecipientsListItemView;

public final class ItemAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public ItemAnimationUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FrequentRecipientsListItemView.updateAnimatedView(this.view, valueAnimator);
    }
}
