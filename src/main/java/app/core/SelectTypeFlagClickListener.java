/*
 * Click listener that passes its SelectTypeActivity and the shared AtomicBoolean to the static
 * SelectTypeActivity.onFlagClicked on each click. The flag is held by reference, so any change
 * made there is visible to every other holder of that instance.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SelectTypeFlagClickListener implements View.OnClickListener {
    private final SelectTypeActivity activity;
    private final AtomicBoolean flag;

    public SelectTypeFlagClickListener(SelectTypeActivity selectTypeActivity, AtomicBoolean atomicBoolean) {
        this.activity = selectTypeActivity;
        this.flag = atomicBoolean;
    }

    @Override
    public final void onClick(View view) {
        SelectTypeActivity.onFlagClicked(this.activity, this.flag);
    }
}
