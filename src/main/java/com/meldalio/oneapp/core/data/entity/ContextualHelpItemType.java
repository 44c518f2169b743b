package com.meldalio.oneapp.core.data.entity;

/** The places of the app that offer contextual help. */
public enum ContextualHelpItemType {
    CREDIT_BALANCE,
    INBOX,
    RECURRING_TOPUPS
}
