/*
 * Assigns the five bound view fields of the social login confirmation screen by looking each one
 * up by id in the root view. unbind sets them back to null. A missing view or one of the wrong
 * type makes the constructor throw. A second unbind throws IllegalStateException, because the
 * first one clears the target.
 */
package com.meldalio.oneapp.auth.components.socialloginconfirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class SocialLoginConfirmationActivity_ViewBinding implements Unbinder {
  private SocialLoginConfirmationActivity target;

  public SocialLoginConfirmationActivity_ViewBinding(
      SocialLoginConfirmationActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception raised when the lookup fails.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'mFirstName'", TextView.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'mLastName'", TextView.class);
    // The view with each id must be an AppButton, since the lookup requests that type.
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirmBtn'", AppButton.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancelBtn'", AppButton.class);
  }

  @Override
  public void unbind() {
    SocialLoginConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mProfileImage = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mConfirmBtn = null;
    target.mCancelBtn = null;
  }
}
