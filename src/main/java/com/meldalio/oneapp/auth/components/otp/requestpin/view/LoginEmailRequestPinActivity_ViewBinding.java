/*
 * Binds the title view of LoginEmailRequestPinActivity on top of the shared base bindings. The
 * lookup requires a TextView with id title in the layout, and names mTitle in the error otherwise.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin.view;

import android.view.View;
import android.widget.TextView;

import app.core.R;
import butterknife.internal.Utils;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinActivity_ViewBinding;


public class LoginEmailRequestPinActivity_ViewBinding extends BaseRequestPinActivity_ViewBinding {
  private LoginEmailRequestPinActivity target;

  public LoginEmailRequestPinActivity_ViewBinding(LoginEmailRequestPinActivity target,
      View source) {
    // The base binding runs first so inherited fields are set before mTitle.
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }
}
