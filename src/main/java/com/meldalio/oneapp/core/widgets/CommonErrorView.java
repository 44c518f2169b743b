package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The common error box of cards and pages: a title, a message and a retry button. Its callers set
 * the texts and the retry action in one of several forms (setup, setErrorContent, setErrorDetails,
 * setAction).
 */
public class CommonErrorView extends LinearLayout {

    public TextView mTitle;
    public TextView mMessage;
    public AppButton mRetryBtn;
    public AppButton mNegativeBtn;

    public CommonErrorView(Context context) {
        super(context);
        init(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTitle = new TextView(context);
        mMessage = new TextView(context);
        mRetryBtn = new AppButton(context);
        mRetryBtn.setText(app.core.R.string.core__common_error__button_retry);
        mNegativeBtn = new AppButton(context);
        mNegativeBtn.setVisibility(GONE);
        addView(mTitle);
        addView(mMessage);
        addView(mNegativeBtn);
        addView(mRetryBtn);
    }

    /** Title, message and the retry action (the button keeps its text, "Retry" unless set). */
    public void setErrorContent(CharSequence title, CharSequence message, View.OnClickListener retry) {
        mTitle.setText(title);
        mTitle.setVisibility(VISIBLE);
        mMessage.setText(message);
        mRetryBtn.setOnClickListener(retry);
    }

    /** Title, message and a retry action that needs no view. */
    public void setup(CharSequence title, CharSequence message, Runnable retry) {
        setErrorContent(title, message, v -> retry.run());
    }

    /** Message, the retry button's text and its action. */
    public void setup(CharSequence message, CharSequence buttonText, View.OnClickListener retry) {
        setErrorDetails(message, buttonText, retry);
    }

    /** Message, the retry button's text and its action. */
    public void setErrorDetails(CharSequence message, CharSequence buttonText, View.OnClickListener retry) {
        mTitle.setVisibility(GONE);
        mMessage.setText(message);
        mRetryBtn.setText(buttonText);
        mRetryBtn.setOnClickListener(retry);
    }

    /** A second (dismissing) button's text beside the retry button's text and action. */
    public void setAction(CharSequence negative, CharSequence positive, Runnable retry) {
        mNegativeBtn.setText(negative);
        mNegativeBtn.setVisibility(negative == null ? GONE : VISIBLE);
        mNegativeBtn.setOnClickListener(v -> setVisibility(GONE));
        mRetryBtn.setText(positive);
        mRetryBtn.setOnClickListener(v -> retry.run());
    }

    /** Message, the retry button's text and its action. */
    public void setErrorMessage(CharSequence message, CharSequence buttonText, View.OnClickListener retry) {
        setErrorDetails(message, buttonText, retry);
    }

    public void setErrorMessage(CharSequence message) {
        mMessage.setText(message);
    }
}
