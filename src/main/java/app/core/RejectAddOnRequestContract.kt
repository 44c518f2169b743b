/*
 * Holds the extra keys and the two interfaces for rejecting an add-on request. The view is driven
 * by a RejectAddOnRequestActions implementation, which calls back into the view to get the reason
 * and to report the outcome.
 */
package app.core

class RejectAddOnRequestContract {

    companion object {
        @JvmStatic
        val orderId: String
            get() {
                return this.orderIdKey
            }
        private var orderIdKey: String = "RejectAddOnRequestContract.OrderId"
        @JvmStatic
        val notificationId: String
            get() {
                return this.notificationIdKey
            }

        private var notificationIdKey: String = "RejectAddOnRequestContract.NotificationId"
        @JvmStatic
        val addOnDetails: String
            get() {
                return this.addOnDetailsKey
            }
        private var addOnDetailsKey: String = "RejectAddOnRequestContract.AddonDetails"
        @JvmStatic
        val rejectReason: String
            get() {
                return this.rejectReasonKey
            }
        private var rejectReasonKey: String = "RejectAddOnRequestContractRejectReason"
        @JvmStatic
        val sendComplete: String
            get() {
                return this.sendCompleteKey
            }
        private var sendCompleteKey: String = "RejectAddOnRequestContract.SendComplete"
    }


    interface RejectAddOnRequestActions : BaseActionsView {

        /**
         * Called when the user confirms the rejection; the presenter then asks the view for the
         * reason.
         */
        fun onRejectConfirmed()

        fun onCancelClicked()

    }

    /**
     * The view supplies the reason text and carries out either the rejection with that reason or
     * approveReject.
     */
    interface RejectAddOnRequestView : BasePresenterView<RejectAddOnRequestActions> {

        fun getRejectReason(): String
        fun rejectWithReason(s: String)
        fun approveReject()

    }
}
