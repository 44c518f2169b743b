/*
 * Fills the activity's four bound view fields by looking each one up by id in the given root view,
 * and sets them back to null on unbind. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or has a different type. unbind can run only once, because it clears its own target.
 */
package com.meldalio.oneapp.auth.components.registrationmethodselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class RegistrationMethodSelectorActivity_ViewBinding implements Unbinder {
  private RegistrationMethodSelectorActivity target;

  public RegistrationMethodSelectorActivity_ViewBinding(RegistrationMethodSelectorActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the lookup fails.
    target.mRegistrationMethodCnt = Utils.findRequiredViewAsType(source, R.id.container, "field 'mRegistrationMethodCnt'", LinearLayout.class);
    target.mPurchaseContainer = Utils.findRequiredViewAsType(source, R.id.purchase_container, "field 'mPurchaseContainer'", LinearLayout.class);
    target.mTextPurchase = Utils.findRequiredViewAsType(source, R.id.text_purchase, "field 'mTextPurchase'", TextView.class);
    target.mHitButton = Utils.findRequiredViewAsType(source, R.id.hit_button, "field 'mHitButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegistrationMethodSelectorActivity target = this.target;
    // target is cleared on the next line, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegistrationMethodCnt = null;
    target.mPurchaseContainer = null;
    target.mTextPurchase = null;
    target.mHitButton = null;
  }
}
