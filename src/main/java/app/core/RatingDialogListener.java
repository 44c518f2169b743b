package app.core;

import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating;

/**
 * What the rating dialog reports to its host: a submitted score, a chosen action, or closing.
 */
public interface RatingDialogListener {

    void onRatingSubmitted(Action action, int selectedRating, Rating rating);

    void onActionSelected(Action action);

    void onDismissed();
}
