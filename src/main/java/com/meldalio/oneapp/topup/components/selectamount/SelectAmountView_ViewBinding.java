/*
 * Connects the four child views of SelectAmountView to its fields by resource id and clears them
 * on unbind.
 */
package com.meldalio.oneapp.topup.components.selectamount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import app.core.R;

public class SelectAmountView_ViewBinding implements Unbinder {
    private SelectAmountView target;

    public SelectAmountView_ViewBinding(SelectAmountView target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source and the view to have the given type; the
        // quoted field name identifies the field in the error.
        target.mAmountList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amount_list, "field 'mAmountList'", LinearLayout.class);
        target.mDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
        target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CoreProgressBar.class);
        target.mEmptyMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMessage'", TextView.class);
    }

    public void unbind() {
        SelectAmountView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAmountList = null;
        target.mDescription = null;
        target.mProgressBar = null;
        target.mEmptyMessage = null;
    }
}
