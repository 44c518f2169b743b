package app.core;

import android.view.View;

/**
 * Hears a tap on a link inside formatted text: the tapped view, the link's target and the link's
 * text. Callers implement it under one of four method names; HtmlFormatter calls all four, and
 * the ones a listener does not override do nothing.
 */
public interface InfoCardListener {

    default void onLinkClick(View view, String url, String text) {
    }

    default void onLinkClicked(View view, String url, String text) {
    }

    default void onInfoLinkClicked(View view, String url, String text) {
    }

    default void onUrlClicked(View view, String url, String text) {
    }
}
