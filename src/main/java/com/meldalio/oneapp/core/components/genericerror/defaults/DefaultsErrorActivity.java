/*
 * Shows the "defaults" variant of the generic error screen, with each text getter returning a
 * localized string looked up by a DEFAULTS_* key. onCreate shows the card back button and gives it
 * a listener that calls onDefaultClick. So the on-screen button and the system back key take the
 * same path: default back handling, then a call to the presenter's onBackToOverview. initPresenter
 * injects dependencies through the service locator's component, then attaches the contextual help
 * sheet.
 */
package com.meldalio.oneapp.core.components.genericerror.defaults;

import android.os.Bundle;
import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.BaseGenericErrorActivity;

import app.core.AlertDisplay;
import app.core.ContextualHelpSheetFactory;
import app.core.DefaultsErrorClickListener;
import app.core.ErrorContracts;
import app.core.CoreScreenResourceIds;
import app.core.ServiceLocator;

public class DefaultsErrorActivity extends BaseGenericErrorActivity<ErrorContracts.ErrorActions> implements ErrorContracts.ErrorViewContract {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Base setup runs first, and the card button and language service are used only after it
        // returns.
        super.onCreate(savedInstanceState);
        // Shown here because this variant offers a way back as well as the main button.
        mCardBackButton.setVisibility(View.VISIBLE);
        mCardBackButton.setText(mLanguageService.getString(CoreScreenResourceIds.StringIds.DEFAULTS_BACK_BUTTON));
        // The listener calls onDefaultClick, which calls onBackPressed.
        mCardBackButton.setOnClickListener(new DefaultsErrorClickListener(this));
    }

    @Override
    public final CharSequence getTitleText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.DEFAULTS_TITLE);
    }

    @Override
    public final CharSequence getMessageText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.DEFAULTS_MESSAGE);
    }

    @Override
    public final CharSequence getSubtitleText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.DEFAULTS_SUBTITLE);
    }

    @Override
    public final CharSequence getButtonText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.DEFAULTS_BUTTON);
    }

    @Override
    public final CharSequence getHintText() {
        // Reuses the button string key, so the hint reads the same as the button label.
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.DEFAULTS_BUTTON);
    }

    @Override
    public void initPresenter() {
        ((AlertDisplay) ServiceLocator.getComponent()).inject(this);
        ContextualHelpSheetFactory.attach(this);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs before the presenter is told to return to the overview.
        super.onBackPressed();
        mPresenter.onBackToOverview();
    }

    // Invoked by the back button's click listener.
    public static void onDefaultClick(DefaultsErrorActivity activity) {
        // Goes through onBackPressed so the card button behaves exactly like the system back key.
        activity.onBackPressed();
    }
}
