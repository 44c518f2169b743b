/*
 * Fills the web chat fragment's two progress bars, toolbar and web view from its view tree by id.
 * On unbind it drops the target and clears the web view field. The web view lookup is optional, so
 * a layout without it leaves that field null instead of failing. The other three lookups are
 * required and throw when their view is missing.
 */
package com.meldalio.oneapp.livechat.components.webchat;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

import app.core.R;

/**
 * Binds the web chat's views (WebChatFragment's @BindView ids) when ButterKnife binds the fragment.
 */
public class WebChatFragment_ViewBinding implements Unbinder {
    private WebChatFragment target;

    public WebChatFragment_ViewBinding(WebChatFragment target, View source) {
        this.target = target;
        target.mProgressBar = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        // Null when the layout has no view with this id.
        target.mWebView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mBottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottomSheetToolbar, "field 'mBottomSheetToolbar'", AppFullBottomSheetToolbar.class);
        target.mFullProgressBar = Utils.findRequiredViewAsType(source, R.id.fullProgressBar, "field 'mFullProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the web view field can still be cleared after the binding's
        // own reference is nulled.
        WebChatFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only the web view field is cleared; the progress bars and toolbar keep their references.
        target.mWebView = null;
    }
}
