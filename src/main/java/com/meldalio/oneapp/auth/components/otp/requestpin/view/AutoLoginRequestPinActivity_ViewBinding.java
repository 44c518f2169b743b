package com.meldalio.oneapp.auth.components.otp.requestpin.view;

import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinActivity_ViewBinding;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import o.u44f;

/**
 * Binds the skip button and number label after the base class has bound its shared views.
 */
public class AutoLoginRequestPinActivity_ViewBinding extends BaseRequestPinActivity_ViewBinding {
  private AutoLoginRequestPinActivity target;

  public AutoLoginRequestPinActivity_ViewBinding(AutoLoginRequestPinActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are looked up by id in source.
    target.mSkipBtn = u44f.ॱ(source, R.id.skipBtn, "field 'mSkipBtn'", AppButton.class);
    target.mPhoneNumTv = u44f.ॱ(source, R.id.phoneNumTv, "field 'mPhoneNumTv'", TextView.class);
  }
}
