package app.core;

import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import dagger.Lazy;

/** The signed-in user's session of the feature: the profile's services and the feature's service. */
public class ConnectivitySession {
    public final IServiceModelStream serviceModelStream;
    private final Lazy<ConnectivityService> service;

    public ConnectivitySession(IServiceModelStream serviceModelStream, Lazy<ConnectivityService> service) {
        this.serviceModelStream = serviceModelStream;
        this.service = service;
    }

    /** At the session's end the SDK stops. */
    public void end() {
        service.get().disable();
    }
}
