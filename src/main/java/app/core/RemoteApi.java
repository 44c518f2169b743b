package app.core;

/**
 * Names shared by the REST clients.
 */
public final class RemoteApi {

    private RemoteApi() {
    }

    /**
     * Handed to every REST client by the component; the place where the app answers API failures
     * that concern more than one screen.
     */
    public interface ApiResponseHandler {
    }
}
