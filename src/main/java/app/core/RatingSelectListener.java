/*
 * Click listener for one rating choice. Each instance keeps a fixed score and, on click, hands it
 * with the activity to AppRatingActivity.onRatingSelected.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.apprating.components.appratingscreen.AppRatingActivity;

public final class RatingSelectListener implements View.OnClickListener {
    private final AppRatingActivity activity;
    private final int score;

    public RatingSelectListener(AppRatingActivity appRatingActivity, int score) {
        this.activity = appRatingActivity;
        this.score = score;
    }

    @Override
    public final void onClick(View view) {
        AppRatingActivity.onRatingSelected(this.activity, this.score);
    }
}
