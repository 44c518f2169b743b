package app.core;

/**
 * Tells the app's modules that a user signed in: posts {@link LoginResult#SUCCESS} on the event bus.
 */
public class LoginService {

    private final CoreEventBus eventBus;

    public LoginService(CoreEventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void onLoggedIn() {
        eventBus.post(LoginResult.SUCCESS);
    }
}
