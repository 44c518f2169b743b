/*
 * Binds the two PIN fields of TvChangePinActivity, their counters and the submit button by id from
 * a root view, and unbind sets those five fields back to null. The target is kept until the first
 * unbind, and a second call throws.
 */
package com.meldalio.oneapp.service.components.tvchangepin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import butterknife.internal.Utils;

public class TvChangePinActivity_ViewBinding implements Unbinder {
    private TvChangePinActivity target;

    public TvChangePinActivity_ViewBinding(TvChangePinActivity tvChangePinActivity, View view) {
        this.target = tvChangePinActivity;
        // findRequiredViewAsType throws if an id is absent or of another type, so every view must
        // exist in the inflated layout.
        tvChangePinActivity.mChangePin = Utils.findRequiredViewAsType(view, R.id.changeMainPin, "field 'mChangePin'", AppEditText.class);
        tvChangePinActivity.mChangePinCounter = Utils.findRequiredViewAsType(view, R.id.changeMainPinCounter, "field 'mChangePinCounter'", TextView.class);
        tvChangePinActivity.mRepeatPin = Utils.findRequiredViewAsType(view, R.id.repeatChangedMainPin, "field 'mRepeatPin'", AppEditText.class);
        tvChangePinActivity.mRepeatPinCounter = Utils.findRequiredViewAsType(view, R.id.repeatChangedMainPinCounter, "field 'mRepeatPinCounter'", TextView.class);
        tvChangePinActivity.mSubmitBtn = Utils.findRequiredViewAsType(view, R.id.btnContinue, "field 'mSubmitBtn'", SubmitButton.class);
    }

    @Override
    public void unbind() {
        TvChangePinActivity tvChangePinActivity = this.target;
        if (tvChangePinActivity != null) {
            // Nulling target first makes any later unbind hit the exception below.
            this.target = null;
            tvChangePinActivity.mChangePin = null;
            tvChangePinActivity.mChangePinCounter = null;
            tvChangePinActivity.mRepeatPin = null;
            tvChangePinActivity.mRepeatPinCounter = null;
            tvChangePinActivity.mSubmitBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
