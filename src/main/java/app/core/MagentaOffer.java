package app.core;

import java.io.Serializable;

/** One offer of the offer upgrade, as the offer details call returns it. */
public class MagentaOffer implements Serializable {

    private String title;
    private String description;
    private boolean newMagentaOffer;
    private java.util.List<com.google.gson.JsonObject> characteristics;

    /** The offer's plan name. */
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The characteristics of a new offer, which the order sends on. */
    public java.util.List<com.google.gson.JsonObject> getCharacteristics() {
        return characteristics;
    }

    public boolean isNewMagentaOffer() {
        return newMagentaOffer;
    }
}
