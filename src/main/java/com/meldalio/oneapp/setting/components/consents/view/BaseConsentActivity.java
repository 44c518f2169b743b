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

import app.core.ConsentContract;
import common.ConsentFlow;
import common.ConsentView;
import app.core.LanguageService;
import common.SettingBuilder;
import common.ValidationInstructionView;
import common.ValidationView;

import o.iyx;

/**
 * Base screen for consent checkboxes. Subclasses supply the title, description, optional
 * validation text and each consent's view; this class owns layout, loading state and the
 * validation instruction.
 */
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
    ValidationInstructionView mValidationInstruction;

    @iyx
    public LanguageService mLanguageService;

    @iyx
    public SettingBuilder mSettingBuilder;

    @iyx
    public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;

    @Override
    public void setView() {
        setContentView(2131492908);
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // Title and description are null-checked, but every other bound view is used directly, so
        // the layout must contain them.
        if (mTitle != null) {
            mTitle.setText(getTitleText());
        }

        if (mDescription != null) {
            mDescription.setText(getDescriptionText());
        }

        // When skipping mandatory consents is allowed, the instruction stays hidden whatever
        // getValidationMessage returns. Otherwise it is shown only for a non-null message.
        if (!mSettingCmsSettingsProvider.getSettingSettings().isSkippingMandatoryConsentsAllowed()) {
            CharSequence validation = getValidationMessage();
            mValidationInstruction.setVisibility(validation != null ? View.VISIBLE : View.GONE);
            mValidationInstruction.setText(validation);
        } else {
            mValidationInstruction.setVisibility(View.GONE);
        }
    }

    @Override
    public final void clearCheckboxes() {
        mCheckboxContainer.removeAllViews();
    }

    @Override
    public final void setLoading(boolean pIsLoading) {
        // Loading and content are mutually exclusive; exactly one container is visible.
        mLoadingContainer.setVisibility(pIsLoading ? View.VISIBLE : View.GONE);
        mContentContainer.setVisibility(pIsLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public final ConsentView addConsent(Consent pConsent) {
        // The second view goes into the container; the first is handed back to the caller.
        Pair<ConsentView, View> pair = createConsentView(pConsent);
        mCheckboxContainer.addView(pair.getSecond());
        return pair.getFirst();
    }

    protected abstract Pair<ConsentView, View> createConsentView(Consent pConsent);

    @Override
    public final SubmitButton getContinueButton() {
        return mContinue;
    }

    @Override
    public final ValidationView getValidationView() {
        // Returns null whenever onCreate hid the instruction, so callers must null-check.
        if (mValidationInstruction.getVisibility() == View.VISIBLE) {
            return mValidationInstruction;
        }
        return null;
    }

    /**
     * Final and empty, so subclasses cannot react to this or the other empty callbacks.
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

    protected abstract CharSequence getTitleText();

    protected abstract CharSequence getDescriptionText();

    /**
     * The default null keeps the validation instruction hidden.
     */
    protected CharSequence getValidationMessage() {
        return null;
    }

    @Override
    public final void onSkipStateChanged(boolean pIsSkipped) {

    }

    public abstract boolean isValidationEnabled();

    public abstract ConsentFlow getConsentFlow();
}
