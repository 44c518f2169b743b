package com.meldalio.oneapp.core.components.genericerror;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.ContextualHelpSheetFactory;
import app.core.GenericErrorCloseClickListener;
import app.core.GenericErrorContracts;
import app.core.GenericErrorDetailsClickListener;
import app.core.GenericErrorRetryClickListener;
import app.core.R;

/**
 * Base of the generic error screens (major, minor, soft, defaults): a card with title, subtitle,
 * message and hint, a retry button and an optional back button, over a loader. Each screen gives
 * its texts. The error that opened the screen (intent extra BaseErrorActivity.Throwable) is shown
 * on a tap on the message.
 */
public abstract class BaseGenericErrorActivity<T extends GenericErrorContracts.GenericErrorPresenter> extends BaseActivity<T>
        implements GenericErrorContracts.GenericErrorView<T> {

    public static final String EXTRA_THROWABLE = "BaseErrorActivity.Throwable";
    public static final String EXTRA_RETRYABLE = "BaseErrorActivity.Retryable";

    public ContextualHelpSheetFactory mCoreBuilder;

    protected TextView mTitle;
    protected TextView mSubtitle;
    protected TextView mMessage;
    protected TextView mHint;
    protected TextView mDetails;
    protected View mContent;
    protected View mLoader;
    protected AppButton mCardRetryButton;
    protected AppButton mCardBackButton;
    protected AppButton mCloseButton;

    public abstract CharSequence getTitleText();

    public abstract CharSequence getMessageText();

    public abstract CharSequence getSubtitleText();

    public abstract CharSequence getButtonText();

    public abstract CharSequence getHintText();

    @Override
    public void setView() {
        setContentView(R.layout.activity_generic_error);
        mTitle = findViewById(R.id.error_title);
        mSubtitle = findViewById(R.id.error_subtitle);
        mMessage = findViewById(R.id.error_message);
        mHint = findViewById(R.id.error_hint);
        mDetails = findViewById(R.id.error_details);
        mContent = findViewById(R.id.error_content);
        mLoader = findViewById(R.id.loader);
        mCardRetryButton = findViewById(R.id.card_retry_button);
        mCardBackButton = findViewById(R.id.back_button);
        mCloseButton = findViewById(R.id.close_button);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(getTitleText());
        mSubtitle.setText(getSubtitleText());
        mMessage.setText(getMessageText());
        mHint.setText(getHintText());
        mCardRetryButton.setText(getButtonText());
        mCardRetryButton.setOnClickListener(new GenericErrorRetryClickListener(this));
        mCloseButton.setOnClickListener(new GenericErrorCloseClickListener(this));
        Throwable error = (Throwable) getIntent().getSerializableExtra(EXTRA_THROWABLE);
        if (error != null) {
            mMessage.setOnClickListener(new GenericErrorDetailsClickListener(this, error));
        }
    }

    /**
     * The retry button shows unless the screen was opened as not retryable.
     */
    protected void setupRetry() {
        boolean retryable = getIntent().getBooleanExtra(EXTRA_RETRYABLE, true);
        mCardRetryButton.setVisibility(retryable ? View.VISIBLE : View.GONE);
    }

    @Override
    public Class getActivityClass() {
        return getClass();
    }

    /**
     * 1 shows the error, 2 shows the loader while the retry runs.
     */
    @Override
    public void setState(int state) {
        setLoadingVisible(state == 2);
        setContentVisible(state != 2);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        mLoader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setContentVisible(boolean visible) {
        mContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Invoked by the retry button's click listener.
    public static void onRetryClick(BaseGenericErrorActivity activity, View view) {
        ((GenericErrorContracts.GenericErrorPresenter) activity.mPresenter).onRetry();
    }

    // Invoked by the close button's click listener.
    public static void onCloseClick(BaseGenericErrorActivity activity) {
        activity.finish();
    }

    // Invoked by the message's click listener: shows the error that opened the screen.
    public static void showErrorDetails(BaseGenericErrorActivity activity, Throwable error) {
        activity.mDetails.setText(error.toString());
        activity.mDetails.setVisibility(View.VISIBLE);
    }
}
