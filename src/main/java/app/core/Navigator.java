package app.core;

/**
 * The session's variables, one instance for the app: what one screen leaves for a later one.
 */
public class Navigator {

    /** The campaigns' A/B experiment of the home screen's action button (see CampaignData#getFabExpData). */
    public com.google.gson.JsonObject fabExpData;

    /**
     * A deep link that arrived before the screen that opens it: that screen opens it, then sets
     * it to null.
     */
    public String pendingDeepLink;

    /**
     * Added to the elapsed real time where a lockout's time is reckoned.
     */
    public long timeOffset;

    /** Whether the web chat has set the app's language on its first show in this session. */
    public boolean headerInterceptorEnabled;
}
