/*
 * Wires the bottom-sheet fragment's six view fields to their ids in the inflated layout, and lets
 * that wiring be released once. The constructor needs a view that holds every id, because each
 * lookup is required.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import butterknife.internal.Utils;

public class BaseConsentBottomSheetFragment_ViewBinding implements Unbinder {
    private BaseConsentBottomSheetFragment target;

    public BaseConsentBottomSheetFragment_ViewBinding(BaseConsentBottomSheetFragment baseConsentBottomSheetFragment, View view) {
        this.target = baseConsentBottomSheetFragment;
        // findRequiredViewAsType throws if an id is missing or its view has a different type, and
        // the quoted field name goes into the error message.
        baseConsentBottomSheetFragment.mTitle = Utils.findRequiredViewAsType(view, R.id.titleId, "field 'mTitle'", TextView.class);
        baseConsentBottomSheetFragment.mDescription = Utils.findRequiredViewAsType(view, R.id.textId, "field 'mDescription'", TextView.class);
        baseConsentBottomSheetFragment.mCheckboxContainer = Utils.findRequiredViewAsType(view, R.id.checkboxContainer, "field 'mCheckboxContainer'", ViewGroup.class);
        baseConsentBottomSheetFragment.mContinue = Utils.findRequiredViewAsType(view, R.id.continueButton, "field 'mContinue'", SubmitButton.class);
        baseConsentBottomSheetFragment.mLoadingContainer = Utils.findRequiredViewAsType(view, R.id.loadingContainer, "field 'mLoadingContainer'", ViewGroup.class);
        baseConsentBottomSheetFragment.mContentContainer = Utils.findRequiredViewAsType(view, R.id.contentContainer, "field 'mContentContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws; only the target reference is dropped, and the fragment's fields
        // keep their views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
