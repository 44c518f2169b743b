/*
 * Wires the accept-selected button of PrivacyConsentBottomSheetFragment after the base binding has
 * set the shared views. The view is required: ButterKnife's findRequiredViewAsType throws when the
 * layout has no accept_selected_button, and puts the quoted field name in the error message.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.view.View;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment_ViewBinding;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class PrivacyConsentBottomSheetFragment_ViewBinding extends BaseConsentBottomSheetFragment_ViewBinding {
    private PrivacyConsentBottomSheetFragment target;

    public PrivacyConsentBottomSheetFragment_ViewBinding(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, View view) {
        super(privacyConsentBottomSheetFragment, view);
        this.target = privacyConsentBottomSheetFragment;
        privacyConsentBottomSheetFragment.mAcceptSelectedButton = Utils.findRequiredViewAsType(view, ResourceIds.id.accept_selected_button, "field 'mAcceptSelectedButton'", SubmitButton.class);
    }
}
