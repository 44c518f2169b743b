/*
 * Adapts a (Boolean) -> Unit lambda to VisibilityListener, passing each visibility change straight
 * through.
 */
package app.core

internal class FunctionBooleanListener(private val function: (Boolean) -> Unit) : LoanCardContract.LoanCardFragmentView.VisibilityListener {
    override fun onVisibilityChanged(isVisible: Boolean) {
        function.invoke(isVisible)
    }
}
