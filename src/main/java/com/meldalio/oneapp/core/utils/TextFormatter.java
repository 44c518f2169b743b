package com.meldalio.oneapp.core.utils;

import android.text.Html;

/**
 * Texts of the CMS and the backend that carry simple HTML markup, made displayable.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static CharSequence format(String text) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
