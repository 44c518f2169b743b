package app.core;

import java.util.UUID;

/**
 * The running app session: one id from the start of the process until it ends.
 */
public class AppSession {

    private final String sessionId = UUID.randomUUID().toString();

    public String getSessionId() {
        return sessionId;
    }
}
