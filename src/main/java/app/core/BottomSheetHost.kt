/*
 * Lets a child screen ask its host to dismiss or collapse the bottom sheet.
 */
package app.core

interface BottomSheetHost {

    fun dismissBottomSheet()
    fun collapseBottomSheet()
}
