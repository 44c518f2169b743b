/*
 * Click listener that ignores which view was clicked and calls the major error activity's static
 * retry method on the activity captured at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.major.MajorErrorActivity;

public final class MajorErrorClickListener implements View.OnClickListener {
    private final MajorErrorActivity activity;

    public MajorErrorClickListener(MajorErrorActivity majorErrorActivity) {
        this.activity = majorErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        MajorErrorActivity.retry(this.activity);
    }
}
