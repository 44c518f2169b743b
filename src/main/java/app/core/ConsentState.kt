/*
 * List view model for one consent row, bound to the consent layout.
 */
package app.core

class ConsentState(val item: ConsentState.ConsentItem) :
    BaseItemViewModel<ConsentState.ConsentItem>(item) {

    init {
        layoutId = LayoutIds.CONSENT
    }

    class ConsentItem(
        var enabled: Boolean,
        val position: Int,
        val title: String,
        val item: Consent2,
        val required: Boolean
    ) {
        /**
         * This is not a constructor parameter, so each new item starts unselected.
         */
        var selected = false
    }
}
