/*
 * Shows an error screen naming the services that failed, taken from a string list passed in the
 * launching intent, with a visible back button that closes the screen. Setup first injects
 * dependencies through the service component, then initializes the presenter. The same string
 * serves as both title and subtitle, and there is no secondary message.
 */
package com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror;

import android.os.Bundle;
import android.view.View;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;

import java.util.ArrayList;

import app.core.DisconnectBundleErrorClickListener;
import app.core.DisconnectBundleErrorContract;
import app.core.DisconnectBundleErrorPresenter;
import app.core.LanguageService;
import app.core.ServiceBuilder;
import app.core.ServiceComponent;
import app.core.R;
import app.core.ServiceLocator;
import javax.inject.Inject;

public class DisconnectBundleErrorActivity extends BaseErrorActivity<DisconnectBundleErrorPresenter> implements DisconnectBundleErrorContract.ErrorView {

    @Inject
    public ServiceBuilder mServiceBuilder;

    @Override
    public void initPresenter() {
        ((ServiceComponent) ServiceLocator.getComponent()).injectDisconnectBundleError(this);
        ServiceBuilder.initDisconnectBundleErrorPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBackButton and mLanguageService are inherited from the base error activity. They are
        // used only after super.onCreate has run.
        mBackButton.setText(mLanguageService.getString(R.string.disconnect_bundle_error_back));
        mBackButton.setVisibility(View.VISIBLE);
        mBackButton.setOnClickListener(new DisconnectBundleErrorClickListener(this));

    }

    @Override
    public final CharSequence getMessageText(LanguageService languageService) {
        // The list is null when the intent carries no such extra.
        ArrayList<String> failedServices = getIntent().getStringArrayListExtra("PARAM_FAILED_SERVICE_NAME_LIST");
        // ArrayList.toString gives "[TV, Internet]", and stripping the brackets leaves "TV,
        // Internet". A null list becomes an empty string. Any brackets inside a service name are
        // removed too.
        String failedServicesString = failedServices == null
                ? ""
                : failedServices.toString()
                .replace("[", "")
                .replace("]", "");
        return mLanguageService.getString(R.string.disconnect_bundle_error_message, failedServicesString);
    }

    @Override
    public final CharSequence getSecondaryMessage(LanguageService languageService) {
        // Null means this screen supplies no secondary message.
        return null;
    }

    @Override
    public final CharSequence getSubtitleText(LanguageService languageService) {
        return mLanguageService.getString(R.string.disconnect_bundle_error_title);
    }

    // Invoked by the back button click listener.
    public static void finishActivity(DisconnectBundleErrorActivity activity) {
        // A static entry point, so the click listener can close the activity it was given.
        activity.finish();
    }

    @Override
    public final CharSequence getTitleText(LanguageService languageService) {
        return mLanguageService.getString(R.string.disconnect_bundle_error_title);
    }


}
