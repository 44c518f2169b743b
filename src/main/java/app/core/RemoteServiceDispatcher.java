/*
 * Work that loads a remote service through its holder and stores it on the holder's session
 * request. It then passes that result, with the holder's context, to each listener present when
 * dispatch starts.
 */
package app.core;

import java.util.ArrayList;

final class RemoteServiceDispatcher extends LockedRunnable {
    private final RemoteServiceHolder holder;
    private final ArrayList<RemoteServices.Listener> listeners;

    public RemoteServiceDispatcher(RemoteServiceHolder remoteServiceHolder, ArrayList<RemoteServices.Listener> arrayList) {
        super(remoteServiceHolder);
        this.holder = remoteServiceHolder;
        // The caller's list is kept by reference, not copied.
        this.listeners = arrayList;
    }

    @Override
    public final void execute() {
        this.holder.session.request.result = this.holder.loadRemoteService();
        // Size is read once, so listeners appended during dispatch are not called in this pass.
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            this.listeners.get(i).getRemoteService(this.holder.context, this.holder.session.request.result);
        }
    }
}
