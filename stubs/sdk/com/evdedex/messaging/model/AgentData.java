// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.messaging.model;

/** The agent of the conversation. */
public class AgentData {
    public String mNickName;
    public String mAvatarURL;

    public AgentData(String nickName, String avatarUrl) {
        this.mNickName = nickName;
        this.mAvatarURL = avatarUrl;
    }
}
