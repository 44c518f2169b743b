/*
 * Emits a single false thirty seconds after each subscription, serving as the timeout side of the
 * message progress race, with one timer per subscriber.
 */
package app.core

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import java.util.concurrent.TimeUnit

object ProgressTimeoutSource : ObservableSource<Boolean> {
    override fun subscribe(observer: Observer<in Boolean>) {
        Observable.timer(30, TimeUnit.SECONDS)
                .map(ConstantFalseMapper)
                .subscribe(observer)
    }
}
