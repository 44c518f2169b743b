/*
 * A FrameLayout row for one barring service, whose nested listener classes drive its toggle, title
 * truncation and expand arrow. CheckedChangeListener forwards toggles to the registered
 * CallBarringToggleListener together with this row's vasId. EllipsisLayoutListener and
 * ExpandClickListener reach the row's child views through findCachedView. ExpandClickListener
 * flips the private expanded flag to switch between a one-line title and the full title plus
 * description.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewTreeObserver
import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringService
import kotlin.jvm.internal.Ref

class CallBarringItemView(context: Context, val vasId: String, val isLastItem: Boolean) : FrameLayout(context) {

    private var selectionChangeListener: CallBarringContracts.CallBarringToggleListener? = null
    /**
     * False means collapsed. Only ExpandClickListener changes it, and on each click it reads the
     * flag to pick the opposite state.
     */
    private var expanded: Boolean = false
    var service: CallBarringService? = null
    private var viewCache: HashMap<Int, View>? = null

    init {
        // Attaching to this view makes the inflated children searchable by findViewById, which
        // findCachedView relies on.
        LayoutInflater.from(context)
                .inflate(AnalyticsScreen.view_call_barring_item, this, true)

    }

    /**
     * @param changeListener listener notified when the barring toggle of this item changes
     */
    fun setSeletectionChangeListener(changeListener: CallBarringContracts.CallBarringToggleListener) {
        selectionChangeListener = changeListener
    }

    /**
     * cached version of findViewById
     *
     * @param viewId - the id of the view from res/{layout}
     */
    fun findCachedView(viewId: Int): View {
        // On the first call the map is null, so the else branch creates it and recurses once.
        // Later calls for an id already looked up return the stored view without searching the
        // hierarchy again.
        viewCache?.run {
            return getOrPut(viewId, {
                findViewById(viewId)
            })
        } ?: run {
            viewCache = hashMapOf()
            return findCachedView(viewId)
        }
    }

    class CheckedChangeListener(private val itemView: CallBarringItemView) :
            CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
            // Does nothing until setSeletectionChangeListener has been called.
            itemView.selectionChangeListener?.onSelectionChanged(itemView.vasId, isChecked)
        }
    }

    /**
     * The ellipsized flag is a shared Ref, so its value outlives each layout pass, and this class
     * only ever sets it to true.
     */
    class EllipsisLayoutListener(
            private val itemView: CallBarringItemView,
            private val ellipsized: Ref.BooleanRef,
            private val service: CallBarringService) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            val layout = (itemView.findCachedView(ViewId.barring_title) as TextView).layout
            val linesCount = layout.lineCount
            if (linesCount > 0 && (itemView.findCachedView(ViewId.barring_title) as TextView)
                            .layout.getEllipsisCount(linesCount - 1) > 0) {
                ellipsized.element = true
            }
            // The arrow is hidden only when expanding would reveal nothing. For example, a null
            // description with a title that fits hides it, while an empty description with a
            // truncated title keeps it.
            if (service.description.isNullOrEmpty()
                    && !ellipsized.element)
                (itemView.findCachedView(ViewId.expand_barring) as ImageView).visibility = View.GONE
        }
    }

    class ExpandClickListener(private val itemView: CallBarringItemView,
                              private val service: CallBarringService) : View.OnClickListener {

        override fun onClick(v: View?) {
            if (itemView.expanded) {
                // Collapsing restores the one-line title and the unmirrored arrow. Both branches
                // set the same image, so the arrow's direction comes only from rotationY.
                itemView.expanded = false
                (itemView.findCachedView(ViewId.barring_description) as TextView).visibility = View.GONE
                (itemView.findCachedView(ViewId.barring_title) as TextView).maxLines = 1
                (itemView.findCachedView(ViewId.expand_barring) as ImageView)
                        .rotationY = 0f
                (itemView.findCachedView(ViewId.expand_barring) as ImageView)
                        .setImageResource(DrawableIds.ic_expand_arrow)

            } else {
                // Expanding shows the description only if it has text, but always lifts the
                // title's line limit.
                itemView.expanded = true

                if (!service.description.isNullOrEmpty()) {
                    (itemView.findCachedView(ViewId.barring_description) as TextView)
                            .visibility = View.VISIBLE
                }

                (itemView.findCachedView(ViewId.barring_title) as TextView).maxLines = Integer.MAX_VALUE
                (itemView.findCachedView(ViewId.expand_barring) as ImageView)
                        .rotationY = 180f
                (itemView.findCachedView(ViewId.expand_barring) as ImageView)
                        .setImageResource(DrawableIds.ic_expand_arrow)

            }
        }
    }
}
