/*
 * Binds the five annotated view fields of LoginMethodSelectorActivity to views found under a
 * source view, and clears them again on unbind. The constructor fills every field at once. unbind
 * may be called only once per binding.
 */
package com.meldalio.oneapp.auth.components.loginmethodselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import app.core.R;

import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;

public class LoginMethodSelectorActivity_ViewBinding implements Unbinder {

    private LoginMethodSelectorActivity target;

    public LoginMethodSelectorActivity_ViewBinding(LoginMethodSelectorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type, so a layout change fails at bind time.
        target.mSelectMethodsHeader = Utils.findRequiredViewAsType(source, R.id.tv_select_login_method_header, "field 'mSelectMethodsHeader'", TextView.class);
        target.mLoginMethodList = Utils.findRequiredViewAsType(source, R.id.rv_login_method_list, "field 'mLoginMethodList'", RecyclerView.class);
        target.mTextPurchase = Utils.findRequiredViewAsType(source, R.id.text_purchase, "field 'mTextPurchase'", TextView.class);
        target.mHitButton = Utils.findRequiredViewAsType(source, R.id.iv_hit, "field 'mHitButton'", ImageView.class);
        target.mPurchaseContainer = Utils.findRequiredViewAsType(source, R.id.container_purchase, "field 'mPurchaseContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginMethodSelectorActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // repeating.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSelectMethodsHeader = null;
        target.mLoginMethodList = null;
        target.mTextPurchase = null;
        target.mHitButton = null;
        target.mPurchaseContainer = null;
    }
}
