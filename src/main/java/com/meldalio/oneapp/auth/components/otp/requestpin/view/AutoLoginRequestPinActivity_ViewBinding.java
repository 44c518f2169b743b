/*
 * Binds the two extra views of AutoLoginRequestPinActivity after the base binding has bound the
 * shared ones. Each lookup requires the view to exist in the layout with the given type, and the
 * quoted field name is used in the error if it does not.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin.view;

import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinActivity_ViewBinding;

import app.core.R;
import butterknife.internal.Utils;

import com.meldalio.oneapp.core.widgets.AppButton;

public class AutoLoginRequestPinActivity_ViewBinding extends BaseRequestPinActivity_ViewBinding {
  private AutoLoginRequestPinActivity target;

  public AutoLoginRequestPinActivity_ViewBinding(AutoLoginRequestPinActivity target, View source) {
    // The base binding runs first, so inherited fields such as the input field are set before this
    // class's own.
    super(target, source);

    this.target = target;

    target.mSkipBtn = Utils.findRequiredViewAsType(source, R.id.skipBtn, "field 'mSkipBtn'", AppButton.class);
    // Both fields are set in the constructor, so they are ready before the activity's onCreate
    // uses mSkipBtn.
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.phoneNumTv, "field 'mPhoneNumTv'", TextView.class);
  }
}
