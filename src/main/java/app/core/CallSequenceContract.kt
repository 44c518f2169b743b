/*
 * Declares the contract of the call sequence screen. The presenter loads a sequence and its detail
 * and reports the sequence status and service state. The view shows items, messages, loading and
 * refresh indicators, and search input. The interactor reports service state changes with the
 * message and state in the reverse order of the presenter's showServiceState.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.callsequence.CallSequence
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequenceDetail
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService

class CallSequenceContract {
    interface CallSequencePresenter : MvpPresenter {
        fun reload()

        fun getSequenceId(): String

        fun showDetail(sequence: CallSequenceDetail?)

        fun showSequence(sequence: CallSequence?)

        fun getDetailObservable(): RequestTransformer<CallSequenceDetail>

        fun showSequenceStatus(sequence: CallSequence, addonsFetched: Boolean)

        fun showServiceState(state: ValueAddedService.State, message: String)
    }

    interface CallSequenceView : MvpView<CallSequencePresenter> {
        fun showLoading()

        fun showMessage(message: String)

        fun showItems(items: ArrayList<ListItem<*>>)

        fun openSequence(item: CallSequenceListItem.Item, sequence: CallSequence)

        fun getSearchQuery(): String

        /**
         * Returns whether the given input strings pass the view's own checks.
         */
        fun validateInput(inputs: ArrayList<String>): Boolean

        fun setLoading(show: Boolean)

        fun setRefreshing(show: Boolean)
    }

    interface CallSequenceInteractor : BaseInteractor<CallSequencePresenter> {
        fun onServiceStateChanged(message: String, state: ValueAddedService.State)
    }
}
