// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.api.sdk;

/** A resolved conversation: who closed it. */
public class LPConversationData {
    public enum CloseReason { AGENT, CONSUMER, SYSTEM }

    private final CloseReason closeReason;

    public LPConversationData(CloseReason closeReason) {
        this.closeReason = closeReason;
    }

    public CloseReason getCloseReason() {
        return closeReason;
    }
}
