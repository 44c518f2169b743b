package com.meldalio.oneapp.serviceinterface.data.entities.service;

import app.core.UpgradeCardValue;

/**
 * The card of the plans upgrade screen: the form for one service's upgrade, which checks its own
 * input, hands back the values entered, and reports whether its submit button may be enabled.
 */
public interface IPlansUpgradeCard {

    /**
     * True when the card's input is complete; false makes the screen show the form's errors.
     */
    boolean validate();

    UpgradeCardValue getValue();

    void setHostView(IPlansUpgradeHostView hostView);

    void setOnSubmitBtnEnabledStateChangeListener(OnSubmitBtnEnabledStateChangeListener listener);

    /**
     * Told each time the card's submit button turns enabled or disabled.
     */
    interface OnSubmitBtnEnabledStateChangeListener {
        void onEnabledStateChange(Boolean enabled);
    }
}
