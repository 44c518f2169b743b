/*
 * Click listener that sends every click to the static RecurringDetailsActivity.handleClick,
 * passing the activity it was built with and ignoring which view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.topup.components.recurringdetails.RecurringDetailsActivity;

public final class RecurringDetailsClickListener implements View.OnClickListener {

    private final RecurringDetailsActivity activity;

    public RecurringDetailsClickListener(RecurringDetailsActivity recurringDetailsActivity) {
        this.activity = recurringDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        RecurringDetailsActivity.handleClick(activity);
    }
}
