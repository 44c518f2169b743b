package com.meldalio.oneapp.livechatinterface.cms

/** The agent-availability section of the Genesys chat settings. */
class Agent {
    @JvmField var checkAgentAvailability: Boolean? = null
    @JvmField var agentAvailabilityApiUrl: String? = null
    @JvmField var startCometDWhenUserStartsTyping: Boolean? = null
}
