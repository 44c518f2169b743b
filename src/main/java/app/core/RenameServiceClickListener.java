package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment;

/**
 * Resets the new name on click (the reset button). The view argument is unused, so one listener can serve several
 * views.
 */
public final class RenameServiceClickListener implements View.OnClickListener {

    private final RenameServiceFragment fragment;

    public RenameServiceClickListener(RenameServiceFragment renameServiceFragment) {
        this.fragment = renameServiceFragment;
    }

    @Override
    public void onClick(View view) {
        RenameServiceFragment.onResetButtonClicked(fragment);
    }
}
