package app.core;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the card screens, whose durations the screen sets.
 */
public class DurationItemAnimator extends DefaultItemAnimator {
}
