/*
 * Error screen shown after a failed payment, which adapts its buttons and texts to whether the
 * payment was 3-D Secure, Google or EPS, as flagged by boolean intent extras. setView loads the
 * layout and looks up the four views that onCreate and the message setters later use, and
 * initPresenter injects fields and creates the presenter. When any of the three flags is set, the
 * second message and startIntent navigation are suppressed. returnToOverview runs the back action
 * in a fixed order: an optional analytics event, an optional registered callback, then the
 * presenter's back handling.
 */
package com.meldalio.oneapp.payment.components.paymentfeedbackerror;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.ErrorCallbackRegistry;
import app.core.IPaymentBuilder;
import app.core.LanguageService;
import app.core.PaymentBuilder;
import app.core.PaymentFeedbackErrorContract;
import app.core.PaymentViewVisitor;
import app.core.PaymentScreenResources;
import app.core.ReturnToOverviewClickListener;
import app.core.ServiceLocator;

import javax.inject.Inject;

public class PaymentFeedbackErrorActivity
        extends BaseErrorActivity<PaymentFeedbackErrorContract.Presenter>
        implements PaymentFeedbackErrorContract.View {

    /**
     * Each key is prefixed with the class name to keep it distinct from extras other screens put
     * on an intent.
     */
    public static final String THREE_DS_PAYMENT_EXTRA = PaymentFeedbackErrorActivity.class.getName() + ".3ds.payment";
    /**
     * Read only when the 3-D Secure or Google flag is set; it picks the 3-D Secure back label over
     * the default one.
     */
    public static final String THREE_DS_SHOULD_ONE_STEP_BACK_EXTRA = PaymentFeedbackErrorActivity.class.getName() + ".3ds.payment.shouldOneStepBack";
    public static final String GOOGLE_PAYMENT_EXTRA = PaymentFeedbackErrorActivity.class.getName() + ".google.payment";
    public static final String GOOGLE_PAYMENT_MESSAGE_EXTRA = PaymentFeedbackErrorActivity.class.getName() + ".google.payment.message";
    public static final String EPS_PAYMENT_EXTRA = PaymentFeedbackErrorActivity.class.getName() + ".eps.payment";
    public static final String EPS_PAYMENT_MESSAGE_EXTRA = PaymentFeedbackErrorActivity.class.getName() + ".eps.payment.message";

    @Inject
    public IPaymentBuilder mPaymentBuilder;

    @Override
    public void setView() {
        setContentView(PaymentScreenResources.Layouts.paymentFeedbackError);

        mMessage1 = (TextView) findViewById(PaymentScreenResources.Ids.message1);
        mMessage2 = (TextView) findViewById(PaymentScreenResources.Ids.message2);
        mRetryButton = (AppButton) findViewById(PaymentScreenResources.Ids.retryButton);
        mBackButton = (AppButton) findViewById(PaymentScreenResources.Ids.backButton);
    }

    @Override
    public void initPresenter() {
        ((PaymentViewVisitor) ServiceLocator.getComponent()).visit(this);
        PaymentBuilder.createPresenter((PaymentFeedbackErrorContract.View) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackButton.setOnClickListener(new ReturnToOverviewClickListener(this));

        // Example: 3-D Secure set and EPS unset takes this branch; with EPS set the else branch
        // runs, even if a 3-D Secure or Google flag is also set.
        if ((getIntent().getBooleanExtra(THREE_DS_PAYMENT_EXTRA, false)
                || getIntent().getBooleanExtra(GOOGLE_PAYMENT_EXTRA, false))
                && !getIntent().getBooleanExtra(EPS_PAYMENT_EXTRA, false)) {

            // The one-step-back variant only changes the label; the default variant also forces
            // the button visible.
            if (getIntent().getBooleanExtra(THREE_DS_SHOULD_ONE_STEP_BACK_EXTRA, false)) {
                mBackButton.setText(mLanguageService.getString(PaymentScreenResources.Strings.backButtonThreeDs));
            } else {
                mBackButton.setText(mLanguageService.getString(PaymentScreenResources.Strings.backButtonDefault));
                mBackButton.setVisibility(View.VISIBLE);
            }

            // Only the 3-D Secure case replaces the first message here; a Google payment keeps
            // what the first message already holds.
            if (getIntent().getBooleanExtra(THREE_DS_PAYMENT_EXTRA, false)) {
                mMessage1.setText(mLanguageService.getString(PaymentScreenResources.Strings.threeDsMessage));
            }
            // Retry is hidden for 3-D Secure and Google payments, leaving only the back button.
            mRetryButton.setVisibility(View.GONE);
        } else {
            mBackButton.setText(mLanguageService.getString(PaymentScreenResources.Strings.backToOverview));
        }
    }

    @Override
    public final CharSequence getTitleText(LanguageService languageService) {
        return mLanguageService.getString(PaymentScreenResources.Strings.title);
    }

    @Override
    public final CharSequence getMessageText(LanguageService languageService) {
        // Google takes precedence over EPS when both flags are set, and null is returned when
        // neither is. Each message is a localized format filled with the text from the matching
        // message extra.
        if (getIntent().getBooleanExtra(GOOGLE_PAYMENT_EXTRA, false)) {
            return languageService.getString(PaymentScreenResources.Strings.googleMessage, getIntent().getStringExtra(GOOGLE_PAYMENT_MESSAGE_EXTRA));
        } else if (getIntent().getBooleanExtra(EPS_PAYMENT_EXTRA, false)) {
            return languageService.getString(PaymentScreenResources.Strings.epsMessage, getIntent().getStringExtra(EPS_PAYMENT_MESSAGE_EXTRA));
        }
        return null;
    }

    @Override
    public final CharSequence getSubtitleText(LanguageService languageService) {
        return mLanguageService.getString(PaymentScreenResources.Strings.subtitle);
    }

    @Override
    public final void setMessage2(String message) {
        // Visibility is first set from the flags and then, in the unflagged case, set to VISIBLE
        // again along with the text; with any flag set the second message stays hidden and the
        // passed text is ignored.
        mMessage2.setVisibility(getIntent().getBooleanExtra(THREE_DS_PAYMENT_EXTRA, false) || getIntent().getBooleanExtra(GOOGLE_PAYMENT_EXTRA, false)
                || getIntent().getBooleanExtra(EPS_PAYMENT_EXTRA, false)
                ? View.GONE : View.VISIBLE);
        if (!getIntent().getBooleanExtra(THREE_DS_PAYMENT_EXTRA, false) && !getIntent().getBooleanExtra(GOOGLE_PAYMENT_EXTRA, false)
                && !getIntent().getBooleanExtra(EPS_PAYMENT_EXTRA, false)) {
            mMessage2.setVisibility(View.VISIBLE);
            mMessage2.setText(message);
        }
    }

    @Override
    public final CharSequence getFooter(LanguageService languageService) {
        return null;
    }

    @Override
    public final void onError(String title, Throwable cause, String message) {
        super.onError(title, cause, message);

        // Only Retrofit failures change the first message: the server error's message is shown
        // when it is non-empty, otherwise a generic retry text. For example, an error message of
        // "" shows the retry text. Other causes keep what the base onError set.
        if (cause instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) cause;

            String causeMessage = "";

            if (retrofitException != null && retrofitException.error != null) {
                causeMessage = ((causeMessage = ((RetrofitException) cause).error.getMessage()) != null
                                    && !causeMessage.isEmpty())
                                ? ((RetrofitException) cause).error.getMessage() : "";
            }

            if (causeMessage != null && !causeMessage.isEmpty()) {
                mMessage1.setText(causeMessage);
            } else {
                mMessage1.setText(mLanguageService.getString(PaymentScreenResources.Strings.retryErrorMessage));
            }
        }
    }

    @Override
    public final void startIntent(Intent intent) {
        // For 3-D Secure, Google and EPS payments, navigation requested through startIntent is
        // dropped, so the screen stays open.
        if (!getIntent().getBooleanExtra(THREE_DS_PAYMENT_EXTRA, false) && !getIntent().getBooleanExtra(GOOGLE_PAYMENT_EXTRA, false)
                && !getIntent().getBooleanExtra(EPS_PAYMENT_EXTRA, false)) {
            super.startIntent(intent);
        }
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK, so the result code alone does not tell the caller how this
        // screen was closed.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void logScreenName() {
    }

    /**
     * Static and given the activity explicitly, so a click listener holding only the activity can
     * run the full back sequence.
     */
    public static void returnToOverview(PaymentFeedbackErrorActivity callerRef) {
        if (callerRef.getIntent().getBooleanExtra(THREE_DS_PAYMENT_EXTRA, false)
                || callerRef.getIntent().getBooleanExtra(GOOGLE_PAYMENT_EXTRA, false)
                || callerRef.getIntent().getBooleanExtra(EPS_PAYMENT_EXTRA, false)) {
            // The back-to-overview event is tracked only for 3-D Secure, Google and EPS payments.
            callerRef.mLazyLoadAnalyticsUtil.get().track("error_message_back_to_overview");
        }
        // Run the callback registered for this error screen, if there is one.
        if (callerRef.callbackKey != null) {
            ErrorCallbackRegistry registry = ErrorCallbackRegistry.getInstance();
            String key = callerRef.callbackKey;
            // The lookup runs at click time, so a callback registered after the screen opened is
            // still found.
            Runnable runnable = registry.callbacks.get(key);
            if (runnable != null) {
                runnable.run();
            }
        }
        // The presenter is always notified last, whether or not a callback ran.
        callerRef.mPresenter.onBackClicked();
    }
}
