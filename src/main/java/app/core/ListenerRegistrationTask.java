/*
 * Registers a listener on a connected client. It hands the client and the task source to the
 * registration's register method. If that method has a listener key, it then records the
 * registration under that key in the client's registration map. The required features and the
 * choice to auto-resolve missing ones both come from the same register method.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public final class ListenerRegistrationTask extends TaskCompletingCall<Void> {

    private final RegistrationPair registration;

    public ListenerRegistrationTask(final RegistrationPair registration, final TaskCompletionSource<Void> source) {
        super(3, source);
        this.registration = registration;
    }

    @Override
    public final void execute(final ApiManager.ClientConnection<?> client) throws RemoteException {
        this.registration.registerMethod.registerListener(client.getClient(), this.taskSource);
        // A null key leaves the registration unrecorded in the map.
        if (this.registration.registerMethod.getListenerKey() != null) {
            client.getListenerRegistrations().put(this.registration.registerMethod.getListenerKey(), this.registration);
        }
    }

    @Override
    public final Feature[] getRequiredFeatures(final ApiManager.ClientConnection<?> client) {
        return this.registration.registerMethod.getRequiredFeatures();
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(final ApiManager.ClientConnection<?> client) {
        return this.registration.registerMethod.shouldAutoResolveMissingFeatures();
    }

    /**
     * Left empty, so no completion tracking is done for this call.
     */
    @Override
    public final void trackCompletion(final PendingCallTracker result, final boolean cleanup) {
    }
}
