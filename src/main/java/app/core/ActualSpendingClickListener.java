/*
 * Hands any click on its view to the activity's static click handler, passing along the activity
 * captured at construction; the clicked view itself is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.actualspending.ActualSpendingActivity;

public final class ActualSpendingClickListener implements View.OnClickListener {

    private final ActualSpendingActivity activity;

    public ActualSpendingClickListener(final ActualSpendingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        ActualSpendingActivity.onViewClicked(this.activity);
    }
}
