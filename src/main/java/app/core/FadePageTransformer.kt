/*
 * Fades and shrinks the page coming in from the right while holding it in place instead of letting
 * it slide. The centred or leftward page stays unchanged, and pages more than one width away are
 * hidden.
 */
package app.core

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class FadePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val width = view.width
        when {
            position < -1f -> view.alpha = 0f
            position <= 0f -> {
                view.alpha = 1f
                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            position <= 1f -> {
                view.alpha = 1 - position
                view.translationX = width * -position
                // Scale falls linearly from 1 at position 0 to MIN_SCALE at position 1; at 0.5 it
                // is 0.75 + 0.5 * 0.25 = 0.875.
                val scale = MIN_SCALE + ((1 - Math.abs(position)) * (1f - MIN_SCALE))
                view.scaleX = scale
                view.scaleY = scale
            }
            else -> view.alpha = 0f
        }
    }

    companion object {
        private const val MIN_SCALE = 0.75f
    }
}
