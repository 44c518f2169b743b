/*
 * An error screen that reuses BaseErrorActivity's message and retry fields, filling them in
 * setView from its own layout, and adds a separately bound back button. initPresenter injects
 * dependencies and has the auth builder create the presenter for this screen. The back button's
 * listener is attached in onCreate after super.onCreate. The four text getters supply the title,
 * message, retry and back labels from string ids.
 */
package com.meldalio.oneapp.auth.components.servicefeedbackerror;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.ApplicationComponent;
import app.core.AppResources;
import app.core.AuthBuilderImpl;
import app.core.BackClickListener;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.ServiceFeedbackErrorContract;
import app.core.ServiceLocator;

public class ServiceFeedbackErrorActivity
        extends BaseErrorActivity<ServiceFeedbackErrorContract.Presenter>
        implements ServiceFeedbackErrorContract.Screen {

    @BindView
    AppButton mBackButton;

    @Inject
    public AuthBuilderImpl mPaymentBuilder;

    @Override
    public void setView() {
        // mMessage1, mMessage2 and mRetryButton are fields of the base class. setContentView must
        // run before the findViewById lookups, otherwise they return null.
        setContentView(AppResources.LayoutIds.SERVICE_FEEDBACK_ERROR);
        mMessage1 = (TextView) findViewById(AppResources.ViewIds.MESSAGE_1);
        mMessage2 = (TextView) findViewById(AppResources.ViewIds.MESSAGE_2);
        mRetryButton = (AppButton) findViewById(AppResources.ViewIds.RETRY_BUTTON);
    }

    @Override
    public void initPresenter() {
        ((ApplicationComponent) ServiceLocator.getComponent()).inject(this);
        AuthBuilderImpl.buildServiceFeedbackError((ServiceFeedbackErrorContract.Screen) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public final CharSequence getTitleText(LanguageService languageService) {
        return mLanguageService.getString(AppResources.StringIds.SERVICE_FEEDBACK_TITLE);
    }

    @Override
    public final CharSequence getMessageText(LanguageService languageService) {
        return languageService.getString(AppResources.StringIds.MESSAGE);
    }

    @Override
    public final CharSequence getRetryText(LanguageService languageService) {
        return mLanguageService.getString(AppResources.StringIds.RETRY);
    }

    @Override
    public final CharSequence getBackText(LanguageService languageService) {
        return mLanguageService.getString(AppResources.StringIds.BACK);
    }

    /**
     * Static entry point that takes the activity explicitly and passes a back press to the
     * presenter's onBackClicked.
     */
    public static void notifyBackClicked(ServiceFeedbackErrorActivity activity) {
        activity.mPresenter.onBackClicked();
    }

}
