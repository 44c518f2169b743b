/*
 * Error screen for home-gateway failures that turns the failure carried in the launching Intent
 * into a localized explanation. initPresenter injects the builder and creates the presenter with
 * its interactor, setView binds the message views and the back button, and onCreate makes the back
 * button call the presenter's retry. When showError is called it first passes its arguments to the
 * base class. It then picks the first message from the Throwable extra and always sets a fixed
 * try-again hint as the second.
 */
package com.meldalio.oneapp.homegateway.components.errorfeedback;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import app.core.R;
import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.oneapp.hgwcore.speedport.FaultSoapException;
import com.meldalio.oneapp.hgwcore.speedport.GatewayException;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import app.core.ServiceLocator;
import app.core.LanguageService;
import app.core.HomeGatewayComponents;
import app.core.HgwErrorFeedbackPresenter;
import app.core.HgwErrorFeedbackContract;
import app.core.HgwErrorFeedbackInteractor;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;

public class HgwErrorFeedbackActivity extends BaseErrorActivity<HgwErrorFeedbackContract.Presenter> implements HgwErrorFeedbackContract.View {

    /**
     * Filled by injection in initPresenter and then used as the component holder for the
     * interactor.
     */
    @Inject
    public IHomeGatewayBuilder mBuilder;

    protected View mIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackButton.setVisibility(View.VISIBLE);
        mBackButton.setOnClickListener(view -> mPresenter.retry());
    }

    @Override
    public void setView() {
        // Binds the base-class message and button fields. The back button is relabelled to lead
        // back to the gateway, and the retry button is removed from the layout with GONE.
        setContentView(2131492987);

        mIcon = findViewById(R.id.error_icon);
        mMessage1 = findViewById(R.id.error_message_1);
        mMessage2 = findViewById(R.id.error_message_2);
        mRetryButton = findViewById(R.id.error_retry_button);
        mBackButton = findViewById(R.id.error_back_button);

        mBackButton.setText(mLanguageService.getString(app.core.R.string.homegateway__error_feedback__back_to_gateway));
        mRetryButton.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        ((HomeGatewayInjector) ServiceLocator.getComponent()).inject(this);
        HomeGatewayComponents component = (HomeGatewayComponents) this.mBuilder;

        setPresenter(new HgwErrorFeedbackPresenter(this, new HgwErrorFeedbackInteractor(getViewContext(), component)));
    }

    @Override
    public final Drawable getErrorIcon() {
        return getDrawable(R.drawable.ic_error_large);
    }

    @Override
    public final CharSequence getRetryButtonText(LanguageService languageService) {
        // The languageService argument is ignored and the text comes from the inherited
        // mLanguageService field. The retry button and the retry action return the same try-again
        // string.
        return mLanguageService.getString(app.core.R.string.homegateway__error_feedback__try_again);
    }

    @Override
    public final CharSequence getSecondaryText(LanguageService languageService) {
        // Null means the screen has no secondary text; getTertiaryText below does the same.
        return null;
    }

    @Override
    public final CharSequence getTertiaryText(LanguageService languageService) {
        return null;
    }

    @Override
    public final CharSequence getRetryActionText(LanguageService languageService) {
        return mLanguageService.getString(app.core.R.string.homegateway__error_feedback__try_again);
    }

    @Override
    public final void showError(String errorCode, Throwable throwable, String errorText) {
        // The base onError receives the arguments first. The message chosen below does not use the
        // throwable or errorText parameters.
        super.onError(errorCode, throwable, errorText);

        CharSequence errorMessage;

        // Classification reads the Throwable stored in the Intent extra, not the throwable
        // argument. A missing extra yields null, which fails both instanceof checks and leaves
        // errorType at -1.
        Throwable t = (Throwable) getIntent().getSerializableExtra("BaseErrorActivity.Throwable");
        int errorType = -1;

        // A SOAP fault with code 9815 is shown like a wrong password
        if (t instanceof FaultSoapException && ((FaultSoapException) t).fault.detail.faultCode.equals("9815")) {
            errorType = 4;
        } else if (t instanceof GatewayException) {
            errorType = ((GatewayException) t).errorCode;
        }

        // -1 means no classification. It and any code without a case below, such as 5, both show
        // the Extra.ErrorText string from the Intent, which is null when that extra is absent.
        if (errorType != -1) {
            switch (errorType) {
                case 2:

                    errorMessage = mLanguageService.getString(app.core.R.string.homegateway__onboarding__setup_failed__fail_reason_device_not_yours);
                    break;

                case 3:

                    errorMessage = mLanguageService.getString(app.core.R.string.homegateway__onboarding__setup_failed__fail_reason_device_unsupported);
                    break;

                case 4:

                    errorMessage = mLanguageService.getString(app.core.R.string.homegateway__onboarding__setup_failed__fail_reason_password_incorrect);
                    break;

                // Codes 4 and 9 share the incorrect-password text.
                case 9:

                    errorMessage = mLanguageService.getString(app.core.R.string.homegateway__onboarding__setup_failed__fail_reason_password_incorrect);
                    break;

                case 1:

                    errorMessage = mLanguageService.getString(app.core.R.string.homegateway__onboarding__setup_failed__fail_reason_error);
                    break;

                case 6:

                    errorMessage = "No router found in connected network";
                    break;

                case 8:

                    errorMessage = mLanguageService.getString(app.core.R.string.homegateway__error_feedback__general_communication_error_message);
                    break;

                default:
                    errorMessage = getIntent().getStringExtra("Extra.ErrorText");

            }

        } else {
            errorMessage = getIntent().getStringExtra("Extra.ErrorText");
        }

        mMessage1.setText(errorMessage);
        // The second line is always the generic please-try-again hint, whatever the error type.
        mMessage2.setText(mLanguageService.getString(app.core.R.string.homegateway__error_feedback__please_try_again));
    }

}
