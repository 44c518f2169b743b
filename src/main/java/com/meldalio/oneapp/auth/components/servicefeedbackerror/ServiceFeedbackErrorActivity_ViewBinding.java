/*
 * Extends the base error binding: the super constructor binds the inherited views first, then this
 * class binds mBackButton. unbind reverses that order, clearing its own field before delegating to
 * super.unbind. A second call throws IllegalStateException because target is already null.
 */
package com.meldalio.oneapp.auth.components.servicefeedbackerror;

import android.view.View;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity_ViewBinding;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.AppResources;
import butterknife.internal.Utils;

public class ServiceFeedbackErrorActivity_ViewBinding extends BaseErrorActivity_ViewBinding {
    private ServiceFeedbackErrorActivity target;

    public ServiceFeedbackErrorActivity_ViewBinding(ServiceFeedbackErrorActivity target, View source) {
        super(target, source);

        this.target = target;
        target.mBackButton = Utils.findRequiredViewAsType(source, AppResources.ViewIds.BACK_BUTTON, "field 'mBackButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        ServiceFeedbackErrorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackButton = null;

        super.unbind();
    }
}
