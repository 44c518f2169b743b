package app.core

import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberDetailResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService

class SecondNumberContract2 {

    /**
     * Callbacks the interactor invokes with request results and loading changes.
     */
    interface View : MvpPresenter {
        fun showLoading()

        fun hideLoading()

        fun showServiceDetails(addon: ValueAddedService)

        fun showNumber(phoneNumber: String)

        fun onSecondNumberRemoved()

        /**
         * Carries the number and action of the failed request, so the handler can report or repeat
         * it.
         */
        fun showRequestError(msisdn: String, action: SecondNumberExceptionRequest, throwable: Throwable)
    }

    /**
     * Results are not returned but delivered through the View callbacks.
     */
    interface Interactor : BaseInteractor<SecondNumberContract2.View> {

        /**
         * Asynchronous. The outcome arrives as showServiceDetails or showRequestError.
         */
        fun requestSecondNumber(phoneNumber: String, action: SecondNumberExceptionRequest)

    }

    interface Presenter : MvpView<View>, LifecycleAware {

        /**
         * Returns the title text of second number add-on entities.
         *
         * @return [ScreenText] object containing the data.
         */
        fun getTitleText(): ScreenText?

        /**
         * Returns the subtitle texts of second number add-on entities.
         *
         * @return [ScreenText] object containing the data.
         */
        fun getSubtitleText(): ScreenText?

        /**
         * Returns the action-button state of second number screen.
         *
         * @return [ActionButtonState] object describing the state.
         */
        fun getActionState(): ActionButtonState

        /**
         * Sets the current loading state.
         *
         * @param isLoading Flag indication whether the UI should show or hide loading status.
         */
        fun setLoading(isLoading: Boolean)

        fun isLoading(): Boolean

        /**
         * Identifies which service the screen loads.
         */
        fun setServiceId(id: String)

        /**
         * Returns the details/configuration of the second number service.
         *
         * @return [SecondNumberDetailResponse] object describing the service.
         */
        fun getDetailResponse(): SecondNumberDetailResponse?

        fun setService(service: ValueAddedService)

        /**
         * The action runs when the dialog is confirmed.
         */
        fun showDialog(title: String, message: CharSequence, action: Runnable)

        /**
         * With finishOnPositive set, the positive button also closes the screen.
         */
        fun showConfirmation(
            title: String,
            message: String,
            cancelable: Boolean,
            positiveButtonText: String,
            finishOnPositive: Boolean
        )

        /**
         * Returns the current assigned second number of the service.
         *
         * @return Mobile phone number.
         */
        fun getNumber(): String

        /**
         * Reloads the screen's data.
         */
        fun refresh()

    }

    /**
     * Opens the system contact picker.
     */
    interface ContactPickerNavigation : MvpRouter {

        /**
         * Triggers contact picking/selecting action.
         */
        fun pickContact()

    }

}
