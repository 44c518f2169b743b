/*
 * Builds the error-feedback page shown when an e-bill fails. The page supplies its layout, title
 * and message to BaseErrorActivity, and returns no subtitle or button text. initPresenter injects
 * dependencies and then registers the activity with the billing builder. The on-screen back button
 * and the system back key both go to the presenter. showError lets the base class handle the error
 * and then replaces the detail line with text that names the billing account.
 */
package com.meldalio.oneapp.billing.components.ebillerrorfeedback;

import android.os.Bundle;
import android.view.View;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;

import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.ErrorFeedbackContract;
import app.core.LanguageService;
import app.core.R;
import app.core.ServiceLocator;
import javax.inject.Inject;

/**
 * Activity view component of the feedback page in the e-bill error use case.
 */

public class EbillErrorFeedbackActivity extends BaseErrorActivity<ErrorFeedbackContract.Presenter> implements ErrorFeedbackContract.View
{
    @Inject public BillingNavigator mBillingBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBackButton.setVisibility(View.VISIBLE);
        // Both back paths end in the presenter, so how the page closes is decided there.
        mBackButton.setOnClickListener(v -> mPresenter.onBackPressed());
    }

    @Override
    public void setView()
    {
        setContentView(R.layout.page_ebill_error_feedback);
    }

    @Override
    public void initPresenter()
    {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBillingBuilder).ebillErrorFeedbackComponent(this);
    }

    @Override
    public final CharSequence getTitleText(LanguageService languageService)
    {
        // The languageService parameter is not used; the text comes from the mLanguageService
        // field.
        return mLanguageService.getString(R.string.error_feedback_error_title);
    }

    @Override
    public final CharSequence getSubtitleText(LanguageService languageService)
    {
        // null here and in getButtonText means this page supplies no detail or action text.
        return null;
    }

    @Override
    public final CharSequence getMessageText(LanguageService languageService)
    {
        return mLanguageService.getString(R.string.error_feedback_error_message);
    }

    @Override
    public final CharSequence getButtonText(LanguageService languageService)
    {
        return null;
    }

    @Override
    public final void showError(String id, Throwable throwable, String errorType)
    {
        // The base class handles the error first. The line below then overwrites mMessage1, so the
        // account-specific text is what stays on screen.
        super.onError(id, throwable, errorType);
        // The account name comes from the launching intent's "Param.BillingAccountName" extra. If
        // that extra is absent, getStringExtra gives null and that null is passed into the string
        // format.
        mMessage1.setText(mLanguageService.getString(R.string.error_feedback_detail, getIntent().getStringExtra("Param.BillingAccountName")));
    }

    @Override
    public void onBackPressed()
    {
        // Overrides the default back behaviour, so the activity does not finish on its own when
        // the back key is pressed.
        mPresenter.onBackPressed();
    }
}
