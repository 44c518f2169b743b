package app.core;

import com.meldalio.oneapp.auth.api.response.LoginResponse;
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;

/**
 * The signed-in session: the tokens the backend issued at sign-in and the user they belong to.
 */
public class SessionManager implements BundleFuture, UserBundle {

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

    /** The signed-in user's data: this session, while one is active. */
    @Override
    public synchronized UserBundle get() throws TokenRefreshException {
        if (!isActive()) {
            throw new TokenRefreshException("No user is signed in");
        }
        return this;
    }

    /** The signed-in user: the name the session was started with. */
    @Override
    public synchronized String getUserId() {
        return username;
    }

    /** The signed-in user's access token; null without a session. */
    public synchronized String getAccessToken() {
        return accessToken;
    }

    /** Ends the session (log out): the tokens and the user are dropped. */
    public synchronized void endSession() {
        this.username = null;
        this.accessToken = null;
        this.refreshToken = null;
    }
}
