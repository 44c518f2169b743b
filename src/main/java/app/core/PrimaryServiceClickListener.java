/*
 * Click listener that forwards every click to the static
 * PrimaryServiceAdapter.ViewHolder.onItemClicked for the holder it was built with. The clicked
 * View argument is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.dashboard.primaryservice.PrimaryServiceAdapter;

public final class PrimaryServiceClickListener implements View.OnClickListener {
    private final PrimaryServiceAdapter.ViewHolder holder;

    public PrimaryServiceClickListener(PrimaryServiceAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PrimaryServiceAdapter.ViewHolder.onItemClicked(holder);
    }
}
