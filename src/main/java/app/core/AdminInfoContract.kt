/*
 * Declares the view, presenter and router interfaces of the admin-info screen. The view supplies
 * the asset and displays the built items, and the presenter builds those items and handles their
 * actions.
 */
package app.core

import com.meldalio.oneapp.service.components.manageservice.components.admininfo.elements.AdminInfoListItemView
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset

class AdminInfoContract {
    interface AdminInfoView : MvpView<AdminInfoContract.AdminInfoPresenter> {
        fun showItems(items: ArrayList<ListItem<*>>)

        val asset: ManageableAsset?
    }

    interface AdminInfoPresenter : MvpPresenter, AdminInfoListItemView.ItemListener {
        fun buildItems()
    }

    interface AdminInfoRouter : MvpRouter

    companion object
}
