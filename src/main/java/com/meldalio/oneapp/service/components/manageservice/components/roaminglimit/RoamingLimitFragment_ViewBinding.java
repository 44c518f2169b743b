/*
 * ButterKnife binding for RoamingLimitFragment. The constructor finds each of the nine @BindView
 * views in the inflated layout and writes them into the fragment's fields, and unbind drops the
 * target and nulls those fields again.
 */
package com.meldalio.oneapp.service.components.manageservice.components.roaminglimit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.utils.alert.AlertContainerView;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar;

import app.core.ServiceScreenResourceIds;
import butterknife.internal.Utils;

/**
 * The binding holds the fragment only from construction until unbind, so it keeps no reference
 * afterwards.
 */
public class RoamingLimitFragment_ViewBinding implements Unbinder {
    private RoamingLimitFragment target;

    /**
     * Each lookup fails at once if the id is absent from the view or the found view has another
     * type. A layout that drops one of these ids breaks binding instead of leaving a null field.
     */
    public RoamingLimitFragment_ViewBinding(RoamingLimitFragment roamingLimitFragment, View view) {
        this.target = roamingLimitFragment;
        roamingLimitFragment.mProgressBar = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.progressBar, "field 'mProgressBar'", AppProgressBar.class);
        // mContainerView is declared as a plain View, so findRequiredView is used here without a
        // type check.
        roamingLimitFragment.mContainerView = Utils.findRequiredView(view, ServiceScreenResourceIds.ViewId.containerView, "field 'mContainerView'");
        roamingLimitFragment.mPhoneNumber = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.phoneNumber, "field 'mPhoneNumber'", AppEditText.class);
        roamingLimitFragment.mSubmitBtn = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.submitButton, "field 'mSubmitBtn'", SubmitButton.class);
        roamingLimitFragment.mHeading = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.heading, "field 'mHeading'", TextView.class);
        roamingLimitFragment.mDescription = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.description, "field 'mDescription'", TextView.class);
        roamingLimitFragment.mAmountContainer = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.amountContainer, "field 'mAmountContainer'", LinearLayout.class);
        roamingLimitFragment.mToolbar = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.toolbar, "field 'mToolbar'", AppFullBottomSheetToolbar.class);
        roamingLimitFragment.mAlertContainerView = Utils.findRequiredViewAsType(view, ServiceScreenResourceIds.ViewId.alertContainerView, "field 'mAlertContainerView'", AlertContainerView.class);
    }

    @Override
    public void unbind() {
        RoamingLimitFragment target = this.target;
        // After the first unbind, target is null and any later call returns here without touching
        // the fragment.
        if (target == null) {
            return;
        }
        this.target = null;
        // Only the fields bound in the constructor are cleared. The @Inject fields and
        // alertContainerHelper stay as they are.
        target.mProgressBar = null;
        target.mContainerView = null;
        target.mPhoneNumber = null;
        target.mSubmitBtn = null;
        target.mHeading = null;
        target.mDescription = null;
        target.mAmountContainer = null;
        target.mToolbar = null;
        target.mAlertContainerView = null;
    }
}
