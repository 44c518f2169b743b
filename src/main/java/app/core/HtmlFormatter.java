package app.core;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Turns HTML text into styled text, and makes its links call an InfoCardListener (or just take a
 * colour) instead of opening a browser.
 */
public final class HtmlFormatter {

    /** The listener type under the name most callers use. */
    public interface InfoCardListener extends app.core.InfoCardListener {
    }

    private HtmlFormatter() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned format(CharSequence text) {
        return format(text, (app.core.InfoCardListener) null, false, 0);
    }

    public static Spanned format(CharSequence text, app.core.InfoCardListener listener) {
        return format(text, listener, false, 0);
    }

    /** A String is read as HTML; styled text is kept as it is. Its links then go to the listener. */
    public static Spanned format(CharSequence text, app.core.InfoCardListener listener, boolean underline, int linkColor) {
        return linkify(toSpanned(text, null), listener, underline, linkColor);
    }

    /** HTML with images drawn by the getter; links keep their URL and take the colour. */
    public static Spanned format(CharSequence text, Html.ImageGetter imageGetter, boolean underline, int linkColor) {
        return linkify(toSpanned(text, imageGetter), null, underline, linkColor);
    }

    /**
     * Replaces every URL span of the text by one that draws in linkColor (0 keeps the text's
     * colour), underlined only if underline is set, and hands a tap to the listener (or, with no
     * listener, opens the URL as the plain span does).
     */
    public static Spanned linkify(CharSequence text, app.core.InfoCardListener listener, boolean underline, int linkColor) {
        SpannableStringBuilder out = new SpannableStringBuilder(text == null ? "" : text);
        for (URLSpan span : out.getSpans(0, out.length(), URLSpan.class)) {
            int start = out.getSpanStart(span);
            int end = out.getSpanEnd(span);
            int flags = out.getSpanFlags(span);
            String label = out.subSequence(start, end).toString();
            out.removeSpan(span);
            out.setSpan(new LinkSpan(span.getURL(), label, listener, underline, linkColor), start, end, flags);
        }
        return out;
    }

    private static Spanned toSpanned(CharSequence text, Html.ImageGetter imageGetter) {
        if (text instanceof Spanned) {
            return (Spanned) text;
        }
        String html = text == null ? "" : text.toString();
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
    }

    private static final class LinkSpan extends URLSpan {
        private final String label;
        private final app.core.InfoCardListener listener;
        private final boolean underline;
        private final int linkColor;

        LinkSpan(String url, String label, app.core.InfoCardListener listener, boolean underline, int linkColor) {
            super(url);
            this.label = label;
            this.listener = listener;
            this.underline = underline;
            this.linkColor = linkColor;
        }

        @Override
        public void onClick(View widget) {
            if (listener == null) {
                super.onClick(widget);
                return;
            }
            listener.onLinkClick(widget, getURL(), label);
            listener.onLinkClicked(widget, getURL(), label);
            listener.onInfoLinkClicked(widget, getURL(), label);
            listener.onUrlClicked(widget, getURL(), label);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (linkColor != 0) {
                ds.setColor(linkColor);
            }
            ds.setUnderlineText(underline);
        }
    }
}
