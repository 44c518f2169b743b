package com.meldalio.oneapp.core.inappdialogs.rating.entity;

import java.io.Serializable;

/**
 * A button of the rating dialog: its label, what it leads to and, for a deep link, the link.
 */
public class Action implements Serializable {

    private final String label;
    private final ActionType nextAction;
    private final String deeplink;

    public Action(String label, ActionType nextAction, String deeplink) {
        this.label = label;
        this.nextAction = nextAction;
        this.deeplink = deeplink;
    }

    public String getLabel() {
        return label;
    }

    public ActionType getNextAction() {
        return nextAction;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
