/*
 * Maps each dunning state to the resources used to draw its notice: chip background, background
 * colour, description and chip strings, and chip text colour. The four constants use two looks.
 * PAYMENT_SLIP and PAY_SOON share the normal resources, while PAY_URGENTLY and SERVICE_SUSPENDED
 * share the urgent ones. Within each look, the constants differ only in their strings.
 */
package com.meldalio.oneapp.billing.data.entity.bill

import app.core.R

enum class DunningUIState(
        val chipBackgroundResource: Int,
        val backgroundColor: Int,
        val notificationDescriptionResId: Int,
        val chipTextResId: Int,
        val chipTextColor: Int
) {
    PAYMENT_SLIP(
            R.drawable.chipBackgroundNormal,
            R.color.backgroundColorNormal,
            R.string.paymentSlipDescription,
            R.string.paymentSlipChip,
            R.color.chipTextColorNormal
    ) {
        override val backgroundDrawable: Int
            get() = R.drawable.backgroundNormal
    },
    PAY_SOON(
            R.drawable.chipBackgroundNormal,
            R.color.backgroundColorNormal,
            R.string.paySoonDescription,
            R.string.paySoonChip,
            R.color.chipTextColorNormal
    ) {
        override val backgroundDrawable: Int
            get() = R.drawable.backgroundNormal
    },
    PAY_URGENTLY(
            R.drawable.chipBackgroundUrgent,
            R.color.backgroundColorUrgent,
            R.string.payUrgentlyDescription,
            R.string.payUrgentlyChip,
            R.color.chipTextColorUrgent

    ) {
        override val backgroundDrawable: Int
            get() = R.drawable.backgroundUrgent
    },
    SERVICE_SUSPENDED(
            R.drawable.chipBackgroundUrgent,
            R.color.backgroundColorUrgent,
            R.string.serviceSuspendedDescription,
            R.string.serviceSuspendedChip,
            R.color.chipTextColorUrgent

    ) {
        override val backgroundDrawable: Int
            get() = R.drawable.backgroundUrgent
    };

    /**
     * Each constant supplies this drawable in its own body rather than through the constructor,
     * and its choice of normal or urgent matches its colours.
     */
    abstract val backgroundDrawable: Int

    companion object {
        /**
         * Converts a DunningState to the constant with the same name. The when has no else branch,
         * so it must stay exhaustive, and a new DunningState value needs a branch here for this to
         * compile.
         */
        fun map(state: DunningState): DunningUIState {
            return when (state) {
                DunningState.PAYMENT_SLIP -> PAYMENT_SLIP
                DunningState.PAY_SOON -> PAY_SOON
                DunningState.PAY_URGENTLY -> PAY_URGENTLY
                DunningState.SERVICE_SUSPENDED -> SERVICE_SUSPENDED
            }
        }
    }


}
