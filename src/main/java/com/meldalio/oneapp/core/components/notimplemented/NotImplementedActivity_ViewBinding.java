/*
 * Binds NotImplementedActivity's component name label and hooks the back button's clicks to
 * onBackBtnClicked. It keeps the target and the clicked view so that unbind can release both and
 * remove the listener. A second unbind throws.
 */
package com.meldalio.oneapp.core.components.notimplemented;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import app.core.CoreScreenResourceIds;
import butterknife.internal.Utils;

public class NotImplementedActivity_ViewBinding implements Unbinder {

    private NotImplementedActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View view;

    public NotImplementedActivity_ViewBinding(final NotImplementedActivity target, View source) {
        this.target = target;
        target.mComponentName = Utils.findRequiredViewAsType(source, CoreScreenResourceIds.IdIds.COMPONENT_NAME, "field 'mComponentName'", TextView.class);

        // Throws if the layout has no back button; the text names the method being wired.
        view = Utils.findRequiredView(source, CoreScreenResourceIds.IdIds.BACK_BUTTON, "method 'onBackBtnClicked'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View view) {
                target.onBackBtnClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        NotImplementedActivity target = this.target;
        // A nulled target marks the bindings as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mComponentName = null;
        // Removing the listener drops its reference to the target.
        view.setOnClickListener(null);
        view = null;
    }
}
