/*
 * Subscriber of the notification stream opened in InboxInteractor.init; it casts each item to
 * StreamData, and onStreamData then dispatches on its status.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;

final class StreamConsumer implements Consumer {
    private final InboxInteractor owner;

    public StreamConsumer(InboxInteractor inboxInteractor) {
        this.owner = inboxInteractor;
    }

    @Override
    public final void accept(Object notification) {
        InboxInteractor.onStreamData(this.owner, (StreamData) notification);
    }
}
