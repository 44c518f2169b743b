/*
 * newInstance keeps the url in the fragment's arguments, where it outlives re-creation, and
 * onCreateView builds a new WebView with JavaScript on that loads it; each view creation loads the
 * page afresh.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * Shows a web shop page in a web view; links of the shop stay in it.
 */
public class EShopWebFragment extends Fragment {

    static final String ARG_URL = "url";

    public static EShopWebFragment newInstance(String url) {
        EShopWebFragment fragment = new EShopWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // requireArguments throws when no arguments were set, so the fragment has to be made with
        // newInstance.
        webView.loadUrl(requireArguments().getString(ARG_URL));
        return webView;
    }
}
