/*
 * On subscription, triggers the repository's device list load for the request and completes at
 * once; the plan listing or error is delivered through deviceListSubject.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class DeviceListSource constructor(private val offeringStreams: OfferingStreams, private val request: ListingRequest) : ObservableOnSubscribe<StreamData<PlanListing>> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<StreamData<PlanListing>>) {
        offeringStreams.repositoryProvider.get().loadDeviceList(request)
        emitter.onComplete()
    }
}
