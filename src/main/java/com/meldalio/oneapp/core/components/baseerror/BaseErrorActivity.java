package com.meldalio.oneapp.core.components.baseerror;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.ContextualHelpSheetFactory;
import app.core.LanguageService;
import app.core.MvpContract;
import app.core.R;

/**
 * Base of the feedback error screens: a title, a subtitle, two message lines, a retry and a back
 * button over a loader. Screens give their texts through the get…Text methods; the screen that
 * opened this one is named by the intent extra BaseErrorActivity.BackButtonCallbackIdentifier.
 */
public abstract class BaseErrorActivity<P extends MvpContract.ContractPresenter> extends BaseActivity<P>
        implements MvpContract.ContractView<P> {

    public static final String EXTRA_CALLBACK_IDENTIFIER = "BaseErrorActivity.BackButtonCallbackIdentifier";

    public ContextualHelpSheetFactory mCoreBuilder;

    protected TextView mTitle;
    protected TextView mSubtitle;
    protected TextView mMessage1;
    protected TextView mMessage2;
    protected AppButton mRetryButton;
    public AppButton mBackButton;
    protected View mContent;
    protected View mLoader;

    /**
     * Key of the callback that the opening screen registered for the back button, if any.
     */
    public String callbackKey;

    @Override
    public void setView() {
        setContentView(R.layout.activity_base_error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackKey = getIntent().getStringExtra(EXTRA_CALLBACK_IDENTIFIER);
        mContent = findViewById(R.id.error_content);
        mLoader = findViewById(R.id.loader);
        setText(mTitle, getTitleText(mLanguageService));
        setText(mSubtitle, getSubtitleText(mLanguageService));
        setText(mMessage1, getMessageText(mLanguageService));
        if (mRetryButton != null) {
            mRetryButton.setText(getButtonText(mLanguageService));
            mRetryButton.setOnClickListener(v -> mPresenter.onRetry());
        }
    }

    private static void setText(TextView view, CharSequence text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    public CharSequence getTitleText(LanguageService languageService) {
        return null;
    }

    public CharSequence getSubtitleText(LanguageService languageService) {
        return null;
    }

    public CharSequence getMessageText(LanguageService languageService) {
        return null;
    }

    public CharSequence getButtonText(LanguageService languageService) {
        return null;
    }

    @Override
    public String getHost() {
        return callbackKey;
    }

    /**
     * 1 shows the error, 2 shows the loader while the retry runs.
     */
    @Override
    public void setState(int state) {
        if (mLoader != null) {
            mLoader.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        }
        if (mContent != null) {
            mContent.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows the error's message in the first message line.
     */
    public void onError(String title, Throwable cause, String message) {
        setState(1);
        setText(mMessage1, message);
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }
}
