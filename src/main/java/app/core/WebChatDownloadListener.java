package app.core;

import android.webkit.DownloadListener;

import com.meldalio.oneapp.livechat.components.webchat.WebChatFragment;

/**
 * As a WebView DownloadListener, it passes only the URL and MIME type of each download to
 * WebChatFragment.forwardToPresenter. The user agent, content disposition and content length are
 * dropped.
 */
public final class WebChatDownloadListener implements DownloadListener {
    private final WebChatFragment fragment;

    public WebChatDownloadListener(WebChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        WebChatFragment.forwardToPresenter(this.fragment, url, mimeType);
    }
}
