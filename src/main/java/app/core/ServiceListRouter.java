package app.core;

/** The service list host's router: the host itself returns the choice, so it leads nowhere else. */
public class ServiceListRouter extends BaseRouter {

    public ServiceListRouter() {
        super(null);
    }
}
