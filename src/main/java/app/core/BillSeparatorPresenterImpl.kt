/*
 * Presents the bill separator settings of one service as a list, with one row per setting, and
 * lets the user flip a setting between BUSINESS and PRIVATE. onCreate starts the interactor, whose
 * service snapshots arrive in onServiceLoaded and are turned into rows. A click on a settled row
 * opens a confirm dialog. Confirming it marks the row LOADING, records the opposite type as the
 * target and sends a one-setting request. The result then either flips the row locally, reloads
 * the whole service for masterBill, or restores the row and offers a retry.
 */
package app.core

import android.view.View
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.service.api.request.VasBillSeparatorRequest
import com.meldalio.oneapp.service.components.billseperatordetail.elements.BillSeparatorListItemView
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings
import com.meldalio.oneapp.serviceinterface.data.entities.service.BillSeparatorSetting
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService
import io.reactivex.schedulers.Schedulers

class BillSeparatorPresenterImpl(view: BillSeparatorContract.BillSeparatorView, router: BillSeparatorContract.BillSeparatorRouter, private val interactor: BillSeparatorContract.BillSeparatorInteractor,
                                 private val cmsSettings: IServiceCmsSettings,
                                 private val languageService: LanguageService) : BasePresenter<BillSeparatorContract.BillSeparatorView, BillSeparatorContract.BillSeparatorRouter, BillSeparatorContract.BillSeparatorInteractor>(view, router, interactor), BillSeparatorContract.BillSeparatorPresenter {

    /**
     * Assigned only in onServiceLoaded, so reading it before the first load that carries settings
     * throws.
     */
    protected lateinit var billSeparatorSettings: List<BillSeparatorSetting>
    private lateinit var dialog: ConfirmDialog

    override fun onCreate() {
        super.onCreate()
        // The interactor reads this presenter's service id and error composer in init, so it is
        // started only after the base setup.
        mInteractor.init()
    }

    override fun onServiceIdLoaded(id: String?) {
        // A null id or another service's id never matches, so only this screen's service is
        // reloaded.
        if (id?.equals(mView.getServiceId()) == true) {
            mInteractor.loadService(mView.getServiceId())
        }
    }

    override fun getServiceId(): String? {
        return mView.getServiceId()
    }

    /**
     * The retry action reloads the service for the view's current id.
     */
    override fun getErrorComposer(): NetworkErrorComposer<StreamData<ValueAddedService>> {
        return NetworkErrorComposerFactory.create<StreamData<ValueAddedService>>(mView.viewContext,
                Runnable {
                    mInteractor.loadService(mView.getServiceId())
                },
                Schedulers.io(),
                ErrorBehaviour("Action.CloseHost"),
                true)
    }

    override fun setLoading(loading: Boolean) {
        mView.showLoading(loading)
    }

    override fun onServiceLoaded(value: ValueAddedService?) {
        mView.showLoading(false)
        val settings = value?.billSeparatorSettings

        // A service without settings changes nothing on screen beyond hiding the spinner.
        if (settings != null) {
            billSeparatorSettings = settings
            val listItems = mutableListOf<ListItem<*>>()

            settings.forEachIndexed { index, setting ->
                val listItem = BillSeparatorListItemView.Model(index, setting, index == 0)
                listItems.add(BillSeparatorListItem(listItem))
            }

            mView.showItems(listItems as ArrayList<ListItem<*>>)
        }
    }

    override fun onSettingClicked(listItem: BillSeparatorListItemView.Model) {
        // Rows in LOADING state ignore clicks, so a second toggle cannot be started while one is
        // in flight.
        if (listItem.state == BillSeparatorListItemView.Model.State.DONE) {

            val dialog = ConfirmDialog.Builder(mView.viewContext).apply {
                alertText =
                        languageService.getString(StringIds.dialogPositiveButtonLabel)
                positiveListener = View.OnClickListener {
                    toggleBillSeparator(this@BillSeparatorPresenterImpl, listItem)
                }
                negativeText =
                        languageService.getString(StringIds.dialogNegativeButtonLabel)
                negativeListener = View.OnClickListener { dismissDialog(this@BillSeparatorPresenterImpl) }
                // The title and content are chosen from the current type, so a BUSINESS row asks
                // about the business bill, and the content is filled in with the setting's label.
                titleText = if (listItem.setting.type.equals(BillSeparatorSetting.Type.BUSINESS)) languageService.getString(StringIds.dialogTitleBusinessBill) else languageService.getString(StringIds.dialogTitlePrivateBill)

                contentText = languageService.getString(if (listItem.setting.type.equals(BillSeparatorSetting.Type.BUSINESS)) StringIds.dialogContentBusinessBill else StringIds.dialogContentPrivateBill, listItem.setting.label)
            }.build()

            // Kept in a field so the negative button's handler can dismiss it.
            this.dialog = dialog
            dialog.show()
        }
    }

    private fun dismissDialog(presenter: BillSeparatorPresenterImpl) {
        if (presenter.dialog != null) {
            presenter.dialog.dismiss()
        }
    }

    private fun toggleBillSeparator(presenter: BillSeparatorPresenterImpl, listItem: BillSeparatorListItemView.Model) {
        // The masterBill setting also shows the screen-wide spinner, because its success path
        // reloads the whole service.
        if (listItem.setting.name == "masterBill") {
            presenter.mView.showLoading(true)
        }
        listItem.state = BillSeparatorListItemView.Model.State.LOADING

        // The target is always the opposite of the current type, for example BUSINESS gives
        // PRIVATE. setting.type itself is left unchanged until the update succeeds.
        if (listItem.setting.type.equals(BillSeparatorSetting.Type.BUSINESS)) {
            listItem.targetType = BillSeparatorSetting.Type.PRIVATE
        } else {
            listItem.targetType = BillSeparatorSetting.Type.BUSINESS
        }
        presenter.mView.updateItem(listItem.position, listItem)
        presenter.mInteractor.updateBillSeparator(VasBillSeparatorRequest(listOf(VasBillSeparatorRequest.BillSetting(
                listItem.setting.name, listItem.targetType.mValue))), listItem)
    }

    override fun onUpdateSuccess(value: ValueAddedService, listItem: BillSeparatorListItemView.Model) {
        mView.showMessages(value.message, ArrayList<String>(value.messageList))

        // For masterBill the whole service is reloaded instead of the row being flipped, and the
        // spinner shown in toggleBillSeparator is not hidden here.
        if (listItem.setting.name == "masterBill") {
            mInteractor.loadService(mView.getServiceId())
        } else {
            // Applies the confirmed flip locally, for example PRIVATE becomes BUSINESS, and makes
            // the row clickable again.
            val type = if (listItem.setting.type == BillSeparatorSetting.Type.BUSINESS) com.meldalio.oneapp.serviceinterface.data.entities.service.BillSeparatorSetting.Type.PRIVATE else BillSeparatorSetting.Type.BUSINESS
            listItem.setting.type = type
            listItem.state = BillSeparatorListItemView.Model.State.DONE
            mView.updateItem(listItem.position, listItem)
        }
    }

    override fun onUpdateError(listItem: BillSeparatorListItemView.Model, request: VasBillSeparatorRequest, throwable: Throwable) {
        mView.showLoading(false)

        // setting.type was never changed, so the row goes back to its old type and can be clicked
        // again.
        listItem.state = BillSeparatorListItemView.Model.State.DONE
        mView.updateItem(listItem.position, listItem)

        val defaultMessage: String = languageService.getString(StringIds.updateErrorMessage).toString()
        val errorMessage: CharSequence? = getErrorMessage(throwable)
        // A null or empty error text falls back to the generic update error message.
        val message: String = if (!errorMessage.isNullOrEmpty()) errorMessage.toString() else defaultMessage

        mView.showErrorDialog(message, languageService.getString(StringIds.commonErrorButtonRetry), Runnable {
            // The retry resends the same request for the same row, and the row stays in DONE state
            // while that request runs.
            mInteractor.updateBillSeparator(request, listItem)
        })
    }

    override fun onRetry() {
        // Used by the interactor when an update fails at the network level, and reloads the whole
        // service.
        mInteractor.loadService(mView.getServiceId())
    }
}
