/*
 * List row holding plain text, with an analytics content-description id.
 */
package app.core

class TextViewModelItem(data: CharSequence): BaseItemViewModel<CharSequence>(data) {
    init {
        setContentDescriptionResourceId(ResourceTable.AnalyticsScreen.text_list_item)
    }
}
