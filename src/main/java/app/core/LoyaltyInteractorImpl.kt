/*
 * Loads loyalty data for the presenter. init fetches the wrapper for the profile's currency and
 * hands it to showLoyalty, and loadOffers fetches the asset list and hands it with the clicked
 * offer to showAssetDetails.
 */
package app.core

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import com.meldalio.oneapp.loyalty.data.LoyaltyDataManager
import io.reactivex.Single

class LoyaltyInteractorImpl constructor (private val loyaltyRepository: ProfileService,
                                                 private val loyaltyDataManager: LoyaltyDataManager)
    : AbstractInteractor<LoyaltyContract.LoyaltyPresenter>(), LoyaltyContract.LoyaltyInteractor{

    override fun init() {
        super.init()
        // Read on the calling thread before subscribing; a null code makes requireNotNull fail the
        // stream.
        val currencyCode = loyaltyRepository.getCurrencyCode()
        // Fetch and validation run on the io scheduler. A fetch error or a wrapper with null
        // loyalty fails the stream, and a result reaches showLoyalty on the main thread.
        mCompositeDisposable.add(
                Single.fromCallable<String> { requireNotNull(currencyCode) }
                        .flatMap{ currencyCode -> loyaltyDataManager.fetchLoyaltyInfoAndOffers(currencyCode) }
                        .doOnSuccess(LoyaltyValidator)
                        .compose(mPresenter.fetchLoyaltyWrapper())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ loyaltyWrapper -> mPresenter.showLoyalty(loyaltyWrapper) }, ThrowableLogger))
    }

    override fun loadOffers(offer: LoyaltyOffer) {
        mCompositeDisposable.add(
                loyaltyRepository.getAssetList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({assetList -> mPresenter.showAssetDetails(assetList, offer, offer)},
                                ThrowableLogConsumer))
    }
}
