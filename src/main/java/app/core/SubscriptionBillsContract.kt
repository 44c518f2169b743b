package app.core

import com.meldalio.oneapp.billing.data.entity.bill.PaidBill
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService

/**
 * A subscription's bills: the paid bills of one service (the subscriptions widget's tapped
 * service), each opening its details.
 */
interface SubscriptionBillsContract {

    interface BillsListView : MvpView<BillsListPresenter> {
        val service: IService

        val serviceId: String

        fun setLoading(isLoading: Boolean)

        fun showItems(items: ArrayList<ListItem<*>>)
    }

    interface BillsListPresenter : MvpPresenter {
        val screenName: String

        fun onBillClicked(bill: PaidBill)
    }
}
