package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

/** A seamless connectivity widget as its screen drives it: enabled or dimmed, and the feature's status. */
public interface ScreenContract {
    void setContainerEnabled(boolean enabled);

    void setStatus(ISeamlessConnectivity.Status status);
}
