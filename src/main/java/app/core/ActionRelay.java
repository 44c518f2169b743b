package app.core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * What a ticket's action tabs tell its detail screen: the contact details or the notification
 * channel were saved. One instance per detail screen, shared with the fragments it opens.
 */
public final class ActionRelay {

    public final Relay<Boolean> contactDetailsUpdated = new Relay<>();

    public final Relay<Boolean> notificationChannelUpdated = new Relay<>();

    /** A stream that takes values (accept) and hands them to its subscribers. */
    public static final class Relay<T> extends Observable<T> implements Consumer<T> {

        private final PublishSubject<T> subject = PublishSubject.create();

        @Override
        public void accept(T value) {
            subject.onNext(value);
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            subject.subscribe(observer);
        }
    }
}
