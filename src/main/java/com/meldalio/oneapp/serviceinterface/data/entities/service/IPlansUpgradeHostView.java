package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * The screen that holds a plans upgrade card.
 */
public interface IPlansUpgradeHostView {

    void showLoading(boolean apply);
}
