/*
 * Butter Knife binding for PaymentMethodSelectorView. It assigns the progress bar, method list,
 * description text and change-action text by id from source, and unbind nulls them again.
 */
package com.meldalio.oneapp.payment.components.paymentmethodselector;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class PaymentMethodSelectorView_ViewBinding implements Unbinder {
  private PaymentMethodSelectorView target;

  public PaymentMethodSelectorView_ViewBinding(PaymentMethodSelectorView target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from the
    // inflated selector layout.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mMethodList = Utils.findRequiredViewAsType(source, R.id.methodList, "field 'mMethodList'", LinearLayout.class);
    target.mTvPaymentTypeDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mTvPaymentTypeDescription'", TextView.class);
    target.mChangeAction = Utils.findRequiredViewAsType(source, R.id.changeAction, "field 'mChangeAction'", TextView.class);
  }

  @Override public void unbind() {
    PaymentMethodSelectorView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so the binding holds no view
    // afterwards.
    this.target = null;

    target.mProgressBar = null;
    target.mMethodList = null;
    target.mTvPaymentTypeDescription = null;
    target.mChangeAction = null;
  }
}
