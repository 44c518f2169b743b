package com.meldalio.oneapp.core.components.notimplemented;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.CoreScreenResourceIds;
import butterknife.internal.Utils;

/**
 * Binds NotImplementedView's component name label and back button. unbind nulls both fields and
 * throws if called a second time.
 */
public class NotImplementedView_ViewBinding implements Unbinder {

    private NotImplementedView target;

    public NotImplementedView_ViewBinding(final NotImplementedView target, View source) {
        this.target = target;
        // Throws if the view is missing or of another type; the text names the field in that
        // error.
        target.mComponentName = Utils.findRequiredViewAsType(source, CoreScreenResourceIds.IdIds.COMPONENT_NAME, "field 'mComponentName'", TextView.class);
        target.mBackButton = Utils.findRequiredViewAsType(source, CoreScreenResourceIds.IdIds.BACK_BUTTON, "field 'mBackButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        NotImplementedView target = this.target;
        // A nulled target marks the bindings as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view's references to the released child views.
        target.mComponentName = null;
        target.mBackButton = null;
    }
}
