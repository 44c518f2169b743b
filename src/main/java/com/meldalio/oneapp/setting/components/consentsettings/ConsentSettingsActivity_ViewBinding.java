/*
 * Finds each view of the consent settings layout inside a source view and stores it in the
 * matching field of the activity, then lets unbind drop the link to the activity once. The
 * one-argument constructor searches from the activity's window decor view. The two-argument
 * constructor fills the fields in a fixed order and stops at the first view that is missing or of
 * the wrong class.
 */
package com.meldalio.oneapp.setting.components.consentsettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.TabLayoutToolbar;

import app.core.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of activity_consent_settings to the screen's fields.
 */
public class ConsentSettingsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; unbind sets it to null, and that is the only state
     * the binding keeps.
     */
    private ConsentSettingsActivity target;

    public ConsentSettingsActivity_ViewBinding(ConsentSettingsActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConsentSettingsActivity_ViewBinding(ConsentSettingsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class; the quoted field name only goes into that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.consentSettings_toolbar, "field 'mToolbar'", TabLayoutToolbar.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.consentSettings_submit, "field 'mSubmitButton'", SubmitButton.class);
        target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.consentSettings_cancel, "field 'mCancelButton'", SubmitButton.class);
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.consentSettings_content, "field 'mContentContainer'", ViewGroup.class);
        target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.consentSettings_shimmer, "field 'mLoadingContainer'", ViewGroup.class);
        target.mShimmerView = Utils.findRequiredViewAsType(source, R.id.consentTariffMarketingApproval_shimmer_layout, "field 'mShimmerView'", ShimmerFrameLayout.class);
        target.mShimmerViewDescriptionText = Utils.findRequiredViewAsType(source, R.id.consentShimmer_descriptionText, "field 'mShimmerViewDescriptionText'", ShimmerFrameLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.consentSettings_viewPager, "field 'mViewPager'", ViewPager.class);
        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.consentSettings_bottomContainer, "field 'mBottomContainer'", LinearLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.consentTariffMarketingApproval_container, "field 'mContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the reference to the activity is dropped; the activity's view fields keep their
        // values.
        target = null;
    }
}
