/*
 * Binds the summary widget's content container, progress bar, view pager and tab layout from the
 * inflated source view into its fields.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.core.R;
import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget_ViewBinding;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.Utils;

public class ManageSCSummaryWidget_ViewBinding extends BaseWidget_ViewBinding {
    private ManageSCSummaryWidget target;

    public ManageSCSummaryWidget_ViewBinding(ManageSCSummaryWidget target, View source) {
        // The base binding runs first, and then the four views of this subclass are looked up.
        super(target, source);
        this.target = target;
        // Each lookup is required, so a view that is missing or has the wrong type makes the
        // lookup throw instead of leaving a null field.
        target.mContentContainer = Utils.findRequiredViewAsType(source, app.core.R.id.content_container, "field 'mContentContainer'", ViewGroup.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, app.core.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, app.core.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }
}
