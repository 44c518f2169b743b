/*
 * Runnable that calls RenameServiceFragment.focusNameInput with its fragment when run, so focusing
 * can be posted to happen later, for example on a view's queue.
 */
package app.core;

import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment;

public final class RenameServiceRunnable implements Runnable {

    private final RenameServiceFragment fragment;

    public RenameServiceRunnable(RenameServiceFragment renameServiceFragment) {
        this.fragment = renameServiceFragment;
    }

    @Override
    public void run() {
        RenameServiceFragment.focusNameInput(fragment);
    }
}
