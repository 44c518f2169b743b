/*
 * Shows the "minor" variant of the generic error screen, with localized text looked up by MINOR_*
 * keys. onCreate makes the card back button visible, labels it and gives it a listener that calls
 * goBack. goBack calls onBackPressed, which performs only the default back handling. Unlike the
 * defaults screen, no presenter callback follows. initPresenter injects dependencies through the
 * service locator's component and then attaches the contextual help sheet.
 */
package com.meldalio.oneapp.core.components.genericerror.minor;

import android.os.Bundle;
import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.BaseGenericErrorActivity;

import app.core.AlertDisplay;
import app.core.ContextualHelpSheetFactory;
import app.core.MinorErrorClickListener;
import app.core.CoreScreenResourceIds;
import app.core.ServiceLocator;
import app.core.SoftErrorActions;
import app.core.SoftErrorContracts;

public class MinorErrorActivity extends BaseGenericErrorActivity<SoftErrorActions> implements SoftErrorContracts.SoftErrorViewProvider {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Base setup runs first, and the card button and language service are used only after it
        // returns.
        super.onCreate(savedInstanceState);
        mCardBackButton.setVisibility(View.VISIBLE);
        mCardBackButton.setText(mLanguageService.getString(CoreScreenResourceIds.StringIds.MINOR_BACK_BUTTON));
        // The listener calls goBack.
        mCardBackButton.setOnClickListener(new MinorErrorClickListener(this));
    }

    @Override
    public final CharSequence getTitleText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MINOR_TITLE);
    }

    @Override
    public final CharSequence getMessageText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MINOR_MESSAGE);
    }

    @Override
    public final CharSequence getSubtitleText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MINOR_SUBTITLE);
    }

    @Override
    public final CharSequence getButtonText() {
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MINOR_BUTTON);
    }

    @Override
    public final CharSequence getHintText() {
        // Reuses the button string key, so the hint matches the button label.
        return mLanguageService.getString(CoreScreenResourceIds.StringIds.MINOR_BUTTON);
    }

    @Override
    public void initPresenter() {
        ((AlertDisplay) ServiceLocator.getComponent()).inject(this);
        ContextualHelpSheetFactory.attach(this);
    }

    @Override
    public void onBackPressed() {
        // Only the default behaviour: the presenter is not notified.
        super.onBackPressed();
    }

    // Invoked by the back button's click listener.
    public static void goBack(MinorErrorActivity activity) {
        // Routed through onBackPressed so the button and the system back key stay identical.
        activity.onBackPressed();
    }
}
