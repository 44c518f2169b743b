/*
 * Implements the data transfer router by delegating to ServiceBuilder. Each open method asks the
 * builder for an Intent, adds screen-selecting extras where needed and starts it on the inherited
 * mContext. Each create method asks the builder for an object and casts it to the expected screen
 * type. The builder must therefore return that type, or the cast throws.
 */
package app.core

import android.content.Context

import com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView
import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup
import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.DataUnit

import java.io.Serializable

class DataTransferRouterImpl(context: Context, private val intentFactory: ServiceBuilder) : BaseRouter(context), DataTransferContracts.DataTransferRouter {

    /**
     * Builds an offer intent from the product's category and id, then selects the service offer
     * list fragment and passes the consumption group type converted by toOfferGroupsInfoType.
     */
    override fun openServiceOffers(product: Product, serviceType: ConsumptionGroup.Type) {
        mContext.startActivity(intentFactory.createOfferIntent(mContext, product.category, product.id, null)
                .putExtra("EXTRA_FRAGMENT", ScreenId.SERVICE_OFFER_LIST_SCREEN)
                .putExtra("EXTRA_OFFER_TYPE", serviceType.toOfferGroupsInfoType()))
    }

    /**
     * Uses the same offer intent as openServiceOffers but picks the category offer list fragment
     * and adds offerId and webUrl as extras.
     */
    override fun openCategoryOffers(offerId: String?, product: Product, webUrl: String?) {
        mContext.startActivity(intentFactory.createOfferIntent(mContext, product.category, product.id, null)
                .putExtra("EXTRA_CATEGORY_ID", offerId)
                .putExtra("EXTRA_CATEGORY_OFFER_LIST_TITLE", webUrl)
                .putExtra("EXTRA_FRAGMENT", ScreenId.CATEGORY_OFFER_LIST_SCREEN))
    }

    /**
     * All eleven arguments are forwarded unchanged, and in the same order, to
     * createOfferDetailsIntent.
     */
    override fun openOfferDetails(offerId: String?, product: Product?, analyticsCategory: String?, analyticsValue: String?, bucket: DataUnit?, extraTransferData: Boolean, extraRecurringOption: Boolean, extraDataPrice: Float, iconRemoteUrl: Serializable?, offerType: Serializable?, analyticsScreen: Serializable?) {
        mContext.startActivity(intentFactory.createOfferDetailsIntent(mContext, offerId, product, analyticsCategory, analyticsValue, bucket, extraTransferData, extraRecurringOption, extraDataPrice, iconRemoteUrl, offerType, analyticsScreen))
    }

    override fun createDataSelectView(transferId: String?, dataRange: DataRange?, dataPack: DataPack?, bucket: DataUnit?): SelectDataToTransferView {
        val view: SelectDataToTransferView = intentFactory.createDataSelectView(mContext, transferId, dataRange, dataPack, bucket) as SelectDataToTransferView
        return view
    }

    /**
     * Narrows the interface's nullable return type to non-null; if the builder returns null, the
     * cast throws instead of returning null.
     */
    override fun createRecurrenceScreen(extra: Boolean?): RecurrenceScreen {
        val view: RecurrenceScreen = intentFactory.createRecurrenceIntent(mContext, extra) as RecurrenceScreen
        return view
    }

    override fun createSummaryScreen(): SummaryScreen? {
        val view: SummaryScreen = intentFactory.createSummaryIntent(mContext) as SummaryScreen
        return view
    }
}
