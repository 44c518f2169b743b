// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.infra;

/** How the conversation screen opens: the campaign it belongs to, if any. */
public class ConversationViewParams {
    private CampaignInfo campaignInfo;

    public ConversationViewParams setCampaignInfo(CampaignInfo campaignInfo) {
        this.campaignInfo = campaignInfo;
        return this;
    }

    public CampaignInfo getCampaignInfo() {
        return campaignInfo;
    }
}
