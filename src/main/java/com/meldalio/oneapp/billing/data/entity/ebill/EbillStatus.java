package com.meldalio.oneapp.billing.data.entity.ebill;

/** Whether the e-bill of a billing account is active. */
public enum EbillStatus {
    ACTIVE, INACTIVE, PENDING
}
