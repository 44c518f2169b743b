/*
 * Dismiss listener that calls SlaveSimCardInfoFragment.onDismissed for the fragment it holds when
 * the dialog closes.
 */
package app.core;

import android.content.DialogInterface;

import com.meldalio.oneapp.service.components.manageservice.components.slaveSim.slaveSimCardInfo.SlaveSimCardInfoFragment;

public final class SlaveSimCardInfoDismissListener implements DialogInterface.OnDismissListener {
    private final SlaveSimCardInfoFragment fragment;

    public SlaveSimCardInfoDismissListener(SlaveSimCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The DialogInterface argument is not used; only the held fragment matters.
        SlaveSimCardInfoFragment.onDismissed(fragment);
    }
}
