/*
 * Wires the fragment's six @BindView fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source, casts the view to the field's type and stores it
 * straight into the target's field. unbind nulls the same fields and drops its target reference,
 * so a second unbind throws IllegalStateException.
 */
package com.meldalio.oneapp.auth.components.registrationmethodselector;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.AppResources;
import butterknife.internal.Utils;

public class RegistrationMethodSelectorFragment_ViewBinding implements Unbinder {
    private RegistrationMethodSelectorFragment target;

    public RegistrationMethodSelectorFragment_ViewBinding(RegistrationMethodSelectorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the message names the field. A layout change therefore fails at bind time rather than as
        // a null later.
        target.mPurchaseContainer = Utils.findRequiredViewAsType(source, AppResources.ViewIds.PURCHASE_CONTAINER, "field 'mPurchaseContainer'", LinearLayout.class);
        target.mTextPurchase = Utils.findRequiredViewAsType(source, AppResources.ViewIds.TEXT_PURCHASE, "field 'mTextPurchase'", TextView.class);
        target.mHitButton = Utils.findRequiredViewAsType(source, AppResources.ViewIds.HIT_BUTTON, "field 'mHitButton'", ImageView.class);
        target.mPhoneNumberView = Utils.findRequiredViewAsType(source, AppResources.ViewIds.PHONE_NUMBER_VIEW, "field 'mPhoneNumberView'", FrameLayout.class);
        target.mEmailView = Utils.findRequiredViewAsType(source, AppResources.ViewIds.EMAIL_VIEW, "field 'mEmailView'", FrameLayout.class);
        target.mIllustrationView = Utils.findRequiredViewAsType(source, AppResources.ViewIds.ILLUSTRATION_VIEW, "field 'mIllustrationView'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegistrationMethodSelectorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPurchaseContainer = null;
        target.mTextPurchase = null;
        target.mHitButton = null;
        target.mPhoneNumberView = null;
        target.mEmailView = null;
        target.mIllustrationView = null;
    }
}
