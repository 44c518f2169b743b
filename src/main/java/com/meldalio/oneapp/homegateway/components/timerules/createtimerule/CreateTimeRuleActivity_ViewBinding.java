/*
 * Binds the activity's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each view by ID, casts it to the field's declared type and writes it
 * directly into the package-visible field. unbind nulls the same fields and drops the target, and
 * it may be called only once per binding.
 */
package com.meldalio.oneapp.homegateway.components.timerules.createtimerule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppTimePickerView;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.ButtonContainer;
import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.FilterItemView;
import butterknife.internal.Utils;

public class CreateTimeRuleActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by the first unbind, so a null value marks the bindings
     * as already released.
     */
    private CreateTimeRuleActivity target;

    /**
     * Each lookup is required, so a view that is missing or of the wrong type throws at
     * construction, and the quoted field name appears in the error message. Fifteen fields are
     * bound here. mDeleteDialog is private and not annotated, so it is not among them.
     */
    public CreateTimeRuleActivity_ViewBinding(CreateTimeRuleActivity createTimeRuleActivity, View view) {
        this.target = createTimeRuleActivity;
        createTimeRuleActivity.mRuleName = Utils.findRequiredViewAsType(view, 2131297370, "field 'mRuleName'", AppEditText.class);
        createTimeRuleActivity.mStartTime = Utils.findRequiredViewAsType(view, 2131298506, "field 'mStartTime'", AppTimePickerView.class);
        createTimeRuleActivity.mEndTime = Utils.findRequiredViewAsType(view, 2131298505, "field 'mEndTime'", AppTimePickerView.class);
        createTimeRuleActivity.mEverydayCheckbox = Utils.findRequiredViewAsType(view, 2131296686, "field 'mEverydayCheckbox'", FilterItemView.class);
        createTimeRuleActivity.mEverydayCheckboxText = Utils.findRequiredViewAsType(view, 2131296687, "field 'mEverydayCheckboxText'", TextView.class);
        createTimeRuleActivity.mMainContainer = Utils.findRequiredViewAsType(view, 2131297633, "field 'mMainContainer'", LinearLayout.class);
        createTimeRuleActivity.mWeekDaysContainer = Utils.findRequiredViewAsType(view, 2131296900, "field 'mWeekDaysContainer'", LinearLayout.class);
        createTimeRuleActivity.mDevicesContainer = Utils.findRequiredViewAsType(view, 2131296825, "field 'mDevicesContainer'", LinearLayout.class);
        createTimeRuleActivity.mAddDevices = Utils.findRequiredViewAsType(view, 2131298384, "field 'mAddDevices'", TextView.class);
        createTimeRuleActivity.mSaveButton = Utils.findRequiredViewAsType(view, 2131296545, "field 'mSaveButton'", SubmitButton.class);
        createTimeRuleActivity.mCreateRule = Utils.findRequiredViewAsType(view, 2131296527, "field 'mCreateRule'", SubmitButton.class);
        createTimeRuleActivity.mDeleteRule = Utils.findRequiredViewAsType(view, 2131296529, "field 'mDeleteRule'", AppButton.class);
        createTimeRuleActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        createTimeRuleActivity.mAppButtonContainer = Utils.findRequiredViewAsType(view, 2131296389, "field 'mAppButtonContainer'", ButtonContainer.class);
        createTimeRuleActivity.mErrorTextTime = Utils.findRequiredViewAsType(view, 2131298401, "field 'mErrorTextTime'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled. A
        // later call then finds target null and reaches the exception below.
        CreateTimeRuleActivity createTimeRuleActivity = this.target;
        if (createTimeRuleActivity != null) {
            this.target = null;
            // Exactly the same fields as the constructor are nulled, which releases the view
            // references held by the activity.
            createTimeRuleActivity.mRuleName = null;
            createTimeRuleActivity.mStartTime = null;
            createTimeRuleActivity.mEndTime = null;
            createTimeRuleActivity.mEverydayCheckbox = null;
            createTimeRuleActivity.mEverydayCheckboxText = null;
            createTimeRuleActivity.mMainContainer = null;
            createTimeRuleActivity.mWeekDaysContainer = null;
            createTimeRuleActivity.mDevicesContainer = null;
            createTimeRuleActivity.mAddDevices = null;
            createTimeRuleActivity.mSaveButton = null;
            createTimeRuleActivity.mCreateRule = null;
            createTimeRuleActivity.mDeleteRule = null;
            createTimeRuleActivity.mProgressBar = null;
            createTimeRuleActivity.mAppButtonContainer = null;
            createTimeRuleActivity.mErrorTextTime = null;
            return;
        }
        // A second unbind, or an unbind after the target was already released, throws instead of
        // returning quietly.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
