/*
 * Base screen for a consent step: subclasses supply the title, copy, row views and dependency
 * injection, while this class wires the shared views to the presenter. initPresenter injects and
 * stores the presenter. onCreate fills the header and the validation hint and routes Continue to
 * saveConsents. The presenter then drives the screen through clearCheckboxes, addConsent,
 * setLoading and getValidationView. Several view callbacks are final and do nothing here.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.setting.api.model.Consent;

import com.meldalio.oneapp.core.utils.StringProvider;
import com.meldalio.oneapp.core.validation.ConsentItemHolder;

import app.core.AnalyticsTracker;
import app.core.ConsentContract;
import app.core.ConsentType;
import app.core.LanguageService;
import app.core.SettingBuilder;
import app.core.ValidationInstructionTextView;
import com.meldalio.oneapp.core.validation.ValidationListener;

import javax.inject.Inject;

public abstract class BaseConsentActivity extends BaseActivity<ConsentContract.Presenter> implements ConsentContract.View {
    @BindView
    TextView mTitle;

    @BindView
    TextView mDescription;

    @BindView
    ViewGroup mCheckboxContainer;

    @BindView
    SubmitButton mContinue;

    @BindView
    ViewGroup mLoadingContainer;

    @BindView
    ViewGroup mContentContainer;

    @BindView
    ValidationInstructionTextView mValidationInstruction;

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public SettingBuilder mSettingBuilder;

    @Inject
    public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;

    @Inject
    public ConsentContract.Presenter presenter;

    @Inject
    public StringProvider stringProvider;

    @Inject
    public AnalyticsTracker analytics;

    /** Takes the rows' values and the screen's clicks; the presenter that injectDependencies set. */
    protected ConsentContract.Presenter consentController;

    /**
     * Injection must run first: presenter stays null until injectDependencies fills it, and both
     * consentController and setPresenter read it.
     */
    @Override
    public void initPresenter() {
        injectDependencies();
        consentController = presenter;
        setPresenter(presenter);
    }

    protected abstract void injectDependencies();

    @Override
    public void setView() {
        inflateLayout();
    }

    /**
     * Subclasses can override this to set a different content view; setView always goes through
     * it.
     */
    protected void inflateLayout() {
        setContentView(2131492908);
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // Only the title and description are null-checked; the other bound views below are used
        // directly.
        if (mTitle != null) {
            mTitle.setText(getConsentTitle());
        }

        if (mDescription != null) {
            mDescription.setText(getCopy());
        }

        // When skipping mandatory consents is allowed, the instruction stays hidden whatever
        // getValidationInstructions returns. Otherwise it is shown only for a non-null message.
        if (!mSettingCmsSettingsProvider.getSettingSettings().isSkippingMandatoryConsentsAllowed()) {
            CharSequence validation = getValidationInstructions();
            mValidationInstruction.setVisibility(validation != null ? View.VISIBLE : View.GONE);
            mValidationInstruction.setText(validation);
        } else {
            mValidationInstruction.setVisibility(View.GONE);
        }
        // Clicks go to consentController, not presenter; after initPresenter both hold the same
        // object.
        mContinue.setOnClickListener(view -> consentController.saveConsents());
        logConsents();
    }

    /**
     * Called at the end of onCreate; it is empty here, for subclasses to override.
     */
    protected void logConsents() {
    }

    @Override
    public final void clearCheckboxes() {
        mCheckboxContainer.removeAllViews();
    }

    /**
     * The two containers are always opposite: true shows the loading container and hides the
     * content, and false does the reverse.
     */
    @Override
    public final void setLoading(boolean pIsLoading) {
        mLoadingContainer.setVisibility(pIsLoading ? View.VISIBLE : View.GONE);
        mContentContainer.setVisibility(pIsLoading ? View.GONE : View.VISIBLE);
    }

    /**
     * The subclass builds the row and its holder. The row is appended after any existing rows, and
     * only the holder goes back to the caller.
     */
    @Override
    public final ConsentItemHolder addConsent(Consent pConsent) {
        Pair<ConsentItemHolder, View> pair = createConsentView(pConsent);
        mCheckboxContainer.addView(pair.getSecond());
        return pair.getFirst();
    }

    protected abstract Pair<ConsentItemHolder, View> createConsentView(Consent pConsent);

    @Override
    public final SubmitButton getContinueButton() {
        return mContinue;
    }

    /**
     * Returns null whenever the instruction is hidden, that is, when skipping mandatory consents
     * is allowed or getValidationInstructions gave null.
     */
    @Override
    public final ValidationListener getValidationView() {
        if (mValidationInstruction.getVisibility() == View.VISIBLE) {
            return mValidationInstruction;
        }
        return null;
    }

    /**
     * These view callbacks are final no-ops, so subclasses cannot react to them.
     */
    @Override
    public final void onValidationChanged(boolean pValidated) {

    }

    @Override
    public final void onConsentsChecked(boolean pValidated) {

    }

    @Override
    public final void onSubmitClicked() {

    }

    @Override
    public final void onConsentsSaved() {

    }

    protected abstract CharSequence getConsentTitle();

    protected abstract CharSequence getCopy();

    /**
     * The default null keeps the validation instruction hidden unless a subclass returns text.
     */
    protected CharSequence getValidationInstructions() {
        return null;
    }

    @Override
    public final void onSkipStateChanged(boolean pIsSkipped) {

    }

    public abstract ConsentType getConsentType();

    public abstract boolean isOnboarding();
}
