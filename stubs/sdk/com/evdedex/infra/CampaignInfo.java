// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.infra;

/** The campaign and engagement a conversation belongs to; the ids must be positive and the name set. */
public class CampaignInfo {
    private final long campaignId;
    private final long engagementId;
    private final String contextId;
    private final String sessionId;
    private final String visitorId;

    public CampaignInfo(Long campaignId, Long engagementId, String contextId, String sessionId, String visitorId)
            throws BadArgumentException {
        if (campaignId == null || campaignId <= 0 || engagementId == null || engagementId <= 0) {
            throw new BadArgumentException("campaign and engagement ids must be positive");
        }
        if (contextId == null || contextId.isEmpty()) {
            throw new BadArgumentException("context id is empty");
        }
        this.campaignId = campaignId;
        this.engagementId = engagementId;
        this.contextId = contextId;
        this.sessionId = sessionId;
        this.visitorId = visitorId;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public long getEngagementId() {
        return engagementId;
    }

    public String getContextId() {
        return contextId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    @Override
    public String toString() {
        return "CampaignInfo{" + campaignId + "/" + engagementId + " " + contextId + "}";
    }
}
