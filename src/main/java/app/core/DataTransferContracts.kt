/*
 * Declares the MVP contracts for a data transfer flow as nested interfaces. The view is also an
 * IDataTransferHost. It supplies the transfer id, product, recipient, range, pack and step index,
 * and offers card, label and button controls for the presenter to drive. The presenter receives
 * lifecycle and navigation events plus callbacks for transfer requests, successes and failures.
 * The interactor performs loads and transfers, and the router builds the step screens and opens
 * offer activities.
 */
package app.core

import android.animation.Animator
import android.view.View

import com.meldalio.oneapp.service.api.request.TransferDataReq
import com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata.SelectDataToTransferView
import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.service.data.entities.service.details.ConsumptionGroup
import com.meldalio.oneapp.serviceinterface.data.Bucket
import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.DataUnit
import com.meldalio.oneapp.serviceinterface.data.IDataTransferHost
import com.meldalio.oneapp.serviceinterface.data.Recipient

import java.io.Serializable

class DataTransferContracts {

    /**
     * Cards are passed as View instances, so addCard, hideCard, showCard, removeCard and swapCards
     * act on views the caller already holds.
     */
    interface DataTransferView : MvpView<DataTransferPresenter>, IDataTransferHost {

        fun setCategory(category: String?)
        fun setTitle(text: CharSequence)
        fun setSubtitle(text: CharSequence)
        fun getTransferId(): String?
        fun getCategoryId(): String?
        fun finish()
        fun addCard(card: View)
        fun initInTransition(inView: View)
        fun initOutTransition(outView: View)
        fun setMessage(text: CharSequence)
        /**
         * The selection and the data unit are exposed only as Serializable, so callers must cast
         * them to the concrete type they expect.
         */
        fun getSelectedData(): Serializable?
        fun getDataUnit(): Serializable?
        fun getProduct(): Product?

        fun getRecipient(): Recipient?
        fun getDataRange(): DataRange?

        fun getDataPack(): DataPack?
        fun getStepIndex(): Int
        fun getMaxCount(): Int
        fun getSelectedCount(): Int
        fun showSelectData()

        fun hideCard(card: View)
        fun setPrimaryEnabled(enabled: Boolean)

        fun showEditOverview()
        fun setSecondaryEnabled(enabled: Boolean)

        fun showDetail()
        fun removeCard(card: View)

        fun showCard(card: View)

        fun showSummary()
        fun setLabel(text: CharSequence)

        fun showNotEnoughData()

        /**
         * Unlike the other card methods, this one addresses a card by index rather than by View;
         * the listener is nullable, so no animation callback is required.
         */
        fun animateCardIn(cardIndex: Int, listener: Animator.AnimatorListener?)

        fun setLoading(loading: Boolean)

        fun setVisible(visible: Boolean)
        fun setChecked(checked: Boolean)
        fun dismiss()

        fun swapCards(card1: View, card2: View)

        fun clearSelection()

        fun setFooter(text: CharSequence)
        fun getExtraBundle(): Serializable?
        fun showRecurrence()

        fun setHeader(text: CharSequence?)

        fun setHint(text: CharSequence)

        fun getBucket(): Bucket?

        fun setDataUnit(dataUnit: DataUnit)
    }

    interface DataTransferPresenter : MvpPresenter {

        fun onTransferRequested(request: TransferDataReq)

        fun onTransferSuccess(request: TransferDataReq)
        /**
         * Receives the same request type as onTransferRequested together with the error, so the
         * presenter knows which request failed.
         */
        fun onTransferFailed(request: TransferDataReq, error: Throwable)

        fun getFooterText(): CharSequence?
        fun getTransferTitle(): String
        fun getCategoryName(): String

        fun onSelectAll()

        fun onStepChanged()

        fun onLoad()
        fun onRetry()
        fun onBack()
        fun onNext()
        fun onResume()
        fun onPause()
        fun onCancel()
        fun onSubmit()
        fun onDestroy()
    }

    /**
     * There are two transfer overloads: one takes only the request, and the other also takes an id
     * string.
     */
    interface DataTransferInteractor : BaseInteractor<DataTransferPresenter> {
        fun transfer(request: TransferDataReq)
        fun load(id: String)
        fun transfer(id: String, request: TransferDataReq)
    }

    interface DataTransferRouter : MvpRouter {
        /**
         * The bucket parameter is typed DataUnit rather than Bucket, and every argument may be
         * null.
         */
        fun createDataSelectView(transferId: String?, dataRange: DataRange?, dataPack: DataPack?, bucket: DataUnit?): SelectDataToTransferView
        /**
         * Both screen factories declare nullable results.
         */
        fun createSummaryScreen(): SummaryScreen?
        fun createRecurrenceScreen(extra: Boolean?): RecurrenceScreen?
        fun openOfferDetails(offerId: String?, product: Product?, analyticsCategory: String?, analyticsValue: String?, bucket: DataUnit?, extraTransferData: Boolean, extraRecurringOption: Boolean, extraDataPrice: Float, iconRemoteUrl: Serializable?, offerType: Serializable?, analyticsScreen: Serializable?)

        fun openServiceOffers(product: Product, serviceType: ConsumptionGroup.Type)
        fun openCategoryOffers(offerId: String?, product: Product, webUrl: String?)
    }

    companion object
}
