/*
 * Loads tariff details, tariffs and product options, and publishes each load's state as StreamData
 * on the device repository's subjects. Each load first pushes loading to detailPriceSubject, then
 * either the result paired with its price breakdown or the error. Responses from loadTariffs and
 * loadProductOptions are applied only while mPresenter.getPlanName() still equals the msisdn
 * passed in. Every subscription runs on the computation scheduler, delivers on the main thread,
 * and is held in mCompositeDisposable.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class TariffDetailsPresenter(
  private val deviceRepository: DeviceRepository,
  private val planRepository: PlanRepository) :
    BasePresenterFragment<ProfileDetailView>(), ProfileDetailRouter {

  override fun init() {
    super.init()

    // The stream is skipped only when the presenter is loading and in error at the same time;
    // either state alone still subscribes.
    if (mPresenter.isLoading() && mPresenter.hasError()) {
      //Don't do anything
    } else {
      mCompositeDisposable.add(
        deviceRepository.secondaryDetailSubject
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { streamData ->
            // Data and errors of this stream are only read, not forwarded
            when (streamData.status) {
              StreamData.Status.SUCCESS -> streamData.data
              StreamData.Status.ERROR -> streamData.throwable
              else -> {}
            }
          })
    }
  }

   override fun loadProductOptions(msisdn: String, productOfferingRequest: ProductOfferingRequest, openNextStep: Boolean) {
    // Loading is pushed before the request starts, so detailPriceSubject listeners see it before
    // any result.
    deviceRepository.detailPriceSubject.onNext(StreamData.loading())
    val requestApi = planRepository.apiClient.apiInterface as ProlongationApi

    // The product id is taken from the request, and the whole request is also sent as the body.
    val priceBreakdownResponseSingle = requestApi.getProductOptions(productOfferingRequest.productId, productOfferingRequest)

      val observable = priceBreakdownResponseSingle
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())

      mCompositeDisposable.add(observable.subscribe({ priceBreakdown: PriceBreakdown? ->

          if (mPresenter.getPlanName().equals(msisdn)) {
              deviceRepository.secondaryDetailSubject.onNext(StreamData.just(priceBreakdown))
              mPresenter.bindStreamData(priceBreakdown)
              // priceBreakdown is asserted non-null only here, after it has already been passed to
              // secondaryDetailSubject and bindStreamData.
              deviceRepository.detailPriceSubject.onNext(StreamData.just(Pair(priceBreakdown!!, priceBreakdown.getPriceBreakDown())))
              // The next step opens only after both subjects have received the new breakdown.
              if (openNextStep) {
                  mPresenter.openNextStep()
              }
          }

      }
      ) { throwable: Throwable? ->

          RxLogger.log(throwable)
          // Errors are always logged, but they reach detailPriceSubject only for the matching
          // msisdn.
          if (mPresenter.getPlanName().equals(msisdn)) {
              deviceRepository.detailPriceSubject.onNext(StreamData.error(throwable))
          }
      })
  }

  override fun loadTariffDetails(request: TariffsRequest) {


      mPresenter.refresh()

      deviceRepository.detailPriceSubject.onNext(StreamData.loading())
      // Merging the shared productDetailSubject with a fresh ProductDetailSource lets one
      // subscriber receive both repository emissions and this request's load; getStreamDataFlow is
      // applied before the schedulers.
      mCompositeDisposable.add(
          Observable.merge(deviceRepository.productDetailSubject, Observable.create(
              ProductDetailSource(deviceRepository, request)
          ))
              .compose(mPresenter.getStreamDataFlow())
              .subscribeOn(Schedulers.computation())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({
                  when (it.status) {
                      // Each LOADING emission refreshes the presenter again, beyond the refresh
                      // made at the start.
                      StreamData.Status.LOADING -> mPresenter.refresh()
                      StreamData.Status.SUCCESS -> {
                          mPresenter.showStreamData(it.data)
                          deviceRepository.detailPriceSubject.onNext(StreamData.just(Pair(it.data!!, it.data!!.priceBreakDown)))
                      }
                      StreamData.Status.ERROR -> {
                          RxLogger.log(it.throwable)
                          mPresenter.showError(it.throwable)
                          deviceRepository.detailPriceSubject.onNext(StreamData.error(it.throwable))
                      }
                      else -> RxLogger.log(it.throwable)

                  }
              })
      )

  }

  override fun loadTariffs(msisdn: String, request: TariffsRequest, openNextStep: Boolean) {
      deviceRepository.detailPriceSubject.onNext(StreamData.loading())
      val requestApi = planRepository.apiClient.apiInterface as ProlongationApi

      val priceBreakdownResponseSingle = requestApi.getTariffs(request)

      val observable = priceBreakdownResponseSingle
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())

      // This follows loadProductOptions, except that the result is not bound to the presenter.
      mCompositeDisposable.add(observable.subscribe({ priceBreakdown: PriceBreakdown? ->

          if (mPresenter.getPlanName().equals(msisdn)) {
              deviceRepository.secondaryDetailSubject.onNext(StreamData.just(priceBreakdown))
              deviceRepository.detailPriceSubject.onNext(StreamData.just(Pair(priceBreakdown!!, priceBreakdown.getPriceBreakDown())))
              if (openNextStep) {
                  mPresenter.openNextStep()
              }
          }

      }
      ) { throwable: Throwable? ->

          RxLogger.log(throwable)
          if (mPresenter.getPlanName().equals(msisdn)) {
              deviceRepository.detailPriceSubject.onNext(StreamData.error(throwable))
          }
      })
  }

  override fun refresh() {
    super.refresh()
    // Fetches plans with the current payment details once the base refresh has run.
    planRepository.fetch(mPresenter.getPaymentDetails())
  }

  override fun updateProduct(paymentBreakdown: PriceBreakdown?) {
      // A null breakdown is still sent, as a pair of nulls.
      deviceRepository.detailPriceSubject.onNext(StreamData.just(Pair(paymentBreakdown, paymentBreakdown?.priceBreakDown)))
  }
}
