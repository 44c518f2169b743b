/*
 * Declares the interfaces that make up the benefit list screen: View, Router, Presenter,
 * Interactor and a selection listener. The Presenter side only loads benefits. It reads the
 * product id, campaign id and benefit code from the Interactor and reports back through
 * onBenefitsLoaded or onBenefitsError. The View receives finished ListItem rows and a count.
 */
package app.core

import com.meldalio.oneapp.service.api.response.BenefitResponse
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem

class BenefitListContract {

    interface SelectionListener {
        fun onBenefitSelected(item: IBenefitItem)
    }

    interface View : MvpView<BenefitListContract.Interactor> {
        fun getTitle(): String

        fun setLoading(isLoading: Boolean)

        fun finish()

        fun getProductId(): String

        fun setProductId(productId: String)

        fun setHeader(charSequence: CharSequence)

        fun setBenefitCount(count: Int)

        fun showBenefits(list: List<ListItem<*>>)
    }

    interface Router : MvpRouter {

        fun openBenefitDetail(benefit: IBenefitItem, productId: String, offerGroup: String)

    }

    interface Presenter : BaseInteractor<BenefitListContract.Interactor> {

        fun loadBenefits()
    }

    interface Interactor : MvpPresenter {

        fun getProductId(): String

        fun getBenefitCode(): String

        fun getCampaignId(): String

        fun onBenefitsError()

        /**
         * Receives the benefit response with the campaign banners and tiles merged into one item
         * list.
         */
        fun onBenefitsLoaded(serviceResolveResponse: BenefitResponse, benefits: List<IBenefitItem>)

        /**
         * BenefitListLoader applies this to the joined result after it has moved to the main
         * thread.
         */
        fun getBenefitTransformer(): RxTransformer<Pair<BenefitResponse, List<IBenefitItem>>>

        fun onBenefitAction(benefit: IBenefitItem, title: String)

        fun setSelectedBenefit(benefit: IBenefitItem)



        /**
         * BenefitListLoader calls this at the start of every load, before either request is built.
         */
        fun onRefresh()
    }
}
