/*
 * Forwards web view download requests to the activity's static download method, passing the URL
 * (first argument) and the MIME type (fourth argument) from DownloadListener's callback.
 */
package app.core;

import android.webkit.DownloadListener;

import com.meldalio.oneapp.core.components.webview.AppWebViewActivity;

public final class AppWebViewDownloadListener implements DownloadListener {
    private final AppWebViewActivity activity;

    public AppWebViewDownloadListener(AppWebViewActivity appWebViewActivity) {
        this.activity = appWebViewActivity;
    }

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        // The user agent, content disposition and content length are dropped here.
        AppWebViewActivity.startDownload(this.activity, str, str4);
    }
}
