/*
 * On each subscription, starts the repository's consents load with the given shop type, offer,
 * operation type and renewal flag, then completes without emitting; every state of that load
 * appears on consentsSubject.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ConsentsSource constructor(private val offeringStreams: OfferingStreams, private val shopType: String, private val offerId: String, private val operationType: String, private val renewalOnly: Boolean) : ObservableOnSubscribe<StreamData<List<Consent2>>> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<StreamData<List<Consent2>>>) {
        offeringStreams.repositoryProvider.get().loadConsents(shopType, offerId, operationType, renewalOnly)
        emitter.onComplete()
    }
}
