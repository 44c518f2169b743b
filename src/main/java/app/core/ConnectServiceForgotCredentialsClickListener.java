/*
 * Forwards a click on the forgot-credentials button to the static handler of the connect-service
 * login activity given at construction.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity;

/** The connect-service login's forgot-credentials button. */
public final class ConnectServiceForgotCredentialsClickListener implements View.OnClickListener {
    /**
     * Holds its activity for as long as the listener lives.
     */
    private final ConnectServiceLoginActivity activity;

    public ConnectServiceForgotCredentialsClickListener(ConnectServiceLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConnectServiceLoginActivity.onForgotCredentialsClicked(this.activity);
    }
}
