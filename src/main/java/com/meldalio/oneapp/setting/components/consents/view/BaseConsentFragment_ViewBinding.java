package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import app.core.ViewFinder;

/**
 * mTitle is bound to textId. onActivityCreated sets its text without a null check, so the inflated
 * layout must contain that id.
 */
public class BaseConsentFragment_ViewBinding implements Unbinder {
    private BaseConsentFragment target;

    public BaseConsentFragment_ViewBinding(BaseConsentFragment baseConsentFragment, View view) {
        this.target = baseConsentFragment;
        baseConsentFragment.mTitle = ViewFinder.findViewAsType(view, R.id.textId, "field 'mTitle'", TextView.class);
        baseConsentFragment.mCheckboxContainer = ViewFinder.findViewAsType(view, R.id.checkboxContainer, "field 'mCheckboxContainer'", ViewGroup.class);
        baseConsentFragment.mEmptyNotificationConsentListMessageContainer = ViewFinder.findViewAsType(view, R.id.emptyNotificationContainer, "field 'mEmptyNotificationConsentListMessageContainer'", ViewGroup.class);
        baseConsentFragment.mEmptyPrivacyConsentListMessageContainer = ViewFinder.findViewAsType(view, R.id.emptyPrivacyContainer, "field 'mEmptyPrivacyConsentListMessageContainer'", ViewGroup.class);
        baseConsentFragment.mContentListContainer = ViewFinder.findViewAsType(view, R.id.contentListContainer, "field 'mContentListContainer'", ViewGroup.class);
    }
}
