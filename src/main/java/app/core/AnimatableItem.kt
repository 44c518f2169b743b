/*
 * Lets a list item take a parent view group for its animations and a click listener.
 */
package app.core

import android.view.View
import android.view.ViewGroup

interface AnimatableItem {

    fun setParentForAnimation(parentForAnimation: ViewGroup)

    fun setClickListener(onClickListener: View.OnClickListener)
}
