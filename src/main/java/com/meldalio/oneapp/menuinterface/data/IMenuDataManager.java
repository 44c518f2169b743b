package com.meldalio.oneapp.menuinterface.data;

/**
 * The menu's state: whether the bills entry of the menu and the bills widget are visible, and the
 * profile updates that the menu's profile header follows.
 */
public interface IMenuDataManager {

    boolean getBillingMenuVisibilitySync();

    boolean getBillingWidgetVisibilitySync();

    void refreshBillingMenuVisibility(boolean visible);

    void refreshBillingWidgetVisibility(boolean visible);

    void emitSuccessfulUpdateFromManageProfile(boolean updated);
}
