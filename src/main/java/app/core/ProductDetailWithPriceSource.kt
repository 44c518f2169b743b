/*
 * On each subscription, starts the repository's product options load and completes immediately
 * without emitting; results and errors go to both productDetailSubject and detailPriceSubject.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ProductDetailWithPriceSource constructor(private val offeringStreams: OfferingStreams, private val request: ProductOfferingRequest) : ObservableOnSubscribe<StreamData<PriceBreakdown>> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<StreamData<PriceBreakdown>>) {
        offeringStreams.repositoryProvider.get().loadProductDetailWithPrice(request)
        emitter.onComplete()
    }
}
