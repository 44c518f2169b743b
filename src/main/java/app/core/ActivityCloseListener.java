/*
 * Click listener that ignores the clicked view and calls AppRatingActivity.onCloseClicked with the
 * activity it was built with.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.apprating.components.appratingscreen.AppRatingActivity;

public final class ActivityCloseListener implements View.OnClickListener {
    private final AppRatingActivity activity;
  
    public ActivityCloseListener(AppRatingActivity appRatingActivity) {
        this.activity = appRatingActivity;
    }

    @Override
    public final void onClick(View view) {
        AppRatingActivity.onCloseClicked(this.activity);
    }
}
