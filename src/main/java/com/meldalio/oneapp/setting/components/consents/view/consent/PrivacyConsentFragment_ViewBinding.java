/*
 * Wires two extra views into PrivacyConsentFragment after the base binding has set the shared
 * ones: the container that receives HgwItemFragment views and the bottom description text. Both
 * are required, so ButterKnife's findRequiredViewAsType throws if either id is missing from the
 * inflated layout.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment_ViewBinding;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class PrivacyConsentFragment_ViewBinding extends BaseConsentFragment_ViewBinding {
    private PrivacyConsentFragment target;

    public PrivacyConsentFragment_ViewBinding(PrivacyConsentFragment privacyConsentFragment, View view) {
        super(privacyConsentFragment, view);
        this.target = privacyConsentFragment;
        privacyConsentFragment.hgwItemContainer = Utils.findRequiredViewAsType(view, ResourceIds.id.hgw_item_container, "field 'hgwItemContainer'", FrameLayout.class);
        privacyConsentFragment.mBottomDescription = Utils.findRequiredViewAsType(view, ResourceIds.id.bottom_description, "field 'mBottomDescription'", TextView.class);
    }
}
