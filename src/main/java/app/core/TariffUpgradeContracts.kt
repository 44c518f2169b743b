/*
 * Declares the contracts for tariff confirmation. TariffConfirmView extends MvpPresenter, yet
 * TariffConfirmPresenterImpl calls back through it as mPresenter. It supplies the tariff id and
 * the network error transformers, and it displays pending details, errors and confirmations.
 * TariffDetailView is the MvpView paired with it, and TariffConfirmRouter opens the follow-up
 * screens.
 */
package app.core

import androidx.core.app.TaskStackBuilder
import com.meldalio.oneapp.service.api.request.TariffConfirmRequest
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail

class TariffUpgradeContracts {

    interface TariffConfirmRouter : MvpRouter {

        fun openProduct(product: DetailedProduct?)

        fun openWebUrl(url: String)

        /**
         * Returns a TaskStackBuilder rather than starting anything.
         */
        fun createBrowserIntent(url: String): TaskStackBuilder

        fun openConfirmation(confirmResponse: TariffConfirmResponse?)

        fun openPendingScreen()
    }

    interface TariffConfirmView : MvpPresenter {

        /**
         * Applied with compose to both pending-detail requests, before a result reaches
         * showPendingDetail.
         */
        fun getPendingDetails(): NetworkErrorComposer<TariffPendingDetail>

        /**
         * Applied to the confirm request after doOnError, so showError has already seen any
         * upstream error.
         */
        fun getConfirmTransformer(): NetworkErrorComposer<TariffConfirmResponse>

        /**
         * The type is non-null, yet an empty value makes init fall back to the repository's
         * pending detail id.
         */
        fun getTariffId(): String

        fun hasPendingTariff(): Boolean

        fun showError(error: Throwable)

        fun showPendingDetail(details: TariffPendingDetail)

        fun clearPendingDetail()

        fun showConfirmation(response: TariffConfirmResponse)

        fun isLoading(): Boolean

        fun hideLoading()

    }

    interface TariffDetailView : MvpView<TariffConfirmView> {
        fun setPendingCount(count: Int)
        fun setMaxCount(count: Int)
        val adapter: ErrorDialog

        val product: DetailedProduct?

        fun isVisible(): Boolean

        fun setTitle(title: String)
        val productId: String?

        fun setLoading(loading: Boolean)

        fun setEnabled(enabled: Boolean)

        fun showSubmitButton()
        fun addItem(item: ListItem<*>)
    }

    interface TariffConfirmPresenter: BaseInteractor<TariffConfirmView> {
        fun confirm(request: TariffConfirmRequest)
    }
}
