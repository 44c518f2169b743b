/*
 * Shows a title, a subtitle and two rating buttons. Tapping a button reports a rating to the
 * listener, then marks that button selected at full opacity and dims the other to half opacity.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.emoji_feedback.view.*

/**
 * Layout for emoji feedback
 */
@SuppressLint("ViewConstructor")
class EmojiFeedbackView(
    context: Context,
    private val ratingListener: RatingSelectionListener?,
    title: String?,
    subtitle: String?
) :
    FrameLayout(context) {

    init {
        View.inflate(context, AppResourceIds.LayoutIds.emoji_feedback, this)
        // A null title or subtitle leaves the text from the inflated layout unchanged.
        title?.apply {
            txt_emoji_title.text = this
        }
        subtitle?.apply {
            txt_emoji_subtitle.text = this
        }

        happy_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The happy button reports 1 and the sad button reports 0. The listener is called
                // before the buttons change their look, and each repeated tap reports again.
                ratingListener?.onRatingSelected(1)
                sad_button.apply {
                    alpha = 0.5f
                    isSelected = false
                }
                happy_button.apply {
                    alpha = 1.0f
                    isSelected = true
                }
            }
        })
        sad_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ratingListener?.onRatingSelected(0)
                happy_button.apply {
                    alpha = 0.5f
                    isSelected = false
                }
                sad_button.apply {
                    alpha = 1.0f
                    isSelected = true
                }
            }
        })
    }

}
