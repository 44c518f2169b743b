/*
 * Click listener holding one SelectTypeActivity that calls the static
 * SelectTypeActivity.onSecondClicked with it on every click; the clicked view is not consulted.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;

public final class SelectTypeSecondClickListener implements View.OnClickListener {
    private final SelectTypeActivity activity;

    public SelectTypeSecondClickListener(SelectTypeActivity selectTypeActivity) {
        this.activity = selectTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectTypeActivity.onSecondClicked(this.activity);
    }
}
