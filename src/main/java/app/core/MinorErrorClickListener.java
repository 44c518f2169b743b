/*
 * Click listener that ignores which view was clicked and calls the minor error activity's static
 * goBack method on the activity captured at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.minor.MinorErrorActivity;

public final class MinorErrorClickListener implements View.OnClickListener {
    private final MinorErrorActivity activity;

    public MinorErrorClickListener(MinorErrorActivity minorErrorActivity) {
        this.activity = minorErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        MinorErrorActivity.goBack(this.activity);
    }
}
