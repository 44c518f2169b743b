/*
 * Turns the view's asset into admin contact rows and forwards email and dial actions from those
 * rows to the router. The view must be able to return its asset when buildItems runs, and the
 * whole list is pushed to the view in one call.
 */
package app.core

import com.meldalio.oneapp.service.components.manageservice.components.admininfo.elements.AdminInfoListItemView
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings

class AdminInfoPresenterImpl(view: AdminInfoContract.AdminInfoView,
                             router: AdminInfoContract.AdminInfoRouter,
                             settings: IServiceCmsSettings)
    : BasePresenter<AdminInfoContract.AdminInfoView, MvpRouter, BaseInteractor<*>>(view, router),
        AdminInfoContract.AdminInfoPresenter {

    private val mServiceSettings: IServiceCmsSettings

    init {
        mServiceSettings = settings
    }

    override fun buildItems() {
        val asset = mView.asset
        // When the asset is null the view is left untouched, and no empty list is shown.
        if (asset != null) {
            var name: String
            val manageProfile = mServiceSettings.manageProfile
            // Read once and passed to every row model.
            val enableReverseName = manageProfile.isEnableReverseName
            val items = ArrayList<ListItem<*>>()

            for (information in asset.adminContactInformations) {
                name = information.getName(false)
                // Contacts with an empty name are dropped, so three contacts with one blank name
                // give two rows.
                if (!name.isEmpty()) {
                    val model = AdminInfoListItemView.Model(information, enableReverseName)
                    items.add(AdminInfoListItem(model))
                }
            }
            mView.showItems(items)
        }
    }

    override fun sendEmail(email: String) {
        // The single address is wrapped in a one-element array.
        mRouter.startExternalEmailActivity(arrayOf(email))
    }

    override fun dial(phone: String?) {
        // A null phone number is ignored and no dialer opens.
        if (phone != null) {
            mRouter.startExternalDialingActivity(phone)
        }
    }
}
