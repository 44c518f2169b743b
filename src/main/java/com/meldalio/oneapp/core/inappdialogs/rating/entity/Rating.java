package com.meldalio.oneapp.core.inappdialogs.rating.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The rating part of an in-app campaign: its question, the highest score and the actions offered
 * after a score is chosen.
 */
public class Rating implements Serializable {

    private final String title;
    private final int maxScore;
    private final List<Action> actions;

    public Rating(String title, int maxScore, List<Action> actions) {
        this.title = title;
        this.maxScore = maxScore;
        this.actions = actions;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public List<Action> getActions() {
        return actions;
    }
}
