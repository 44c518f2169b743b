package app.core;

/**
 * The body of a campaign request: the key that the campaigns are asked for (the target page or
 * the session key) with the session or the local database that the backend selects them by.
 */
public class CampaignRequest {

    private final String key;
    private final Object session;
    private final String sessionKey;
    private final Object database;

    public CampaignRequest(String key, Object session, String sessionKey) {
        this.key = key;
        this.session = session;
        this.sessionKey = sessionKey;
        this.database = null;
    }

    public CampaignRequest(String key, Object database) {
        this.key = key;
        this.session = null;
        this.sessionKey = null;
        this.database = database;
    }

    public String getKey() {
        return key;
    }
}
