package app.core

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** A value that changes over time: its current value, and its changes for observers (the current one first). */
class StateHolder<T : Any> private constructor(initial: T) {

    private val subject = BehaviorSubject.createDefault(initial)

    fun get(): T = subject.value!!

    fun set(value: T) {
        subject.onNext(value)
    }

    fun observe(): Observable<T> = subject

    /** The onboarding's name for set. */
    fun updateState(value: T) = set(value)

    companion object {
        @JvmStatic
        fun <T : Any> create(initial: T): StateHolder<T> = StateHolder(initial)
    }
}
