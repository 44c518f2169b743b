/*
 * Runnable that, when run, calls the activity's static refresh method on the activity captured at
 * construction, so a refresh can be posted or scheduled.
 */
package app.core;

import com.meldalio.oneapp.core.components.webview.AppWebViewActivity;

public final class AppWebViewRunnable implements Runnable {
    private final AppWebViewActivity activity;

    public AppWebViewRunnable(AppWebViewActivity appWebViewActivity) {
        this.activity = appWebViewActivity;
    }

    @Override
    public final void run() {
        AppWebViewActivity.refresh(this.activity);
    }
}
