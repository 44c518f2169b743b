// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.monitoring.sdk.responses;

import java.util.List;

/** The engagements offered for a page, with the page, session and visitor ids. */
public class LPEngagementResponse {
    private final String pageId;
    private final String sessionId;
    private final String visitorId;
    private final List<EngagementDetails> engagementDetailsList;

    public LPEngagementResponse(String pageId, String sessionId, String visitorId, List<EngagementDetails> engagementDetailsList) {
        this.pageId = pageId;
        this.sessionId = sessionId;
        this.visitorId = visitorId;
        this.engagementDetailsList = engagementDetailsList;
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

    public List<EngagementDetails> getEngagementDetailsList() {
        return engagementDetailsList;
    }
}
