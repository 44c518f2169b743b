/*
 * Function object that forwards a loading flag to the receiver's primary button status.
 */
package app.core

internal class PrimaryButtonLoadingRef(private val receiver: ICmdHostView) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        receiver.setPrimaryButtonLoadingStatus(loading)
    }
}
