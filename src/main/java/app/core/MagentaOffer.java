package app.core;

import java.io.Serializable;

/** One offer of the offer upgrade, as the offer details call returns it. */
public class MagentaOffer implements Serializable {

    private String description;
    private boolean newMagentaOffer;

    public String getDescription() {
        return description;
    }

    public boolean isNewMagentaOffer() {
        return newMagentaOffer;
    }
}
