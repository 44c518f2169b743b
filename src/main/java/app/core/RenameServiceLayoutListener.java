/*
 * Global layout listener that calls RenameServiceFragment.onContainerLayoutChanged with its
 * fragment each time the observed view tree lays out. It stays registered until it is removed from
 * the ViewTreeObserver, so it can fire many times.
 */
package app.core;

import android.view.ViewTreeObserver;

import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment;

public final class RenameServiceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final RenameServiceFragment fragment;

    public RenameServiceLayoutListener(RenameServiceFragment renameServiceFragment) {
        this.fragment = renameServiceFragment;
    }

    @Override
    public void onGlobalLayout() {
        RenameServiceFragment.onContainerLayoutChanged(fragment);
    }
}
