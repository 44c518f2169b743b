/*
 * Shows a hero banner with an optional title, an optional formatted description and a backdrop
 * image kept at a 375:180 ratio. bind shows the loader first and hides each text view whose text
 * is empty. It defers backdrop sizing and loading with post, so the width is read after bind
 * returns rather than while it may still be 0. The loader is cleared only in the load callback.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldalio.oneapp.core.widgets.AppProgressBar

class HeroBannerView(context: Context) : ConstraintLayout(context), AddonDataView {

    init {
        inflate(context, R.layout.hero_banner, this)
    }

    /**
     * Null data leaves the previous content in place. The Triple cast is unchecked, so wrong
     * element types fail only when they are used.
     */
    override fun bind(data: Any?) {
        (data as Triple<String, String, String>?)?.let { content ->
            findViewById<AppProgressBar>(R.id.loader).visibility = View.VISIBLE
            findViewById<AppProgressBar>(R.id.loader).indicator?.startAnimation(loaderAnimation())

            findViewById<TextView>(R.id.hero_title).apply {
                if (TextChecks.isEmpty(content.first)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = content.first
                }
            }
            findViewById<TextView>(R.id.hero_description).apply {
                // Emptiness is tested on the formatted description rather than on the raw input.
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
                // A 1080 px width gives 1080 * 180 / 375 = 518 px, truncated from 518.4.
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

    override fun getType(): Int {
        return 0
    }

}
