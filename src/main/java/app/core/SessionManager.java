package app.core;

import com.meldalio.oneapp.auth.api.response.LoginResponse;

/**
 * The signed-in session: the tokens the backend issued at sign-in and the user they belong to.
 */
public class SessionManager {

    private String username;
    private String accessToken;
    private String refreshToken;

    public synchronized void startSession(String username, LoginResponse response) {
        this.username = username;
        this.accessToken = response.getAccessToken();
        this.refreshToken = response.getRefreshToken();
    }

    /** Whether a user is signed in (a session was started and not ended). */
    public synchronized boolean isActive() {
        return accessToken != null;
    }

    /** Ends the session (log out): the tokens and the user are dropped. */
    public synchronized void endSession() {
        this.username = null;
        this.accessToken = null;
        this.refreshToken = null;
    }
}
