package app.core

/**
 * An empty row of the given height (a dimension resource) at the end of a list.
 */
class SpacerListItem(spacingRes: Int) : ListItem<Int>(spacingRes, false) {

    init {
        setViewType(R.layout.list_spacer)
        setSpacingRes(spacingRes)
    }
}
