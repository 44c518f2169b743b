package app.core

import android.content.Context
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService

/**
 * The billing landing's subscriptions widget: the user's services, each opening its bills.
 */
interface SubscriptionsContract {

    interface View : ErrorContract {
        val viewContext: Context

        fun setPresenter(subscriptionsPresenter: Presenter)

        fun showLoading()

        fun showSubscriptions(subscriptions: List<IService>)

        fun showError()
    }

    interface Presenter : MvpPresenter {
        fun onRetryClicked()

        fun onServiceClicked(service: IService)
    }
}
