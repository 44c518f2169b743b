/*
 * Click listener that ignores which view was clicked and calls the no-internet activity's static
 * retry method on the activity captured at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.nointerneterror.NoInternetErrorActivity;

public final class NoInternetClickListener implements View.OnClickListener {
    private final NoInternetErrorActivity activity;

    public NoInternetClickListener(NoInternetErrorActivity noInternetErrorActivity) {
        this.activity = noInternetErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        NoInternetErrorActivity.retry(this.activity);
    }
}
