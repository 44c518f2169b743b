// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.api;

import android.content.Intent;
import android.content.IntentFilter;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.model.AgentData;

/** The SDK's event broadcasts (sent on the app's local broadcast manager) and their extras. */
public final class EvdeDexIntents {
    public static final String AGENT_AVATAR_TAPPED = "LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION";
    public static final String AGENT_DETAILS_CHANGED = "LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION";
    public static final String ERROR = "LP_ON_ERROR_INTENT_ACTION";
    public static final String TOKEN_EXPIRED = "LP_ON_TOKEN_EXPIRED_INTENT_ACTION";
    public static final String CONVERSATION_RESOLVED = "LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION";
    public static final String CONNECTION_CHANGED = "LP_ON_CONNECTION_CHANGED_INTENT_ACTION";

    static final String EXTRA_AGENT_NAME = "agent_nick_name";
    static final String EXTRA_AGENT_AVATAR = "agent_avatar_url";
    static final String EXTRA_TASK_TYPE = "error_task_type";
    static final String EXTRA_MESSAGE = "error_message";
    static final String EXTRA_CLOSE_REASON = "close_reason";
    static final String EXTRA_CONNECTED = "is_connected";

    private EvdeDexIntents() {
    }

    public static IntentFilter getIntentFilterForAllEvents() {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{AGENT_AVATAR_TAPPED, AGENT_DETAILS_CHANGED, ERROR, TOKEN_EXPIRED,
                CONVERSATION_RESOLVED, CONNECTION_CHANGED}) {
            filter.addAction(action);
        }
        return filter;
    }

    public static AgentData getAgentData(Intent intent) {
        if (!intent.hasExtra(EXTRA_AGENT_NAME) && !intent.hasExtra(EXTRA_AGENT_AVATAR)) {
            return null;
        }
        return new AgentData(intent.getStringExtra(EXTRA_AGENT_NAME), intent.getStringExtra(EXTRA_AGENT_AVATAR));
    }

    public static TaskType getOnErrorTaskType(Intent intent) {
        String type = intent.getStringExtra(EXTRA_TASK_TYPE);
        return type == null ? null : TaskType.valueOf(type);
    }

    public static String getOnErrorMessage(Intent intent) {
        return intent.getStringExtra(EXTRA_MESSAGE);
    }

    public static LPConversationData getLPConversationData(Intent intent) {
        String reason = intent.getStringExtra(EXTRA_CLOSE_REASON);
        return new LPConversationData(reason == null ? null : LPConversationData.CloseReason.valueOf(reason));
    }

    public static boolean getConnectedValue(Intent intent) {
        return intent.getBooleanExtra(EXTRA_CONNECTED, false);
    }
}
