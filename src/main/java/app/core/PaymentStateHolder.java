package app.core;

import io.reactivex.subjects.PublishSubject;

/**
 * What the pages of a payment screen tell its host: the page arrow chosen (0 the previous page,
 * 1 the next one).
 */
public final class PaymentStateHolder {

    public final PublishSubject<Integer> selectionSubject = PublishSubject.create();
}
