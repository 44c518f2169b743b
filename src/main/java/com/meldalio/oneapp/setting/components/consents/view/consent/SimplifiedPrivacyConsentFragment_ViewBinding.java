/*
 * Sets mAcceptSelectedButton on the target after the base binding has run, looking it up by
 * accept_selected_button. ButterKnife's findRequiredViewAsType throws when the view is missing and
 * puts the quoted field name in its error message.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.view.View;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.setting.components.consents.view.BaseSimplifiedConsentFragment_ViewBinding;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public final class SimplifiedPrivacyConsentFragment_ViewBinding extends BaseSimplifiedConsentFragment_ViewBinding {
    private SimplifiedPrivacyConsentFragment target;

    public SimplifiedPrivacyConsentFragment_ViewBinding(SimplifiedPrivacyConsentFragment simplifiedPrivacyConsentFragment, View view) {
        super(simplifiedPrivacyConsentFragment, view);
        this.target = simplifiedPrivacyConsentFragment;
        simplifiedPrivacyConsentFragment.mAcceptSelectedButton = Utils.findRequiredViewAsType(view, ResourceIds.id.accept_selected_button, "field 'mAcceptSelectedButton'", SubmitButton.class);
    }
}
