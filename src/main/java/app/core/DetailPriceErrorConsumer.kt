/*
 * Pushes the received throwable onto detailPriceSubject as an error StreamData; the argument must
 * be a Throwable or the cast throws.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import kotlin.Pair
import io.reactivex.functions.Consumer

internal class DetailPriceErrorConsumer constructor(private val repository: OfferingRepository) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(throwable: Any) {
        repository.streamsProvider.get().detailPriceSubject.onNext(StreamData.error<Pair<PriceBreakdown?, FooterPriceBreakdown?>>(throwable as Throwable))
    }
}
