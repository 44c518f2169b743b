/*
 * Connects the payment-plan presenter to the offering repository through the shared
 * OfferingStreams subjects. init must run first: it subscribes to secondaryDetailSubject and hands
 * every successful PriceBreakdown to the presenter's updateProduct. loadPaymentPlan marks
 * detailPriceSubject as loading, requests price details, and publishes the result to both subjects
 * only if the presenter still has the same installment selected. That closes a loop, because a
 * published result flows back through the init subscription into updateProduct. Both subscriptions
 * are added to mCompositeDisposable.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import kotlin.Pair
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class PaymentPlanInteractor(dependencies: OfferingRepository, state: OfferingStreams) : AbstractInteractor<PaymentPlanContract.Presenter>(), PaymentPlanContract.Interactor {
    private val repository: OfferingRepository = dependencies
    private val streams: OfferingStreams = state

    override fun init() {
        super.init()
        // Subscribes on one scheduler and delivers on another, applying the assembly hooks
        val subscribeScheduler = neh.ˊ()
        mvy.ˏ(subscribeScheduler, "scheduler is null")
        val subscribedOn: Observable<StreamData<PriceBreakdown>> = nbi(streams.secondaryDetailSubject, subscribeScheduler)
        val subscribeHook = nef.ॱˊ
        val hookedSubscribedOn = if (subscribeHook != null) nef.ॱ(subscribeHook, subscribedOn) as Observable<StreamData<PriceBreakdown>> else subscribedOn
        val observeScheduler = muy.ˏ()
        val bufferSize = Observable.ˏ()
        mvy.ˏ(observeScheduler, "scheduler is null")
        mvy.ˊ(bufferSize, "bufferSize")
        val observedOn: Observable<StreamData<PriceBreakdown>> = nao(hookedSubscribedOn, observeScheduler, bufferSize)
        val observeHook = nef.ॱˊ
        val hookedObservedOn = if (observeHook != null) nef.ॱ(observeHook, observedOn) as Observable<StreamData<PriceBreakdown>> else observedOn

        mCompositeDisposable.ˊ(hookedObservedOn.ˊ(object : Consumer<StreamData<PriceBreakdown>> {
            override fun accept(data: StreamData<PriceBreakdown>) {
                // A null status is dropped, and any status other than SUCCESS or ERROR, such as
                // loading, falls into the empty branch and is ignored.
                if (data.status == null) return

                when (data.status!!) {
                    StreamData.Status.SUCCESS -> {
                        mPresenter.updateProduct(data.data)
                    }
                    StreamData.Status.ERROR -> {
                        Logger.error(data.throwable)
                    }
                    else -> {
                    }
                }
            }

        }, mvx.ʼ, mvx.ˎ, mvx.ॱ()))

    }

    override fun loadPaymentPlan(installment: Installment?, request: ProductOfferingRequest) {
        // Loading is emitted before the request starts, so observers of detailPriceSubject can
        // show progress while the call is pending.
        streams.detailPriceSubject.ˊ(StreamData.loading())

        val priceDetails: mun<PriceBreakdown> = (repository.apiProvider.apiInterface as ProlongationApi).getPriceDetails(request.productId, request)
        // Subscribes on one scheduler and delivers on another, applying the assembly hooks
        val subscribeScheduler = neh.ˊ()
        mvy.ˏ(subscribeScheduler, "scheduler is null")
        val subscribedOn: mun<PriceBreakdown> = nch(priceDetails, subscribeScheduler)
        val subscribeHook = nef.ˏॱ
        val hookedSubscribedOn = if (subscribeHook != null) nef.ॱ(subscribeHook, subscribedOn) as mun<PriceBreakdown> else subscribedOn
        val observeScheduler = muy.ˏ()
        mvy.ˏ(observeScheduler, "scheduler is null")
        val observedOn: mun<PriceBreakdown> = ncf(hookedSubscribedOn, observeScheduler)
        val observeHook = nef.ˏॱ
        val hookedObservedOn = if (observeHook != null) nef.ॱ(observeHook, observedOn) as mun<PriceBreakdown> else observedOn

        mCompositeDisposable.ˊ(hookedObservedOn.ˏ(object : Consumer<PriceBreakdown> {
            override fun accept(response: PriceBreakdown) {
                // This drops stale replies. If 24 monthly payments were requested but the user
                // picked 12 before the reply arrived, the 24-month result is discarded because the
                // installments are no longer equal.
                if (mPresenter.getSelectedInstallment() == installment) {

                    // Publishing here feeds the init subscription, which passes the new product to
                    // updateProduct and refreshes the rows.
                    streams.secondaryDetailSubject.ˊ(StreamData.just(response))
                    // detailPriceSubject carries a pair of the full response and its
                    // priceBreakDown.
                    streams.detailPriceSubject.ˊ(StreamData.just(Pair(response, response.priceBreakDown)))
                }
            }
        }, object : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                // Every error is logged, but it is forwarded to detailPriceSubject only while the
                // failed installment is still the selected one.
                Logger.error(error)
                if (mPresenter.getSelectedInstallment() == installment) {
                    streams.detailPriceSubject.ˊ(StreamData.error(error))
                }
            }
        }))
    }
}
