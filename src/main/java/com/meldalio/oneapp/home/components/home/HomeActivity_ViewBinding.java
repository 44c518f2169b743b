/*
 * Stores four views of a HomeActivity layout into the activity's fields when constructed, and sets
 * those fields back to null on unbind. The constructor passes each field's resource id, a
 * description naming the field, and the expected view type to ViewBindingUtils.find. Unbind may
 * succeed only once per binding.
 */
package com.meldalio.oneapp.home.components.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import app.core.R;
import com.meldalio.oneapp.core.utils.alert.AlertContainerView;

import o.AppDrawerLayout;
import com.meldalio.oneapp.core.widgets.AppToolbar;
import o.ViewBindingUtils;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
        this.target = homeActivity;
        homeActivity.mDrawerLayout = ViewBindingUtils.find(view, 2131297279, "field 'mDrawerLayout'", AppDrawerLayout.class);
        homeActivity.mNavbarContainer = ViewBindingUtils.find(view, 2131297707, "field 'mNavbarContainer'", FrameLayout.class);
        homeActivity.mAlertContainerView = ViewBindingUtils.find(view, 2131296363, "field 'mAlertContainerView'", AlertContainerView.class);
        homeActivity.mAppToolbar = ViewBindingUtils.find(view, R.id.toolbar, "field 'mAppToolbar'", AppToolbar.class);
    }

    public void unbind() {
        HomeActivity homeActivity = this.target;
        if (homeActivity != null) {
            // Clearing target before the fields makes any later unbind call take the throwing
            // branch below.
            this.target = null;
            homeActivity.mDrawerLayout = null;
            homeActivity.mNavbarContainer = null;
            homeActivity.mAlertContainerView = null;
            homeActivity.mAppToolbar = null;
            return;
        }
        // Reached only when unbind has already run, or target was null from the start.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
