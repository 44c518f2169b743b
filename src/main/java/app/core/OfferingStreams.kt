/*
 * Hands out Observables that, on each subscription, start a fresh load in OfferingRepository and
 * then complete without emitting anything. The loading, data and error states are published on the
 * PublishSubject fields here, which the repository writes to. Because PublishSubject does not
 * replay, a caller must subscribe to the matching subject before subscribing to the load
 * Observable, or it misses the loading state and possibly the result.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import dagger.Lazy
import kotlin.Pair
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The repository is held lazily because it in turn reaches this class through its own Lazy.
 */
class OfferingStreams @Inject constructor(internal val repositoryProvider: Lazy<OfferingRepository>) : OfferingStreamsContract {
    override fun loadConsents(shopType: String, offerId: String, operationType: String, renewalOnly: Boolean): Observable<StreamData<List<Consent2>>> {
        return Observable.create(ConsentsSource(this, shopType, offerId, operationType, renewalOnly))
    }

    override fun loadAddressList(request: FetchAddressesRequest): Observable<StreamData<AddressList>> {
        return Observable.create(AddressListSource(this, request))
    }

    override fun loadProductDetailWithPrice(request: ProductOfferingRequest): Observable<StreamData<PriceBreakdown>> {
        return Observable.create(ProductDetailWithPriceSource(this, request))
    }

    override fun loadProductDetail(request: TariffsRequest): Observable<StreamData<PriceBreakdown>> {
        return Observable.create(ProductDetailSource(this, request))
    }

    override fun loadDeviceList(request: ListingRequest): Observable<StreamData<PlanListing>> {
        return Observable.create(DeviceListSource(this, request))
    }

    @JvmField val deviceListSubject: PublishSubject<StreamData<PlanListing>> = PublishSubject.create<StreamData<PlanListing>>()
    @JvmField val productDetailSubject: PublishSubject<StreamData<PriceBreakdown>> = PublishSubject.create<StreamData<PriceBreakdown>>()
    /**
     * loadProductDetail feeds secondaryDetailSubject, while loadProductDetailWithPrice feeds
     * productDetailSubject.
     */
    @JvmField val secondaryDetailSubject: PublishSubject<StreamData<PriceBreakdown>> = PublishSubject.create<StreamData<PriceBreakdown>>()
    @JvmField val consentsSubject: PublishSubject<StreamData<List<Consent2>>> = PublishSubject.create<StreamData<List<Consent2>>>()
    /**
     * Each pair holds a breakdown and its footer breakdown; PriceBreakdownConsumer sends null as
     * the first element.
     */
    @JvmField val detailPriceSubject: PublishSubject<StreamData<Pair<PriceBreakdown?, FooterPriceBreakdown?>>> = PublishSubject.create<StreamData<Pair<PriceBreakdown?, FooterPriceBreakdown?>>>()
    @JvmField val addressListSubject: PublishSubject<StreamData<AddressList>> = PublishSubject.create<StreamData<AddressList>>()
    @JvmField val offeringDetailSubject: PublishSubject<StreamData<PriceBreakdown>> = PublishSubject.create<StreamData<PriceBreakdown>>()
}
