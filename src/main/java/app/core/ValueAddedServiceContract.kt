/*
 * Declares the roles of a value-added-service screen for one product and category. The view shows
 * category options or service lists and can flip one option's checked state. The presenter listens
 * for option changes and supplies error-handling composers. The interactor uses those composers to
 * fetch a service or change an option's state, and reports back through onStateChanged. The router
 * opens options, categories, service lists, details and confirmation, and most of its routes also
 * take the view's fragment.
 */
package app.core

import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.service.data.entities.service.details.VasCategory
import com.meldalio.oneapp.service.data.entities.service.details.VasStateChangeResponse
import com.meldalio.oneapp.service.elements.VasOptionItemView
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService

class ValueAddedServiceContract {

    interface View : MvpView<Presenter> {
        fun setLoading(loading: Boolean)
        fun showCategoryOptions(options: List<ValueAddedService>)
        fun getCategory(): VasCategory
        fun getProduct(): DetailedProduct
        fun updateOptionState(id: String, isChecked: Boolean)
        fun showOptions(options: List<ValueAddedService>)
        fun getFragment(): BaseFragment<Presenter>
        fun showServiceDetails(service: ValueAddedService)

    }

    /**
     * The presenter also handles option-change callbacks from option item views.
     */
    interface Presenter : MvpPresenter, VasOptionItemView.OptionChangeListener {
        fun onOptionSelected(id: String)
        fun onStateChanged(response: VasStateChangeResponse)
        fun onServiceSelected(service: ValueAddedService)
        fun onServiceDeselected(service: ValueAddedService)
        /**
         * Returns composers that wrap the interactor's streams, keyed by the same ids and enabled
         * flag that the interactor calls pass.
         */
        fun changeServiceState(productId: String, optionId: String, enabled: Boolean): ErrorComposer<StreamData<VasStateChangeResponse>>
        fun getServiceStream(serviceId: String, enabled: Boolean): ErrorComposer<StreamData<ValueAddedService>>
    }

    interface Interactor : BaseInteractor<Presenter> {
        /**
         * Both interactor calls take an enabled flag alongside the ids. The presenter's matching
         * composers take the same arguments.
         */
        fun fetchService(serviceId: String, enabled: Boolean)
        fun changeServiceState(productId: String, optionId: String, enabled: Boolean)
    }

    interface Router : MvpRouter {
        fun openOptions(serviceId: String)
        /**
         * Routes ending in WithFragment, along with openServiceList, openServiceDetails and
         * openConfirmation, take the presenter's fragment from getFragment.
         */
        fun openOptionsWithFragment(serviceId: String, fragment: BaseFragment<Presenter>)
        fun openCategoryWithFragment(serviceId: String, fragment: BaseFragment<Presenter>)
        fun openServiceList(serviceId: String, fragment: BaseFragment<Presenter>)
        fun openCategory(serviceId: String)
        fun openServiceDetails(serviceId: String, fragment: BaseFragment<Presenter>)
        fun openConfirmation(serviceId: String, fragment: BaseFragment<Presenter>)
        fun openService(service: ValueAddedService)
    }
}
