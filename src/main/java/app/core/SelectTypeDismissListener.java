/*
 * Dialog dismiss listener that forwards each dismissal to the static
 * SelectTypeActivity.onDismissed, passing the activity and AtomicBoolean given at construction.
 * The flag is kept by reference, so that callback reads and changes the same instance its creator
 * holds.
 */
package app.core;

import android.content.DialogInterface;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SelectTypeDismissListener implements DialogInterface.OnDismissListener {
    private final SelectTypeActivity activity;
    private final AtomicBoolean flag;

    public SelectTypeDismissListener(SelectTypeActivity selectTypeActivity, AtomicBoolean atomicBoolean) {
        this.activity = selectTypeActivity;
        this.flag = atomicBoolean;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SelectTypeActivity.onDismissed(this.activity, this.flag);
    }
}
