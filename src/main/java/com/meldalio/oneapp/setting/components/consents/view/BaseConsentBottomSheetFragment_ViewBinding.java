package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import app.core.ViewFinder;

/**
 * Fills the fragment's views from the inflated root. Here mTitle comes from titleId and
 * mDescription from textId. BaseConsentFragment binds its own mTitle to textId instead.
 */
public class BaseConsentBottomSheetFragment_ViewBinding implements Unbinder {
    private BaseConsentBottomSheetFragment target;

    public BaseConsentBottomSheetFragment_ViewBinding(BaseConsentBottomSheetFragment baseConsentBottomSheetFragment, View view) {
        this.target = baseConsentBottomSheetFragment;
        baseConsentBottomSheetFragment.mTitle = ViewFinder.findViewAsType(view, R.id.titleId, "field 'mTitle'", TextView.class);
        baseConsentBottomSheetFragment.mDescription = ViewFinder.findViewAsType(view, R.id.textId, "field 'mDescription'", TextView.class);
        baseConsentBottomSheetFragment.mCheckboxContainer = ViewFinder.findViewAsType(view, R.id.checkboxContainer, "field 'mCheckboxContainer'", ViewGroup.class);
        baseConsentBottomSheetFragment.mContinue = ViewFinder.findViewAsType(view, R.id.continueButton, "field 'mContinue'", SubmitButton.class);
        baseConsentBottomSheetFragment.mLoadingContainer = ViewFinder.findViewAsType(view, R.id.loadingContainer, "field 'mLoadingContainer'", ViewGroup.class);
        baseConsentBottomSheetFragment.mContentContainer = ViewFinder.findViewAsType(view, R.id.contentContainer, "field 'mContentContainer'", ViewGroup.class);
    }
}
