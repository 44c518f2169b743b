package app.core;

/**
 * Deep links waiting for a service: the placeholder that the chosen service's (encoded) id
 * replaces.
 */
public final class DeepLinkIntents {

    public static final String ID_PLACEHOLDER = "{id}";

    private DeepLinkIntents() {
    }
}
