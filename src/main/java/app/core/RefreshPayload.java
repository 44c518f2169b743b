package app.core;

/**
 * A card's partial update: whether its refresh overlay is shown.
 */
public class RefreshPayload {

    public final boolean visible;

    public RefreshPayload(boolean visible) {
        this.visible = visible;
    }
}
