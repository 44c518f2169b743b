// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.monitoring.sdk.responses;

/** The page, session and visitor that monitoring assigned. */
public class LPSdeResponse {
    private final String pageId;
    private final String sessionId;
    private final String visitorId;

    public LPSdeResponse(String pageId, String sessionId, String visitorId) {
        this.pageId = pageId;
        this.sessionId = sessionId;
        this.visitorId = visitorId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVisitorId() {
        return visitorId;
    }
}
