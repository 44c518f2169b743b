/*
 * ButterKnife binding that finds each view by id in the inflated root view, assigns it to the
 * matching fragment field, and clears those fields again on unbind. The constructor must run with
 * the fragment's root view before any bound field is used. unbind may run only once, and
 * afterwards every bound field on the fragment is null.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.core.widgets.CommonErrorView;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.BulletListView;
import butterknife.internal.Utils;

public class RouterConfigurationFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; unbind sets it to null to mark the binding as
     * cleared.
     */
    private RouterConfigurationFragment target;

    public RouterConfigurationFragment_ViewBinding(RouterConfigurationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming
        // the field in its message. A layout that no longer matches therefore fails at bind time
        // rather than at the first use of the field.
        target.mInputSSID = Utils.findRequiredViewAsType(source, 2131297371, "field 'mInputSSID'", AppEditText.class);
        target.mInputPassword = Utils.findRequiredViewAsType(source, 2131297368, "field 'mInputPassword'", AppEditText.class);
        // The spinner is looked up by its raw class, so the String element type of the field is
        // not checked here.
        target.mSpinnerEncryption = Utils.findRequiredViewAsType(source, 2131298234, "field 'mSpinnerEncryption'", AppSpinner.class);
        target.mAdvancedSettingsContainer = Utils.findRequiredViewAsType(source, 2131296805, "field 'mAdvancedSettingsContainer'", LinearLayout.class);
        target.mRebootBtn = Utils.findRequiredViewAsType(source, 2131296540, "field 'mRebootBtn'", AppButton.class);
        target.mChangeBandChannels = Utils.findRequiredViewAsType(source, 2131296523, "field 'mChangeBandChannels'", AppButton.class);
        target.mShowOverviewSwitch = Utils.findRequiredViewAsType(source, 2131298318, "field 'mShowOverviewSwitch'", Switch.class);
        target.mSaveConfigChanges = Utils.findRequiredViewAsType(source, 2131298287, "field 'mSaveConfigChanges'", SubmitButton.class);
        target.mContainerSaveChanges = Utils.findRequiredViewAsType(source, 2131296879, "field 'mContainerSaveChanges'", LinearLayout.class);
        target.mAdvSettingsContent = Utils.findRequiredViewAsType(source, 2131297456, "field 'mAdvSettingsContent'", LinearLayout.class);
        target.mAdvSettingsIcon = Utils.findRequiredViewAsType(source, 2131297329, "field 'mAdvSettingsIcon'", ImageView.class);
        target.mTextCurrentPassword = Utils.findRequiredViewAsType(source, 2131298387, "field 'mTextCurrentPassword'", TextView.class);
        target.mWifiConfigContainer = Utils.findRequiredViewAsType(source, 2131296901, "field 'mWifiConfigContainer'", LinearLayout.class);
        target.mCurrentPasswordContainer = Utils.findRequiredViewAsType(source, 2131296821, "field 'mCurrentPasswordContainer'", LinearLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
        target.mBulletTextView = Utils.findRequiredViewAsType(source, 2131296553, "field 'mBulletTextView'", BulletListView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, app.core.R.id.error_view, "field 'mErrorView'", CommonErrorView.class);
        target.mIncompatibleConfig = Utils.findRequiredViewAsType(source, 2131298413, "field 'mIncompatibleConfig'", TextView.class);
        target.mIncompatibleAdvancedConfig = Utils.findRequiredViewAsType(source, 2131298414, "field 'mIncompatibleAdvancedConfig'", TextView.class);
        target.mIncompatibleReboot = Utils.findRequiredViewAsType(source, 2131298416, "field 'mIncompatibleReboot'", TextView.class);
    }

    @Override
    public void unbind() {
        RouterConfigurationFragment target = this.target;
        // A second unbind throws instead of quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means that any later call fails the check above.
        this.target = null;

        // Every field bound in the constructor is set to null here, dropping references to the
        // released view hierarchy; fragment code that touches these views afterwards gets a
        // NullPointerException.
        target.mInputSSID = null;
        target.mInputPassword = null;
        target.mSpinnerEncryption = null;
        target.mAdvancedSettingsContainer = null;
        target.mRebootBtn = null;
        target.mChangeBandChannels = null;
        target.mShowOverviewSwitch = null;
        target.mSaveConfigChanges = null;
        target.mContainerSaveChanges = null;
        target.mAdvSettingsContent = null;
        target.mAdvSettingsIcon = null;
        target.mTextCurrentPassword = null;
        target.mWifiConfigContainer = null;
        target.mCurrentPasswordContainer = null;
        target.mProgress = null;
        target.mBulletTextView = null;
        target.mErrorView = null;
        target.mIncompatibleConfig = null;
        target.mIncompatibleAdvancedConfig = null;
        target.mIncompatibleReboot = null;
    }
}
