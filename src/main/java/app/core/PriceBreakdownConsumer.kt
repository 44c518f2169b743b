/*
 * Casts the received value to PriceDetails and publishes its footer breakdown on
 * detailPriceSubject, with null in place of the full breakdown.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import kotlin.Pair
import io.reactivex.functions.Consumer

internal class PriceBreakdownConsumer constructor(private val repository: OfferingRepository) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(priceDetails: Any) {
        repository.streamsProvider.get().detailPriceSubject.onNext(StreamData.just(Pair(null, (priceDetails as PriceDetails).getPriceBreakDown())))
    }
}
