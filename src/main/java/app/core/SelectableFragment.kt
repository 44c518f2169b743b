package app.core

/** A page that is told when its host page becomes selected or unselected. */
interface SelectableFragment {
    fun onSelectedChanged(selected: Boolean)
}
