package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating;

/**
 * Builds the screen that takes the user's feedback after an in-app rating.
 */
public interface RatingAdapterFactory {

    Intent provideUserFeedbackScreen(Context context, Action action, Rating ratingData, int score, String campaignId);
}
