/*
 * View click listener that holds one SelectTypeActivity and forwards each click to the static
 * SelectTypeActivity.onBackClicked with that activity; the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;

public final class SelectTypeBackClickListener implements View.OnClickListener {
    private final SelectTypeActivity activity;

    public SelectTypeBackClickListener(SelectTypeActivity selectTypeActivity) {
        this.activity = selectTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectTypeActivity.onBackClicked(this.activity);
    }
}
