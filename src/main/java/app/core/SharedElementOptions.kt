package app.core

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat

/** The options of a screen opened with a shared-element transition from one view. */
object SharedElementOptions {

    @JvmStatic
    fun create(activity: Activity, sharedElement: View, name: String): ActivityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, name)
}
