/*
 * On each subscription, starts the repository's tariffs load for the request and completes
 * immediately; the breakdown or error is published on secondaryDetailSubject, not on this
 * Observable.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ProductDetailSource constructor(private val offeringStreams: OfferingStreams, private val request: TariffsRequest) : ObservableOnSubscribe<StreamData<PriceBreakdown>> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<StreamData<PriceBreakdown>>) {
        offeringStreams.repositoryProvider.get().loadProductDetail(request)
        emitter.onComplete()
    }
}
