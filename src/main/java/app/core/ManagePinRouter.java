/*
 * Maps a ScreenLockMode to a Fragment by delegating to the createFragment method of the builder
 * returned by BaseRouter's getScreenLockBuilder.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class ManagePinRouter extends BaseRouter implements ManagePinContract.Router {

    public ManagePinRouter(Context context) {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Fragment createFragment(ScreenLockTypes.ScreenLockMode actionType) {
        return getScreenLockBuilder().createFragment(actionType);
    }
}
