/*
 * On click, hands the clicked view to the dialog's static onButtonClicked handler, along with the
 * dialog and the wrapped listener captured at construction. The wrapped listener is passed along,
 * not called here.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog;

public final class ManualPermissionsClickListener implements View.OnClickListener {
    private final ManualPermissionsDialog dialog;
    private final View.OnClickListener listener;

    public ManualPermissionsClickListener(ManualPermissionsDialog manualPermissionsDialog, View.OnClickListener onClickListener) {
        this.dialog = manualPermissionsDialog;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        ManualPermissionsDialog.onButtonClicked(this.dialog, this.listener, view);
    }
}
