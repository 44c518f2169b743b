package app.core

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Combine 2 [Observable]s into one using them to build [Pair].
 *
 * @param observable1 first source of elements
 * @param observable2 second source of elements
 * @return observable emitting the combined pairs
 */
fun <T, R> combinePair(observable1: Observable<T>, observable2: Observable<R>) : Observable<Pair<T, R>> {
    // Emits nothing until both sources have emitted. After that, each new item is paired with the
    // other source's latest value. For example, a1, b1, a2 gives (a1,b1) then (a2,b1).
    return Observable.combineLatest(observable1,
            observable2,
            BiFunction<T, R, Pair<T, R>>(::Pair))
}
