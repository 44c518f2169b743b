package app.core;

import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;

/** The signed-in user's data, when a session holds it. */
public interface BundleFuture {

    /** @throws TokenRefreshException when no user is signed in */
    UserBundle get() throws TokenRefreshException;
}
