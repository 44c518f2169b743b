/*
 * Click listener for the fourth container of a function card row.
 */
package app.core;

import android.view.View;

final class Container4ClickListener implements View.OnClickListener {
    private final HelpSupportListAdapter adapter;
    private final ListItem item;

    public Container4ClickListener(HelpSupportListAdapter helpSupportListAdapter, ListItem listItem) {
        this.adapter = helpSupportListAdapter;
        this.item = listItem;
    }

    @Override
    public final void onClick(View view) {
        // The fixed 4 tells the handler which container was tapped, next to the row's view type.
        this.adapter.clickHandler.onItemClick(this.item.getViewType(), 4);
    }
}
