package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Setting texts on text views, with the views shown or hidden by whether there is a text.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static boolean hasText(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Labels the screen's submit button (the view with the id submit_button); a screen without
     * one is left as it is.
     */
    public static void setButtonLabel(android.app.Activity activity, CharSequence label) {
        View button = activity.findViewById(R.id.submit_button);
        if (button instanceof com.meldalio.oneapp.core.widgets.AppButton) {
            ((com.meldalio.oneapp.core.widgets.AppButton) button).setLabel(label);
        } else if (button instanceof TextView) {
            ((TextView) button).setText(label);
        }
    }

    /**
     * Sets the text when the view exists; a null view is skipped.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * An empty text hides the view, a text shows it.
     */
    public static void setTextOrHide(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(hasText(text) ? View.VISIBLE : View.GONE);
    }

    /**
     * A null text clears the view.
     */
    public static void setTextOrEmpty(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text != null ? text : "");
        }
    }

    public static void showText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Whether the text is a web address (http, https or a bare host with a path). */
    public static boolean isWebUrl(String text) {
        return text != null && android.util.Patterns.WEB_URL.matcher(text).matches();
    }
}
