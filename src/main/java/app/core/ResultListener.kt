/*
 * A callback that receives a bottom sheet fragment result and a completion signal.
 */
package app.core

interface ResultListener {
    fun onResult(baseActivity2: BottomSheetFragment<*>)
    fun onComplete()
}
