/*
 * Loads the benefit list by running the product benefit request and the campaign request side by
 * side and joining their results. mPresenter supplies the product id, campaign id and benefit
 * code, so it must be attached before loadBenefits runs. Success and failure both go back to
 * mPresenter. The subscription is added to mCompositeDisposable.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import com.meldalio.oneapp.bannerinterface.Banner
import com.meldalio.oneapp.bannerinterface.IBannerDataManager
import com.meldalio.oneapp.service.api.response.BenefitResponse
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class BenefitListLoader(private val benefitDataSource: CampaignApiClient, private val bannerDataManager: IBannerDataManager) : AbstractInteractor<BenefitListContract.Interactor>(), BenefitListContract.Presenter {

    override fun loadBenefits() {
        mPresenter.onRefresh()
        val serviceData = benefitDataSource.fetchBenefits(mPresenter.getProductId(), mPresenter.getCampaignId(), mPresenter.getBenefitCode())
        // The campaign parameters for the product feed a second request. Its banners and tiles are
        // flattened into one list.
        val campaignData = bannerDataManager.benefitCampaignParameters(mPresenter.getProductId()).flatMap {
            return@flatMap benefitDataSource.fetchCampaigns(it).map { infoResponse ->
                // item type tells banners (2) and tiles (1) apart in the list
                val campaignList = ArrayList<Banner>()
                // Banners are added before tiles, so the combined list keeps that order. A null
                // group is skipped rather than failing the load.
                infoResponse.benefitBanners?.let { banners ->
                    banners.forEach { it.itemType = 2 }
                    campaignList.addAll(banners)
                }
                infoResponse.benefitTiles?.let { tiles ->
                    tiles.forEach { it.itemType = 1 }
                    campaignList.addAll(tiles)
                }
                return@map campaignList
            }
        }
        // zip emits only after both requests succeed. If either one fails, onBenefitsError is
        // called and no benefits are shown without campaigns. Both requests are subscribed on the
        // io scheduler, and results are observed on the main thread.
        mCompositeDisposable.add(
                Single.zip(serviceData, campaignData, BiFunction { serviceResolveResponse: BenefitResponse, benefitBanners: ArrayList<Banner> ->
                    return@BiFunction Pair(serviceResolveResponse, benefitBanners as List<IBenefitItem>)
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mPresenter.getBenefitTransformer())
                        .subscribe({ mPresenter.onBenefitsLoaded(it.first, it.second) }, { mPresenter.onBenefitsError() })
        )
    }

    /**
     * A refresh reruns the whole load, including the onRefresh callback.
     */
    override fun refresh() {
        loadBenefits()
    }
}
