/*
 * A list item with no payload that shows the benefit header layout.
 */
package app.core

class BenefitHeaderItem : ListItem<Void?>(null, true) {

    init {
        viewType = LayoutIds.BENEFIT_HEADER
    }
}
