/*
 * Renders one benefit as a rounded, elevated image card, and taps on its image go to the optional
 * listener. The constructor caches a doubled padding and the display width. bind uses both to
 * derive the corner radius, then starts the loader, loads the image, hides the loader in the load
 * callback and sets alpha from the benefit state.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.serviceinterface.data.BannerState
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem

@SuppressLint("ViewConstructor")
class BenefitBannerView(
    context: Context,
    private val listener: BenefitSelectionListener?
) : FrameLayout(context), AddonDataView {

    private val padding: Int
    private val screenWidth: Int

    init {
        inflate(context, R.layout.benefit_banner, this)
        clipToOutline = true
        isClickable = true
        isFocusable = true
        padding = context.resources.getDimensionPixelSize(R.dimen.padding) * 2
        screenWidth =
            context.resources.displayMetrics.widthPixels
    }

    /**
     * Null data leaves the view as it was, and non-null data of another type fails the cast.
     */
    override fun bind(data: Any?) {
        (data as IBenefitItem?)?.let { benefit ->
            val container = findViewById<FrameLayout>(R.id.container)
            // Corner radius follows the width of one tile column
            val radius = ((screenWidth - padding) / 3 * 8 / 104).toFloat()
            // With a 1080 px display and a 48 px doubled padding, (1080 - 48) / 3 = 344, then 344
            // * 8 / 104 = 26 after integer truncation, so the radius is 26f.
            container.apply {
                outlineProvider = RoundedOutlineProvider(radius)
                clipToOutline = true
                invalidate()
            }
            container.elevation =
                context.resources.getDimensionPixelSize(R.dimen.elevation)
                    .toFloat()
            findViewById<ImageView>(R.id.img_benefit).setOnClickListener {
                listener?.onBenefitSelected(benefit)
            }
            // The loader stays visible until the load callback hides it.
            findViewById<AppProgressBar>(R.id.loader).visibility = View.VISIBLE
            findViewById<AppProgressBar>(R.id.loader).indicator?.startAnimation(loaderAnimation())

            findViewById<ImageView>(R.id.img_benefit).load(benefit.imageUrl(context)) {
                findViewById<AppProgressBar>(R.id.loader).indicator?.clearAnimation()
                findViewById<AppProgressBar>(R.id.loader).visibility = View.GONE
            }
            // Every state other than DISABLE or EXPIRED resets alpha to 1, so a view that is bound
            // again does not keep an earlier dimming.
            when (benefit.state()) {
                BannerState.DISABLE -> {
                    findViewById<ImageView>(R.id.img_benefit).alpha = 0.2f
                }
                BannerState.EXPIRED -> {
                    findViewById<ImageView>(R.id.img_benefit).alpha = 0.4f
                }
                else -> {
                    findViewById<ImageView>(R.id.img_benefit).alpha = 1f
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
