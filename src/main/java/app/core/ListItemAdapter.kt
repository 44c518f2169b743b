/*
 * Holds an ordered list of rows and serves them to a RecyclerView. Each row's view type decides
 * which view the BaseListAdapter creates, and binding passes the row itself to that adapter.
 * Count, view type and binding all read the one backing list that the add, set and clear methods
 * change.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over ListItems: the given BaseListAdapter makes each item's view from
 * the item's view type and binds the item to it.
 */
open class ListItemAdapter(private val itemAdapter: BaseListAdapter) : RecyclerView.Adapter<ListItemAdapter.ItemHolder>() {

    private val items = ArrayList<ListItem<*>>()

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    fun addItem(item: ListItem<*>) {
        items.add(item)
        // The new item sits at the end, so its index is size - 1. For example, the third item
        // added reports position 2.
        notifyItemInserted(items.size - 1)
    }

    fun addItems(newItems: List<ListItem<*>>) {
        items.addAll(newItems)
    }

    fun setItems(newItems: List<ListItem<*>>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ListItem<*> = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = itemAdapter.createItemView(parent.context, null, viewType)
        // Gives each row the list's full width and the height of its content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        itemAdapter.bindItemView(holder.itemView, items[position])
    }
}
