package app.core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value that changes over time: callers push values with onNext, and each subscriber gets the
 * latest value at once and then every later one.
 */
public class ValueStream<T> extends Observable<T> implements Observer<T> {

    private final BehaviorSubject<T> subject;

    public ValueStream() {
        this.subject = BehaviorSubject.create();
    }

    public ValueStream(T initial) {
        this.subject = BehaviorSubject.createDefault(initial);
    }

    /** A stream that holds value from the start. */
    public static <T> ValueStream<T> of(T value) {
        return new ValueStream<>(value);
    }

    /** The latest value, or null before the first. */
    public T getValue() {
        return subject.getValue();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
