package com.meldalio.oneapp.auth.components.legacyappmessage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.AppResources;
import butterknife.internal.Utils;

/**
 * Assigns the activity's view fields from the inflated layout, and clears them again on unbind.
 */
public class LegacyAppMessageActivity_ViewBinding implements Unbinder {
    private LegacyAppMessageActivity target;

    public LegacyAppMessageActivity_ViewBinding(LegacyAppMessageActivity target, View source) {
        this.target = target;

        // Each lookup uses an AppResources view ID. The quoted string names the field being
        // filled.
        target.mDescriptionText = Utils.findRequiredViewAsType(source,AppResources.ViewIds.DESCRIPTION_TEXT, "field 'mDescriptionText'", TextView.class);
        target.mDownloadCtaText = Utils.findRequiredViewAsType(source,AppResources.ViewIds.DOWNLOAD_CTA_TEXT, "field 'mDownloadCtaText'", TextView.class);
        target.mDownloadButton = Utils.findRequiredViewAsType(source,AppResources.ViewIds.DOWNLOAD_BUTTON, "field 'mDownloadButton'", AppButton.class);
        target.mLoginButton = Utils.findRequiredViewAsType(source,AppResources.ViewIds.LOGIN_BUTTON, "field 'mLoginButton'", AppButton.class);
        target.mRegisterButton = Utils.findRequiredViewAsType(source,AppResources.ViewIds.REGISTER_BUTTON, "field 'mRegisterButton'", AppButton.class);
        target.mLoginRegCtaText = Utils.findRequiredViewAsType(source,AppResources.ViewIds.LOGIN_REG_CTA_TEXT, "field 'mLoginRegCtaText'", TextView.class);
    }

    @Override
    public void unbind() {
        LegacyAppMessageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind throws "Bindings already
        // cleared." instead of running twice.
        this.target = null;

        // Dropping the view references stops the activity from holding views after unbind.
        target.mDescriptionText = null;
        target.mDownloadCtaText = null;
        target.mDownloadButton = null;
        target.mLoginButton = null;
        target.mRegisterButton = null;
        target.mLoginRegCtaText = null;
    }
}
