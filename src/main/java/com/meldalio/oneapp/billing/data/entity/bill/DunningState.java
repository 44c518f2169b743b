package com.meldalio.oneapp.billing.data.entity.bill;

import app.core.EnumLabel;

/**
 * Bill only stores and returns this value. Each constant's text is its EnumLabel value, not its
 * name.
 */
public enum DunningState {
    @EnumLabel(value = "paymentSlip") PAYMENT_SLIP,
    @EnumLabel(value = "paySoon") PAY_SOON,
    @EnumLabel(value = "payUrgently") PAY_URGENTLY,
    @EnumLabel(value = "serviceSuspended") SERVICE_SUSPENDED
}
