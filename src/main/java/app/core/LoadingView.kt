/*
 * Shows a loading indicator. Each setData call ignores its data, clears the container and adds a
 * new auto-playing three-dot animation in the loading dots color.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.meldalio.oneapp.core.widgets.AppLoadingDots
import kotlinx.android.synthetic.main.loading.view.*

/**
 * Layout for loading indicator
 */
class LoadingView(context: Context) :
    FrameLayout(context), AddonDataView {

    init {
        View.inflate(context, AppResourceIds.LayoutIds.loading, this)
    }

    override fun setData(data: Any?) {
        // Clearing first stops repeated binding from stacking several dot animations in the
        // container.
        loading_container.removeAllViews()
        loading_container.addView(AppLoadingDots(context).apply {
            setAutoPlay(true)
            setDotsCount(3)
            setDotsColor(
                getColor(context, AppResourceIds.ColorIds.loading_dots)
            )
        })
    }

    override fun getItemType() = 0

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    override fun setupPadding(listener: ListItem.ItemListener) {}

}
