/*
 * Click listener that forwards every click to the activity's static onServiceMethodClicked,
 * passing the activity it was built with; the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;

public final class ConnectServiceMethodClickListener implements View.OnClickListener {
    private final ConnectServiceLoginMethodSelectorActivity activity;

    public ConnectServiceMethodClickListener(ConnectServiceLoginMethodSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConnectServiceLoginMethodSelectorActivity.onServiceMethodClicked(this.activity);
    }
}
