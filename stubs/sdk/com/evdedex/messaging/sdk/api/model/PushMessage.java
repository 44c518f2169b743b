// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.messaging.sdk.api.model;

/** A chat push message the SDK recognized: its sender, text and the unread count. */
public class PushMessage {
    private final String from;
    private final String message;
    private final int currentUnreadMessagesCounter;

    public PushMessage(String from, String message, int currentUnreadMessagesCounter) {
        this.from = from;
        this.message = message;
        this.currentUnreadMessagesCounter = currentUnreadMessagesCounter;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    public int getCurrentUnreadMessagesCounter() {
        return currentUnreadMessagesCounter;
    }
}
