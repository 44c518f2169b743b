/*
 * Lets a view or item be told whether it is selected.
 */
package app.core

interface SelectionTarget {

    fun setSelected(selected: Boolean)
}
