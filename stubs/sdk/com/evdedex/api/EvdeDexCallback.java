// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.api;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.model.AgentData;

/** The SDK's events, as the app receives them through {@link EvdeDexIntents}. */
public interface EvdeDexCallback {
    void onConnectionChanged(boolean isConnected);

    void onConversationResolved(LPConversationData convData);

    void onAgentDetailsChanged(AgentData agentData);

    void onError(TaskType type, String message);

    void onTokenExpired();

    void onAgentAvatarTapped(AgentData agentData);
}
