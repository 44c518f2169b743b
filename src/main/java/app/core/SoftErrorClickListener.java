/*
 * Click listener that ignores which view was clicked and calls the soft error activity's static
 * goBack method on the activity captured at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.soft.SoftErrorActivity;

public final class SoftErrorClickListener implements View.OnClickListener {
    private final SoftErrorActivity activity;

    public SoftErrorClickListener(SoftErrorActivity softErrorActivity) {
        this.activity = softErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        SoftErrorActivity.goBack(this.activity);
    }
}
