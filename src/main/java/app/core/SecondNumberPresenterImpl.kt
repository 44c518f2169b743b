/*
 * Drives the second-number screen. onCreate disables submit and starts the interactor; when
 * details load, it enables submit, shows both numbers, and builds the exception contact list.
 * Picking a number builds a SecondNumberExceptionRequest from the stored detail response; the
 * outcome comes back through onServiceSelected and onNumberSubmitted, or through onError with a
 * retry. mSecondNumberDetailResponse is lateinit, so every handler that reads it requires
 * onDetailLoaded to have run first.
 */
package app.core

import android.view.View
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberDetailResponse
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService
import io.reactivex.schedulers.Schedulers

class SecondNumberPresenterImpl(
        view: SecondNumberContract.SecondNumberView,
        router: SecondNumberContract.SecondNumberCallback,
        interactor: SecondNumberContract.SecondNumberInteractor,
        private val mLanguageService: LanguageService,
        private val mPhoneNumberTool: PhoneNumberTool

): BasePresenter<SecondNumberContract.SecondNumberView, SecondNumberContract.SecondNumberCallback, SecondNumberContract.SecondNumberInteractor>(view, router, interactor), SecondNumberContract.SecondNumberPresenter {
    override fun getNumber(): String
            = mView.getNumber()


    /**
     * Passes the stored detail response and the view's fragment to the router.
     */
    override fun onNumberChecked(number: String, b: Boolean?) {
        mRouter.onResult(number, b, mSecondNumberDetailResponse, mView.getFragment())
    }

    override fun onDetailLoaded(response: SecondNumberDetailResponse) {

        mSecondNumberDetailResponse = response
        // Submit is disabled in onCreate and turned on once details arrive.
        mView.setSubmitEnabled(true)
        mView.hideLoading()

        // An exact match on "business" marks the business row active; any other value marks the
        // private row.
        val isBusinessActive = mSecondNumberDetailResponse.activeNumber == "business"
        mView.showDetails(businessLabel, mPhoneNumberTool.formatInternational(mSecondNumberDetailResponse.businessMSISDN, null, null), isBusinessActive, "business", true)
        mView.showDetails(privateLabel, mPhoneNumberTool.formatInternational(mSecondNumberDetailResponse.privateMSISDN, null, null), !isBusinessActive, "private", false)

        val items =  arrayListOf<ListItem<*>>()
         // A null result, where the list is hidden, leaves items empty.
         buildContactItems()?.let { items.addAll(it) }
        mView.showItems(items)
    }

    /**
     * Returns null and hides the root view only when the limits resolve to NONE and both
     * always-lists are null or empty. Example: NONE with alwaysBusiness ["123"] still builds one
     * business row and no button text.
     */
    private fun buildContactItems() : ArrayList<ListItem<*>>? {

        //If it is none, and none of the numbers are assigned as always business or private, hide the list and return null
        if (ContactTypeMapper.resolveContactType(mSecondNumberDetailResponse.businessExceptionMaxLimit, mSecondNumberDetailResponse.privateExceptionMaxLimit) == ContactNumberType.NONE
                && ( mSecondNumberDetailResponse.alwaysBusiness.isNullOrEmpty() && mSecondNumberDetailResponse.alwaysPrivate.isNullOrEmpty())) {
            mView.rootView.visibility = View.GONE
            return null
        }

        val items =  arrayListOf<ListItem<*>>()

        val category = ContactTypeMapper.resolveContactType(mSecondNumberDetailResponse.businessExceptionMaxLimit, mSecondNumberDetailResponse.privateExceptionMaxLimit)
        // The resolved category is stored on the response, which the router later hands to the
        // bottom sheet.
        mSecondNumberDetailResponse.categoryType = category

        // Business entries come first, then private entries, so their order follows the response
        // lists.
        mSecondNumberDetailResponse.alwaysBusiness?.forEach {
            val contactItemViewModel = ActiveContactItemView.ContactItemModel(ContactItem(this, it, it), businessLabel, true, category.contactLabelVisible)
            items.add(ContactListItem(contactItemViewModel))
        }

       mSecondNumberDetailResponse.alwaysPrivate?.forEach {
           val contactItemViewModel = ActiveContactItemView.ContactItemModel(ContactItem(this, it, it), privateLabel, false, category.contactLabelVisible)
           items.add(ContactListItem(contactItemViewModel))
       }


       ContactTypeMapper.resolveContactType(mSecondNumberDetailResponse.businessExceptionMaxLimit, mSecondNumberDetailResponse.privateExceptionMaxLimit).let {
           if (it != ContactNumberType.NONE) {
               // Types other than NONE must carry a btnTextId, because !! throws otherwise.
               items.add(TextViewModelItem(mLanguageService.getString(it.btnTextId!!)))
           }
       }

        return items
    }
    private lateinit var businessLabel: String
    private lateinit var privateLabel: String
    private lateinit var mSecondNumberDetailResponse : SecondNumberDetailResponse

    /**
     * Builds the composer with the view context, the io scheduler, and Action("Action.CloseHost").
     */
    override fun getDetailStream(): StreamComposer<StreamData<SecondNumberDetailResponse>> =
            NetworkErrorComposerFactory.getInstance().create(mView.getViewContext(), null, Schedulers.io(), Action("Action.CloseHost"))


    override fun onCreate() {
        super.onCreate()
        mView.setSubmitEnabled(false)
        // The labels are assigned right after init; onDetailLoaded reads them and is reached only
        // through the interactor's main-thread delivery.
        mInteractor.init()
        businessLabel = mLanguageService.getString(ResourceTable.String.second_number_business).toString()
        privateLabel = mLanguageService.getString(ResourceTable.String.second_number_private).toString()
    }

    override fun onServiceSelected(valueAddedService: ValueAddedService?) {
        val hasException = if (valueAddedService != null) {
            mView.showOptions(valueAddedService.message, ArrayList(valueAddedService.messageList))

            // Example: the list ["", "x"] gives true, and ["", null] gives false; with an empty
            // list, a message of "abc" gives true and a null message gives false.
            when {
                valueAddedService.messageList.isNotEmpty() -> valueAddedService.messageList.any { !it.isNullOrEmpty() }
                valueAddedService.message.isNullOrEmpty() ->  false
                else -> true
            }

        } else {
            false
        }

        // The saved-loading state is shown only when there is no exception content to present.
        if (!hasException) {
            val loadingTitle = mLanguageService.getString(ResourceTable.String.second_number_exception_saved).toString()
            mView.showLoading(loadingTitle)
        }
    }

    override fun onError(number: String, e: Throwable) {
        // The title shows the other number. A failed "business" shows "private", and any other
        // value shows "business".
        mView.showTitle(if (number == "business") {
            "private"
        } else {
            "business"
        })
        val dialogMessage =  mLanguageService.getString(ResourceTable.String.second_number_error_message).toString()
        val errorMessage = getErrorMessage(e)
        // The error text from getErrorMessage is preferred, and the generic dialog text is used
        // when it is null or empty.
        val combinedMessage = if (errorMessage.isNullOrEmpty()) dialogMessage else errorMessage.toString()
        val positiveText = mLanguageService.getString(ResourceTable.String.common_error__button_retry)
        // Retry resends the same number through onNumberEntered.
        mView.showDialog(combinedMessage, positiveText, Runnable { onNumberEntered(number) })
    }

    override fun onNumberEntered(number: String) {
        // The type, both numbers and both always-lists are copied from the current details; only
        // the active number changes.
        val requestBody = SecondNumberExceptionRequest(mSecondNumberDetailResponse.type, mSecondNumberDetailResponse.businessMSISDN, mSecondNumberDetailResponse.privateMSISDN, number, mSecondNumberDetailResponse.alwaysBusiness, mSecondNumberDetailResponse.alwaysPrivate)
        mInteractor.reportException(mSecondNumberDetailResponse.id, requestBody)
    }

    override fun onNumberSubmitted(s: String) {
        // The active number is updated locally, so later requests and routing use the new choice.
        mSecondNumberDetailResponse.activeNumber = s
        mView.showTitle(s)
    }

    /**
     * Re-runs init, which resubscribes to both streams and repeats the one-shot detail fetch.
     */
    override fun onFinished() {
        mInteractor.init()
    }

    /**
     * The label and the formatted name both format phoneNumber internationally; getFormattedName
     * needs a non-null tool because of !!.
     */
    class ContactItem(val presenter: SecondNumberPresenterImpl, private val number: String, label: String): ContactDisplayView.Contact(label) {
        override fun getLabel(): String = presenter.mPhoneNumberTool.formatInternational(phoneNumber, null, null)
        override fun getFormattedName(phoneNumberTool: PhoneNumberTool?): String = phoneNumberTool!!.formatInternational(phoneNumber, null, null)
        override fun getIconResId(): Int? = ResourceTable.Id.ic_contact
    }

    /**
     * The value from the msisdn stream is forwarded to requestDetails to load details; nothing is
     * displayed here.
     */
    override fun showMessage(message: String?) { mInteractor.requestDetails(message) }
}
