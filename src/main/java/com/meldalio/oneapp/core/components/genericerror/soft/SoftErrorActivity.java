/*
 * Shows the "soft" variant of the generic error screen, typed on NoInternetActions, with localized
 * text looked up by SOFT_* keys. onCreate reveals and labels the card back button and gives it a
 * listener that calls goBack. goBack calls onBackPressed, which performs the default back handling
 * only. initPresenter injects dependencies first and then calls ContextualHelpSheetFactory.setup.
 * The minor and defaults variants call attach at that point instead.
 */
package com.meldalio.oneapp.core.components.genericerror.soft;

import android.os.Bundle;
import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.BaseGenericErrorActivity;

import app.core.AlertDisplay;
import app.core.ContextualHelpSheetFactory;
import app.core.NoInternetActions;
import app.core.NoInternetContracts;
import app.core.CoreScreenResourceIds;
import app.core.ServiceLocator;
import app.core.SoftErrorClickListener;

public class SoftErrorActivity extends BaseGenericErrorActivity<NoInternetActions> implements NoInternetContracts.NoInternetViewProvider {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Base setup must finish before the card button and language service are touched.
        super.onCreate(savedInstanceState);
        mCardBackButton.setVisibility(View.VISIBLE);
        mCardBackButton.setText(mLanguageService.getString(CoreScreenResourceIds.StringIds.SOFT_BACK_BUTTON));
        // The listener calls goBack.
        mCardBackButton.setOnClickListener(new SoftErrorClickListener(this));
    }

    @Override
    public final CharSequence getTitleText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.SOFT_TITLE);
    }

    @Override
    public final CharSequence getMessageText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.SOFT_MESSAGE);
    }

    @Override
    public final CharSequence getSubtitleText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.SOFT_SUBTITLE);
    }

    @Override
    public final CharSequence getButtonText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.SOFT_BUTTON);
    }

    @Override
    public final CharSequence getHintText() {
        // Reuses the button string key, so the hint matches the button label.
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.SOFT_BUTTON);
    }

    @Override
    public void initPresenter() {
        ((AlertDisplay) ServiceLocator.getComponent()).inject(this);
        // Runs after injection so the injected fields are available to setup.
        ContextualHelpSheetFactory.setup(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Invoked by the back button's click listener.
    public static void goBack(SoftErrorActivity activity) {
        // Same path as the system back key.
        activity.onBackPressed();
    }
}
