package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

/**
 * A part of the seamless connectivity screen as the screen drives it: enabled or dimmed, and the
 * feature's status (a card takes them as such, a card's tab as its view's update and a status change).
 */
public interface ScreenContract {
    default void setContainerEnabled(boolean enabled) {
        updateView(enabled);
    }

    default void setStatus(ISeamlessConnectivity.Status status) {
        onStatusChanged(status);
    }

    default void updateView(boolean enabled) {
    }

    default void onStatusChanged(ISeamlessConnectivity.Status status) {
    }
}
