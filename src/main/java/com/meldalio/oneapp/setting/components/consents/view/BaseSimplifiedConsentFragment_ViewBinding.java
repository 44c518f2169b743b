/*
 * Wires three fields of BaseSimplifiedConsentFragment to their ids and lets that wiring be
 * released once: the checkbox container, the continue button, and a layout from the Facebook
 * shimmer library.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import butterknife.internal.Utils;

public class BaseSimplifiedConsentFragment_ViewBinding implements Unbinder {
    private BaseSimplifiedConsentFragment target;

    public BaseSimplifiedConsentFragment_ViewBinding(BaseSimplifiedConsentFragment baseSimplifiedConsentFragment, View view) {
        this.target = baseSimplifiedConsentFragment;
        baseSimplifiedConsentFragment.mCheckboxContainer = Utils.findRequiredViewAsType(view, R.id.checkboxContainer, "field 'mCheckboxContainer'", ViewGroup.class);
        baseSimplifiedConsentFragment.mContinue = Utils.findRequiredViewAsType(view, R.id.continueButton, "field 'mContinue'", SubmitButton.class);
        // Each lookup is required, so a layout missing any of these ids, or holding a view of a
        // different type, throws during binding.
        baseSimplifiedConsentFragment.mShimmerFrameLayout = Utils.findRequiredViewAsType(view, R.id.shimmerLayout, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws; the fragment's fields are left as they are.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
