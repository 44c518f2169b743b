/*
 * Shows a row of eleven number choices, 0 through 10, inside a layout with a capped width. Tapping
 * a number restyles every item so that only the tapped one looks selected, and then reports that
 * number to the listener.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalio.oneapp.core.utils.layouts.MaxWidthLinearLayout
import kotlinx.android.synthetic.main.number_picker.view.*

/**
 * Layout for presenting number picker UI
 */
@SuppressLint("ViewConstructor")
class NumberPickerView(
    context: Context,
    private val numberListener: RatingSelectionListener?
) : FrameLayout(context) {

    init {
        setupNumbers()
    }

    private fun setupNumbers() {
        View.inflate(context, AppResourceIds.LayoutIds.number_picker, this)
        // The width cap is 297 density-independent pixels converted to pixels with the system
        // display density. For example, a density of 2.0 gives 594.
        number_picker_layout.setMMaxWidth((Resources.getSystem().displayMetrics.density * 297.0f).toInt())
        for (i in 0..10) {
            // Inflating into numbers_container appends the new item, so the last child is the one
            // just added and its child index equals i.
            View.inflate(context, AppResourceIds.LayoutIds.number_item, numbers_container)
            val itemRoot = numbers_container.getChildAt(numbers_container.childCount - 1) as MaxWidthLinearLayout
            val numberView =
                itemRoot.findViewById<TextView>(AppResourceIds.ViewIds.textView)
            numberView.text = i.toString()
            numberView.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    // selectedIdx keeps the tapped number because the inner loop reuses the name
                    // i. It matches a child index because the children were added in order
                    // starting from 0.
                    val selectedIdx = i - 0
                    for (i in 0 until numbers_container.childCount) {
                        val childItemRoot = numbers_container.getChildAt(i) as MaxWidthLinearLayout
                        val childView =
                            childItemRoot.findViewById<TextView>(AppResourceIds.ViewIds.textView)
                        childView.setBackgroundResource(
                            if (i == selectedIdx)
                                AppResourceIds.DrawableIds.number_selected
                            else AppResourceIds.DrawableIds.number_unselected
                        )
                        childView.setTextColor(
                            if (i == selectedIdx) getColor(
                                context,
                                AppResourceIds.ColorIds.number_selected_text
                            )
                            else getColor(
                                context,
                                AppResourceIds.ColorIds.number_text
                            )
                        )
                    }
                    // Here i refers again to the tapped number, so tapping 7 reports 7.
                    numberListener?.onRatingSelected(i)
                }
            })
        }
    }


}
