// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.monitoring.sdk.responses;

/** One engagement offered to the consumer. */
public class EngagementDetails {
    private final Long campaignId;
    private final Long engagementId;
    private final String contextId;

    public EngagementDetails(Long campaignId, Long engagementId, String contextId) {
        this.campaignId = campaignId;
        this.engagementId = engagementId;
        this.contextId = contextId;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public Long getEngagementId() {
        return engagementId;
    }

    public String getContextId() {
        return contextId;
    }
}
