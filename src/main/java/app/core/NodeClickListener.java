/*
 * Click listener for a category card row. It sends the row's view type and the help node captured
 * at bind time to the adapter's click handler.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportDataNode;

final class NodeClickListener implements View.OnClickListener {
    private final HelpSupportListAdapter adapter;
    private final ListItem item;
    private final HelpAndSupportDataNode node;

    public NodeClickListener(HelpSupportListAdapter helpSupportListAdapter, ListItem listItem, HelpAndSupportDataNode helpAndSupportDataNode) {
        this.adapter = helpSupportListAdapter;
        this.item = listItem;
        this.node = helpAndSupportDataNode;
    }

    @Override
    public final void onClick(View view) {
        // The node is fixed when the listener is built. Rebinding the row replaces this listener
        // instead of updating it.
        this.adapter.clickHandler.onItemClick(this.item.getViewType(), this.node);
    }
}
