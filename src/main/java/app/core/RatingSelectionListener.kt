package app.core

/**
 * Told which rating the user picked in a rating view (RatingView, EmojiFeedbackView,
 * NumberPickerView), as a zero-based value.
 */
interface RatingSelectionListener {
    fun onRatingSelected(rating: Int)
}
