/*
 * Click listener for the second container of a function card row.
 */
package app.core;

import android.view.View;

final class Container2ClickListener implements View.OnClickListener {
    private final HelpSupportListAdapter adapter;
    private final ListItem item;

    public Container2ClickListener(HelpSupportListAdapter helpSupportListAdapter, ListItem listItem) {
        this.adapter = helpSupportListAdapter;
        this.item = listItem;
    }

    @Override
    public final void onClick(View view) {
        // The fixed 2 tells the handler which container was tapped, next to the row's view type.
        this.adapter.clickHandler.onItemClick(this.item.getViewType(), 2);
    }
}
