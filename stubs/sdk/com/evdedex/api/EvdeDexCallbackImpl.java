// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.api;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.model.AgentData;

/** A callback that ignores every event; subclasses take the ones they need. */
public class EvdeDexCallbackImpl implements EvdeDexCallback {
    public void onConnectionChanged(boolean isConnected) {
    }

    public void onConversationResolved(LPConversationData convData) {
    }

    public void onAgentDetailsChanged(AgentData agentData) {
    }

    public void onError(TaskType type, String message) {
    }

    public void onTokenExpired() {
    }

    public void onAgentAvatarTapped(AgentData agentData) {
    }
}
