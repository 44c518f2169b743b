/*
 * Fills the two view fields of a filter spinner row holder from an inflated row view, then clears
 * them on unbind. Each lookup fails at once if the view id is missing or the view has another
 * type.
 */
package com.meldalio.oneapp.service.components.calllist.calllistscreen.filterview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import common.FilterItemView;

import app.core.R;
import butterknife.internal.Utils;

public class CallListFilterSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CallListFilterSpinnerAdapter.ViewHolder target;

    public CallListFilterSpinnerAdapter$ViewHolder_ViewBinding(CallListFilterSpinnerAdapter.ViewHolder holder, View view) {
        this.target = holder;
        holder.mFilterItem = Utils.findRequiredViewAsType(view, R.id.filter_item, "field 'mFilterItem'", FilterItemView.class);
        holder.mFilterLabel = Utils.findRequiredViewAsType(view, R.id.filter_label, "field 'mFilterLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        CallListFilterSpinnerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of quietly doing nothing.
        this.target = null;
        target.mFilterItem = null;
        target.mFilterLabel = null;
    }
}
