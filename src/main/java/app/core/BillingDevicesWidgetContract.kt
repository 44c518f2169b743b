package app.core

import android.content.Context
import io.reactivex.Observable

/**
 * The billing landing's devices card: the user's devices bought in instalments (the first one
 * named on the card), opening the list of all of them.
 */
interface BillingDevicesWidgetContract {

    interface View {
        val viewContext: Context

        fun setPresenter(presenter: Presenter)

        fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>)

        fun showError()

        fun showLoading()

        fun showDevice(deviceName: CharSequence)

        fun showCard()

        fun hideCard()
    }

    interface Presenter : MvpPresenter {
        fun onRetryClicked()

        fun onCardClicked()
    }
}
