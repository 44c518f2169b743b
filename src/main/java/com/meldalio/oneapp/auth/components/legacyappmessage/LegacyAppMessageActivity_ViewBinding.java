/*
 * Looks up each bound view of LegacyAppMessageActivity by its resource ID, stores it in the
 * activity's field, and clears those fields again on unbind. The constructor needs the inflated
 * layout as source, and unbind can succeed only once per instance.
 */
package com.meldalio.oneapp.auth.components.legacyappmessage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.R;
import butterknife.internal.Utils;

public class LegacyAppMessageActivity_ViewBinding implements Unbinder {
    private LegacyAppMessageActivity target;

    public LegacyAppMessageActivity_ViewBinding(LegacyAppMessageActivity target, View source) {
        this.target = target;

        // Each lookup uses an R view ID. The quoted string names the field being
        // filled.
        target.mDescriptionText = Utils.findRequiredViewAsType(source,R.id.legacy_description, "field 'mDescriptionText'", TextView.class);
        // findRequiredViewAsType throws if no view has this ID or the view is not of the given
        // class, so a layout change fails at bind time rather than as a later
        // NullPointerException.
        target.mDownloadCtaText = Utils.findRequiredViewAsType(source,R.id.legacy_download_cta, "field 'mDownloadCtaText'", TextView.class);
        target.mDownloadButton = Utils.findRequiredViewAsType(source,R.id.legacy_download, "field 'mDownloadButton'", AppButton.class);
        target.mLoginButton = Utils.findRequiredViewAsType(source,R.id.legacy_login, "field 'mLoginButton'", AppButton.class);
        target.mRegisterButton = Utils.findRequiredViewAsType(source,R.id.legacy_register, "field 'mRegisterButton'", AppButton.class);
        target.mLoginRegCtaText = Utils.findRequiredViewAsType(source,R.id.legacy_login_reg_cta, "field 'mLoginRegCtaText'", TextView.class);
    }

    @Override
    public void unbind() {
        LegacyAppMessageActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call set target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets the guard above reject repeat calls; the
        // activity keeps no view references afterward.
        this.target = null;

        target.mDescriptionText = null;
        target.mDownloadCtaText = null;
        target.mDownloadButton = null;
        target.mLoginButton = null;
        target.mRegisterButton = null;
        target.mLoginRegCtaText = null;
    }
}
