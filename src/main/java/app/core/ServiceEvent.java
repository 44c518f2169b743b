package app.core;

/** An event about a service, with its payload, handed on to the home screen. */
public class ServiceEvent {

    private final Object payload;

    public ServiceEvent(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
