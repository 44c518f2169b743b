package com.meldalio.oneapp.service.data.entities.service;

import java.io.Serializable;

/**
 * A group of offers of one label (data, roaming, speed, ...) and category (one-time or recurring).
 */
public class OfferGroup implements Serializable {

    private String name;
    private Label label;
    private Category category;

    public String getName() {
        return name;
    }

    public Label getLabel() {
        return label;
    }

    public Category getCategory() {
        return category;
    }

    public enum Label {
        FIXDATA, DATA, ROAMING, VOICE, MESSAGES, EXTRA, SPEED, TV
    }

    public enum Category {
        ONE_TIME, RECURRING
    }
}
