/*
 * Lays out a list of benefits as square tiles inside a flexbox container, each tile a third of the
 * display width less padding. Each bind clears the container and builds a fresh tile for every
 * benefit. It sizes and rounds each tile from the padding and display width cached at
 * construction, and sends taps on the tile's image to the optional listener. It then loads the
 * image behind a loader and dims it by state.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.service.components.benefits.element.BenefitTileView
import com.meldalio.oneapp.serviceinterface.data.BannerState
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem

@SuppressLint("ViewConstructor")
class BenefitTilesView(
    context: Context,
    private val listener: BenefitSelectionListener?
) : FrameLayout(context), AddonDataView {

    private val padding: Int
    private val screenWidth: Int

    init {
        inflate(context, R.layout.benefit_tiles, this)
        // Unlike the single banner view, this padding is not doubled.
        padding = context.resources.getDimensionPixelSize(R.dimen.padding)
        screenWidth = context.resources.displayMetrics.widthPixels
    }

    /**
     * Null data keeps the current tiles, and an empty list clears the container and adds nothing.
     * The list cast is unchecked, so wrong element types fail only when they are used.
     */
    override fun bind(data: Any?) {
        (data as List<IBenefitItem>?)?.let {
            // Clearing first stops a rebind from appending tiles after the previous ones.
            findViewById<FlexboxLayout>(R.id.tiles_container).removeAllViews()
            it.forEach { benefit ->
                val tile = BenefitTileView(context).apply {
                    // Three square tiles per row
                    layoutParams =
                        LinearLayout.LayoutParams((screenWidth - padding) / 3, (screenWidth - padding) / 3)
                    // With a 1080 px display and 24 px padding, each tile is (1080 - 24) / 3 = 352
                    // px square, and the radius is (352 - 48) * 12 / 104 = 35 after integer
                    // truncation.
                    val radius = (((screenWidth - padding) / 3 - padding * 2) * 12 / 104).toFloat()
                    // Inside apply, findViewById resolves against the new tile, not this view, so
                    // every lookup here targets that tile's own children.
                    findViewById<FrameLayout>(R.id.container).apply {
                        outlineProvider = RoundedOutlineProvider(radius)
                        clipToOutline = true
                        invalidate()
                    }
                    findViewById<FrameLayout>(R.id.container).elevation = context.resources.getDimensionPixelSize(R.dimen.elevation)
                        .toFloat()
                    findViewById<ImageView>(R.id.img_benefit).setOnClickListener { listener?.onBenefitSelected(benefit) }
                    findViewById<AppProgressBar>(R.id.loader).visibility = View.VISIBLE
                    findViewById<AppProgressBar>(R.id.loader).indicator?.startAnimation(loaderAnimation())
                    findViewById<ImageView>(R.id.img_benefit).load(benefit.imageUrl(context)) {
                        findViewById<AppProgressBar>(R.id.loader).indicator?.clearAnimation()
                        findViewById<AppProgressBar>(R.id.loader).visibility = View.GONE
                    }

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

                // Tiles are added in list order.
                findViewById<FlexboxLayout>(R.id.tiles_container).addView(tile)
            }
        }
    }

    override fun setDisplayOptions(itemListener: ListItem.ItemListener?) {

    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun getType() = 0
}
