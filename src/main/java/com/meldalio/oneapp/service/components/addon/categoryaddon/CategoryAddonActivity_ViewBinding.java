/*
 * Binds the list, empty view and progress bar of a CategoryAddonActivity from a root view and
 * clears them again on unbind. The constructor's lookups fail on a missing or wrongly typed view,
 * and unbind works only once: a second call throws IllegalStateException.
 */
package com.meldalio.oneapp.service.components.addon.categoryaddon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import app.core.R;

import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

public class CategoryAddonActivity_ViewBinding implements Unbinder {

    private CategoryAddonActivity target;

    public CategoryAddonActivity_ViewBinding(CategoryAddonActivity categoryAddonActivity, View view) {
        this.target = categoryAddonActivity;
        categoryAddonActivity.mList = Utils.findRequiredViewAsType(view, 2131298017, "field 'mList'", RecyclerView.class);
        categoryAddonActivity.mEmptyView = Utils.findRequiredViewAsType(view, 2131297070, "field 'mEmptyView'", LinearLayout.class);
        categoryAddonActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CategoryAddonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind hits the exception above
        // instead of clearing again.
        this.target = null;
        target.mList = null;
        target.mEmptyView = null;
        target.mProgressBar = null;
    }

}
