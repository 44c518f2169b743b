/*
 * Full-screen dialog with optional header, content text and up to two buttons, set up through
 * chainable setters that work before or after creation. Each setter stores its value in a field
 * and also applies it to the bound view when one exists; onCreate binds the views and replays the
 * stored values. Buttons are picked by type, 1 for positive and 2 for negative, and clicks go
 * through handleButtonClick.
 */
package com.meldalio.oneapp.core.widgets.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.CoreWidgetInjector;
import app.core.ServiceLocator;
import javax.inject.Inject;
import app.core.LanguageService;

public class AppDialog extends Dialog {

    @Inject
    public LanguageService mLanguageService;

    @BindView
    TextView mHeaderText;

    @BindView
    TextView mContentText;

    @BindView
    AppButton mPositiveButton;

    @BindView
    AppButton mNegativeButton;

    @BindView
    ViewGroup mContentContainer;

    @BindView
    ViewGroup mProgressBarContainer;

    private CharSequence headerText;
    private CharSequence contentText;
    private CharSequence contentDescription;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public boolean dismissOnClick = true;

    /**
     * Back presses are ignored unless this is true; setLoading overwrites it.
     */
    public boolean cancelableOnBack = false;

    public AppDialog(Context context) {
        super(context);
        ((CoreWidgetInjector) ServiceLocator.getComponent()).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // requestFeature must come before setContentView below, since the window rejects feature
        // requests once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getContext();
        window.setBackgroundDrawable(new ColorDrawable(0xCC272D37));

        setContentView(R.layout.dialog_app_default);
        ButterKnife.bind(this);

        // Replays values set before creation, when every view field was still null.
        setHeaderText(headerText);
        setContentText(contentText);
        if (mContentContainer != null) {
            mContentContainer.setContentDescription(contentDescription);
        }
        // Button types: 1 = positive, 2 = negative
        setButtonText(2, negativeText);
        setButtonListener(2, negativeListener);
        setButtonText(1, positiveText);
        setButtonListener(1, positiveListener);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onBackPressed() {
        if (cancelableOnBack) {
            super.onBackPressed();
        }
    }

    public final AppDialog setHeaderText(CharSequence headerText) {
        this.headerText = headerText;

        // Null until onCreate binds it; a null header hides the view instead of leaving it empty.
        if (mHeaderText != null) {
            mHeaderText.setVisibility(headerText != null ? View.VISIBLE : View.GONE);
            mHeaderText.setText(headerText);
        }

        return this;
    }

    public final AppDialog setContentText(CharSequence contentText) {
        this.contentText = contentText;

        if (mContentText != null) {
            mContentText.setVisibility(contentText != null ? View.VISIBLE : View.GONE);
            mContentText.setText(contentText);
        }

        return this;
    }

    /**
     * Stores the text for replay and, once bound, hides the button for null text, so
     * setButtonText(2, null) makes the negative button GONE. Any type other than 1 or 2 throws
     * IllegalArgumentException.
     */
    public final AppDialog setButtonText(int buttonType, CharSequence text) {
        AppButton button;
        if (buttonType == 1) {
            this.positiveText = text;
            button = mPositiveButton;
        } else if (buttonType == 2) {
            this.negativeText = text;
            button = mNegativeButton;
        } else {
            throw new IllegalArgumentException("Unknown button type: " + buttonType);
        }

        if (button != null) {
            button.setVisibility(text != null ? View.VISIBLE : View.GONE);
            button.setText(text);
        }

        return this;
    }

    /**
     * With no stored text, the text defaults to the translated confirm or cancel label; for
     * example setButtonListener(2, l) before show stores the cancel label, which onCreate then
     * displays.
     */
    public final AppDialog setButtonListener(int buttonType, View.OnClickListener listener) {
        AppButton button;

        if (buttonType == 1) {
            if (positiveText == null) {
                positiveText = mLanguageService.getString(app.core.R.string.core__app_dialog__button_confirm, new Object[0]);
            }

            positiveListener = listener;
            button = mPositiveButton;
        } else if (buttonType == 2) {
            if (negativeText == null) {
                negativeText = mLanguageService.getString(app.core.R.string.core__app_dialog__button_cancel, new Object[0]);
            }

            negativeListener = listener;
            button = mNegativeButton;
        } else {
            throw new IllegalArgumentException("Unknown button type: " + buttonType);
        }

        if (button != null) {
            // setOnClickListener replaces any earlier handler, so a later call swaps the listener
            // instead of adding one.
            button.setOnClickListener(v -> handleButtonClick(this, listener, v));
        }

        return this;
    }

    /**
     * Needs onCreate to have run, as both containers are used without null checks. Loading also
     * blocks back presses; finishing allows them again.
     */
    public final void setLoading(boolean loading) {
        cancelableOnBack = !loading;
        mProgressBarContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        mContentContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Dismisses before the listener runs, so the listener sees a closing dialog; a null listener
     * only dismisses, when dismissOnClick allows it.
     */
    public static void handleButtonClick(AppDialog dialog, View.OnClickListener listener, View b) {
        if (dialog.dismissOnClick) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(b);
        }
    }
}
