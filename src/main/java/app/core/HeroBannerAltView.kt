/*
 * Binds a triple of title, description and image URL to a hero banner with a backdrop image. bind
 * starts the loader and shows or hides each text view depending on whether its text is empty. It
 * then posts the backdrop sizing and image load so they run later on the main thread rather than
 * during bind, and the load callback stops and hides the loader.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldalio.oneapp.core.widgets.AppProgressBar

class HeroBannerAltView(context: Context) : ConstraintLayout(context), AddonDataView {

    init {
        inflate(context, R.layout.hero_banner_alt, this)
    }

    /**
     * Null data leaves the view unchanged.
     */
    override fun bind(data: Any?) {
        (data as Triple<String, String, String>?)?.let { content ->
            findViewById<AppProgressBar>(R.id.loader).visibility = View.VISIBLE
            findViewById<AppProgressBar>(R.id.loader).indicator?.startAnimation(loaderAnimation())

            findViewById<TextView>(R.id.hero_alt_title).apply {
                if (TextChecks.isEmpty(content.first)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = content.first
                }
            }
            findViewById<TextView>(R.id.hero_alt_description).apply {
                // The emptiness check runs on the formatted result, not on the raw string.
                val description = HtmlFormatter.format(content.second)
                if (TextChecks.isEmpty(description)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = description
                }
            }
            // Size the backdrop once its width is known, keeping a 375:180 ratio
            findViewById<ImageView>(R.id.img_benefit_backdrop).post {
                val width = findViewById<ImageView>(R.id.img_benefit_backdrop).width
                val params = findViewById<ImageView>(R.id.img_benefit_backdrop).layoutParams
                // For a 750 px wide backdrop, 750 * 180 / 375 = 360 px tall. If the width is still
                // 0 when this runs, the height becomes 0.
                params.height = width * 180 / 375
                findViewById<ImageView>(R.id.img_benefit_backdrop).layoutParams = params
                findViewById<ImageView>(R.id.img_benefit_backdrop).requestLayout()

                findViewById<ImageView>(R.id.img_benefit_backdrop).load(content.third) {
                    findViewById<AppProgressBar>(R.id.loader).indicator?.clearAnimation()
                    findViewById<AppProgressBar>(R.id.loader).visibility = View.GONE
                }
            }
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun setDisplayOptions(itemListener: ListItem.ItemListener?) {

    }

    override fun getType() = 0
}
