/*
 * Wraps an admin-info row model as a list item that uses the item_admin_info layout.
 */
package app.core

import com.meldalio.oneapp.service.components.manageservice.components.admininfo.elements.AdminInfoListItemView

class AdminInfoListItem : ListItem<AdminInfoListItemView.Model> {
    constructor(model: AdminInfoListItemView.Model) : super(model, true) {
        setViewType(R.layout.item_admin_info)
    }
}
