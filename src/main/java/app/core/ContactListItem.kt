/*
 * List row holding a contact item model, with an analytics content-description id.
 */
package app.core

class ContactListItem(data: ActiveContactItemView.ContactItemModel): BaseItemViewModel<ActiveContactItemView.ContactItemModel>(data) {
    init { setContentDescriptionResourceId(ResourceTable.AnalyticsScreen.contact_list_item) }
}
