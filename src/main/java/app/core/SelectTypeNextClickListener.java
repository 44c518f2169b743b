/*
 * Click listener that keeps one SelectTypeActivity and, on each click, calls the static
 * SelectTypeActivity.onNextClicked with it, ignoring which view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;

public final class SelectTypeNextClickListener implements View.OnClickListener {
    private final SelectTypeActivity activity;

    public SelectTypeNextClickListener(SelectTypeActivity selectTypeActivity) {
        this.activity = selectTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectTypeActivity.onNextClicked(this.activity);
    }
}
