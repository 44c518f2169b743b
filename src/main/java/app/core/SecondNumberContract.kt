/*
 * Declares the contracts for a second-number screen. The callback router receives the number, the
 * result flag, the detail response and the fragment. The lifecycle-aware view handles loading,
 * dialogs, details, options and list items. The presenter reacts to detail loading, service
 * selection, and number entry, check and submit. The interactor requests details and reports
 * exceptions by type.
 */
package app.core

import android.view.View
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberDetailResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService

class SecondNumberContract {

    interface SecondNumberCallback: MvpRouter {
        /**
         * success is nullable, so receivers must handle an unknown outcome as well as true and
         * false.
         */
        fun onResult(number: String, success: Boolean?, response: SecondNumberDetailResponse, fragment: BaseFragment<SecondNumberPresenter>)
    }

    interface SecondNumberView: MvpView<SecondNumberPresenter>, LifecycleAware {
        fun showLoading(message: String)
        fun hideLoading()
        fun showDialog(title: String, message: CharSequence, runnable: Runnable)
        fun getRootView(): View
        fun getFragment(): BaseFragment<SecondNumberPresenter>
        fun showTitle(title: String)
        fun setSubmitEnabled(enabled: Boolean)
        fun showDetails(type: String, selectedNumber: String, active: Boolean, submitTitle: String, hasOptions: Boolean)
        fun showOptions(message: String, options: ArrayList<String>): Boolean
        fun showItems(items: ArrayList<ListItem<*>>)
        fun getNumber(): String
    }

    interface SecondNumberPresenter: MvpPresenter {
        fun showMessage(message: String)
        fun onFinished()
        fun onError(type: String, exception: Throwable)
        /**
         * The stream emits nullable StreamData that wraps the detail response.
         */
        fun getDetailStream(): DataStream<StreamData<SecondNumberDetailResponse>?>
        fun onDetailLoaded(detail: SecondNumberDetailResponse)
        fun onServiceSelected(service: ValueAddedService)
        fun onNumberEntered(number: String)
        /**
         * checked is nullable, matching the nullable success flag in the callback.
         */
        fun onNumberChecked(number: String, checked: Boolean?)
        fun onNumberSubmitted(type: String)
        fun getNumber(): String
    }

    interface SecondNumberInteractor: BaseInteractor<SecondNumberPresenter> {
        fun requestDetails(type: String)
        fun reportException(type: String, exception: SecondNumberExceptionRequest)
    }
}
