/*
 * Passes the two dialog actions back to the view. Confirm sends the view's own reject reason to
 * rejectWithReason, and cancel calls approveReject.
 */
package app.core

class RejectAddOnRequestPresenter(view: RejectAddOnRequestContract.RejectAddOnRequestView) : BasePresenter<RejectAddOnRequestContract.RejectAddOnRequestView, Any, Any>(view), RejectAddOnRequestContract.RejectAddOnRequestActions {
    override fun onRejectConfirmed() {
        mView.rejectWithReason(mView.getRejectReason())
    }

    override fun onCancelClicked() {
        mView.approveReject()
    }
}
