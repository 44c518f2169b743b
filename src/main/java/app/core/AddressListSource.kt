/*
 * On each subscription, asks the repository to fetch addresses with an empty search string and
 * then completes at once, emitting nothing; the loading, result and error states arrive on
 * addressListSubject instead.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class AddressListSource constructor(private val offeringStreams: OfferingStreams, private val request: FetchAddressesRequest) : ObservableOnSubscribe<StreamData<AddressList>> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<StreamData<AddressList>>) {
        offeringStreams.repositoryProvider.get().loadAddressList(request, "")
        emitter.onComplete()
    }
}
