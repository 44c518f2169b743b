package com.meldalio.oneapp.billing.data.entity.bill;

import app.core.EnumLabel;

/**
 * Each state's text is its EnumLabel value, not the constant name. Bill treats every state except
 * settled and inProcessing as unpaid.
 */
public enum BillStates {
    @EnumLabel(value = "sent") STATE_SENT,
    @EnumLabel(value = "partiallyPaid") STATE_PARTIALLY,
    @EnumLabel(value = "settled") STATE_SETTLED,
    @EnumLabel(value = "inProcessing") STATE_IN_PROCESSING
}
