package com.meldalio.oneapp.serviceinterface.cms;

/** Whether the tariff change asks for the terms and conditions. */
public interface ITariffTermsAndCondition {
    boolean isEnableTermsAndConditionCheck();
}
