package com.meldalio.oneapp.core.widgets.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A message bar at the foot of a screen, with an optional action. The screens set its duration
 * (Material's values: 0 long, -1 short, -2 until dismissed) on the bar itself and show it.
 */
public class AppSnackbar {

    /** The bar: its settings, shown as a Material Snackbar. */
    public final Bar mSnackbar;
    public final Bar snackbarConfig;

    public AppSnackbar(View view, CharSequence text) {
        mSnackbar = new Bar(view, text);
        snackbarConfig = mSnackbar;
    }

    public Bar getSnackbar() {
        return mSnackbar;
    }

    public Bar getInnerSnackbar() {
        return mSnackbar;
    }

    public void setDuration(int duration) {
        mSnackbar.duration = duration;
    }

    public void setAction(int textId, View.OnClickListener listener) {
        mSnackbar.actionText = mSnackbar.view.getContext().getString(textId);
        mSnackbar.action = listener;
    }

    public void show() {
        mSnackbar.show();
    }

    public static final class Bar {
        final View view;
        final CharSequence text;
        CharSequence actionText;
        View.OnClickListener action;
        public int duration = Snackbar.LENGTH_LONG;
        /** The bar last shown, null before. */
        public Snackbar shown;

        Bar(View view, CharSequence text) {
            this.view = view;
            this.text = text;
        }

        public void show() {
            shown = Snackbar.make(view, text == null ? "" : text, duration);
            if (action != null) {
                shown.setAction(actionText, action);
            }
            shown.show();
        }
    }
}
