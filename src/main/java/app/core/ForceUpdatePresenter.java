package app.core;

import com.meldalio.oneapp.launcher.components.appblock.forceupdate.ForceUpdateActivity;

/**
 * The part of the component that wires the force update screen.
 */
public interface ForceUpdatePresenter {

    void attachView(ForceUpdateActivity activity);
}
