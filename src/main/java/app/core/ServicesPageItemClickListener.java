/*
 * Forwards a click to ServicesPage.ServiceViewHolder.onItemClicked with the holder and list item
 * captured at construction. The item is fixed at that point and is never read from the clicked
 * view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.landing.ServicesPage;

public final class ServicesPageItemClickListener implements View.OnClickListener {

    private final ServicesPage.ServiceViewHolder holder;

    private final ListItem item;

    public ServicesPageItemClickListener(final ServicesPage.ServiceViewHolder holder, final ListItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        ServicesPage.ServiceViewHolder.onItemClicked(this.holder, this.item);
    }
}
