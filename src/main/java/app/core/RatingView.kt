/*
 * Shows a title, a subtitle and five stars. Tapping a star selects it and every star before it,
 * logs the state of each star, and reports a zero-based rating to the listener.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Layout for rating UI
 */
@SuppressLint("ViewConstructor")
class RatingView(
    context: Context,
    private val ratingListener: RatingSelectionListener?,
    title: String?,
    subtitle: String?
) :
    FrameLayout(context) {

    init {
        setupViews(title, subtitle)
    }

    private fun setupViews(title: String?, subtitle: String?) {
        View.inflate(context, AppResourceIds.LayoutIds.rating, this)

        // A null title or subtitle leaves the text from the layout unchanged.
        title?.let {
            findViewById<TextView>(R.id.txt_title)!!.text = it
        }

        subtitle?.let {
            findViewById<TextView>(R.id.txt_subtitle)!!.text = it
        }

        for (i in 1..5) {
            getStarView(i).setOnClickListener(RatingStarClickListener(i))
        }
    }

    /**
     * Positions 1 to 4 map to their own stars, and any other value maps to the fifth star.
     */
    private fun getStarView(position: Int) = when (position) {
        1 -> findViewById<View>(R.id.star1)!!
        2 -> findViewById<View>(R.id.star2)!!
        3 -> findViewById<View>(R.id.star3)!!
        4 -> findViewById<View>(R.id.star4)!!
        else -> findViewById<View>(R.id.star5)!!
    }

    private inner class RatingStarClickListener(private val starIndex: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            for (i in 1..5) {
                val starView = getStarView(i)
                starView.isSelected = i <= starIndex
                Log.i("OAChat:", "Star idx $starIndex ${starView.isSelected}")
            }
            // Star positions run from 1 to 5, so the reported value runs from 0 to 4. Tapping the
            // third star selects stars 1 to 3 and reports 2.
            ratingListener?.onRatingSelected(starIndex - 1)
        }
    }

}
