/*
 * Wires the page fragment's title and four container fields to their ids in the inflated layout,
 * and lets that wiring be released once. Every lookup is required, so the view passed in must hold
 * all five ids.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class BaseConsentFragment_ViewBinding implements Unbinder {
    private BaseConsentFragment target;

    public BaseConsentFragment_ViewBinding(BaseConsentFragment baseConsentFragment, View view) {
        this.target = baseConsentFragment;
        // The title is looked up by R.id.textId; each lookup throws if the id is missing or its
        // view has a different type, and the message names the field.
        baseConsentFragment.mTitle = Utils.findRequiredViewAsType(view, R.id.textId, "field 'mTitle'", TextView.class);
        baseConsentFragment.mCheckboxContainer = Utils.findRequiredViewAsType(view, R.id.checkboxContainer, "field 'mCheckboxContainer'", ViewGroup.class);
        baseConsentFragment.mEmptyNotificationConsentListMessageContainer = Utils.findRequiredViewAsType(view, R.id.emptyNotificationContainer, "field 'mEmptyNotificationConsentListMessageContainer'", ViewGroup.class);
        baseConsentFragment.mEmptyPrivacyConsentListMessageContainer = Utils.findRequiredViewAsType(view, R.id.emptyPrivacyContainer, "field 'mEmptyPrivacyConsentListMessageContainer'", ViewGroup.class);
        baseConsentFragment.mContentListContainer = Utils.findRequiredViewAsType(view, R.id.contentListContainer, "field 'mContentListContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Unbinding twice throws; only the target reference is cleared, and the fragment's fields
        // keep their views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
