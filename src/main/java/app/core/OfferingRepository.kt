/*
 * Fetches offering data from the prolongation API and publishes each request's progress on the
 * matching subject of OfferingStreams. Each load first pushes a loading StreamData, then runs the
 * API call on the io scheduler and delivers the result or error as StreamData on the Android main
 * thread. The loads return nothing and keep no subscription, so callers watch the subjects; both
 * this class and OfferingStreams hold each other through Lazy.
 */
package app.core

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import android.annotation.SuppressLint
import com.meldalio.oneapp.cmdinterface.exception.ValidationException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.coreinterface.data.StreamData
import dagger.Lazy
import kotlin.Pair
import dagger.Provides
import io.reactivex.Single
import javax.inject.Inject

class OfferingRepository @Inject constructor(@JvmField val apiProvider: ProlongationApiProvider, @JvmField val streamsProvider: Lazy<OfferingStreams>, @JvmField val helper: VodafoneProfileHelper) : ProlongationRepository {
    override fun generateProlongationLead(submitOrderRequest: SubmitOrderRequest): Single<SubmitOrderResponse> {
        // Unlike the load methods, no error mapping, scheduling or subject publishing is applied;
        // the caller subscribes and picks threads.
        return apiProvider.apiInterface.submitOrder(submitOrderRequest)
    }

    @SuppressLint("CheckResult")
    fun loadDeviceList(request: ListingRequest) {
        // Loading is pushed synchronously on the caller's thread, before the request starts, so it
        // always precedes the result.
        streamsProvider.get().deviceListSubject.onNext(StreamData.loading<PlanListing>())
        // A 404, or a 422 with a listed credit check code, reaches the subject as a
        // ValidationException via mapRetrofitError; other failures arrive unchanged.
        apiProvider.apiInterface.getPlanListing(request).onErrorResumeNext { mapRetrofitError(it) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ planListing -> streamsProvider.get().deviceListSubject.onNext(StreamData.just(planListing)) }) { error -> streamsProvider.get().deviceListSubject.onNext(StreamData.error(error)) }
    }

    @SuppressLint("CheckResult")
    fun loadProductDetailWithPrice(request: ProductOfferingRequest) {
        // One request feeds two subjects: productDetailSubject gets the whole breakdown,
        // detailPriceSubject a pair of it and its footer breakdown.
        streamsProvider.get().productDetailSubject.onNext(StreamData.loading<PriceBreakdown>())
        streamsProvider.get().detailPriceSubject.onNext(StreamData.loading<Pair<PriceBreakdown?, FooterPriceBreakdown?>>())
        // Uses CreditCheckErrorMapper, so unlike loadDeviceList and loadProductDetail a 404 is not
        // turned into a ValidationException.
        apiProvider.apiInterface.getProductOptions(request.getProductId(), request).onErrorResumeNext(CreditCheckErrorMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ priceBreakdown ->
            streamsProvider.get().productDetailSubject.onNext(StreamData.just(priceBreakdown))
            streamsProvider.get().detailPriceSubject.onNext(StreamData.just(Pair(priceBreakdown, priceBreakdown.getPriceBreakDown())))
        }) { error ->
            streamsProvider.get().productDetailSubject.onNext(StreamData.error<PriceBreakdown>(error))
            // Both subjects receive the same error, so neither is left in the loading state.
            streamsProvider.get().detailPriceSubject.onNext(StreamData.error<Pair<PriceBreakdown?, FooterPriceBreakdown?>>(error))
        }
    }

    @SuppressLint("CheckResult")
    fun loadProductDetail(request: TariffsRequest) {
        // Results go to secondaryDetailSubject, so this load and loadProductDetailWithPrice never
        // overwrite each other's subscribers.
        streamsProvider.get().secondaryDetailSubject.onNext(StreamData.loading<PriceBreakdown>())
        apiProvider.apiInterface.getTariffs(request).onErrorResumeNext { mapRetrofitError(it) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ priceBreakdown -> streamsProvider.get().secondaryDetailSubject.onNext(StreamData.just(priceBreakdown)) }) { error -> streamsProvider.get().secondaryDetailSubject.onNext(StreamData.error<PriceBreakdown>(error)) }
    }

    @SuppressLint("CheckResult")
    fun loadAddressList(request: FetchAddressesRequest, searchedAddress: String?) {
        streamsProvider.get().addressListSubject.onNext(StreamData.loading<AddressList>())
        // No error mapping here; a null searchedAddress is passed as the empty string along with
        // the fetched list.
        apiProvider.apiInterface.fetchAddresses(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ addressList -> streamsProvider.get().addressListSubject.onNext(StreamData.just(searchedAddress ?: "", addressList)) }) { error -> streamsProvider.get().addressListSubject.onNext(StreamData.error<AddressList>(error)) }
    }

    @SuppressLint("CheckResult")
    fun loadConsents(shopType: String, offerId: String, operationType: String, renewalOnly: Boolean) {
        streamsProvider.get().consentsSubject.onNext(StreamData.loading<List<Consent2>>())
        // Consents also skip mapRetrofitError, so any API failure reaches consentsSubject
        // unchanged.
        apiProvider.apiInterface.fetchConsents(shopType, offerId, operationType, renewalOnly).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ consent2s -> streamsProvider.get().consentsSubject.onNext(StreamData.just(consent2s)) }) { error -> streamsProvider.get().consentsSubject.onNext(StreamData.error<List<Consent2>>(error)) }
    }

    companion object {
        // Turns HTTP 404 and credit check 422 responses into a ValidationException; other errors pass through
        @JvmStatic
        fun <T> mapRetrofitError(error: Throwable): Single<T> {
            if (error is RetrofitException) {
                val retrofitException = error as RetrofitException?
                if (retrofitException!!.rawResponse.statusCode == 404) {
                    // A 404 with no body becomes a ValidationException with
                    // CODE_EXCEPTION_NOT_FOUND and an empty message; the body's own code is not
                    // consulted.
                    return Single.error(ValidationException(ValidationException.Companion.CODE_EXCEPTION_NOT_FOUND.toInt(), retrofitException.response?.getMessage() ?: ""))
                } else if (retrofitException.rawResponse.statusCode == 422) {
                    if (retrofitException.response != null && retrofitException.response.getCode() != null) {
                        val status: String = retrofitException.response.getCode()
                        // Same rule as CreditCheckErrorMapper: a listed code is rewrapped with its
                        // parsed Int value, while an unlisted code, or a missing body or code,
                        // falls through to the original error.
                        return if (ValidationException.Companion.CODE_EXCEPTION_CREDIT_CHECK.contains(status)) Single.error(ValidationException(Integer.parseInt(status), retrofitException.response.getMessage())) else Single.error(error)
                    }
                }
            }
            return Single.error(error)
        }
    }
}
