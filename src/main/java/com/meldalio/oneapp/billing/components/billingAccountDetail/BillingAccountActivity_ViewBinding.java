/*
 * Sets the activity's five bound views by looking each one up by id in the given root view and
 * checking its type, so a missing or wrongly typed view fails with an error naming the field.
 * unbind clears the five fields and the activity reference, and throws if it is called a second
 * time.
 */
package com.meldalio.oneapp.billing.components.billingAccountDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppProgressBar;

import app.core.R;
import butterknife.internal.Utils;

public class BillingAccountActivity_ViewBinding implements Unbinder {
    private BillingAccountActivity target;

    public BillingAccountActivity_ViewBinding(BillingAccountActivity billingAccountActivity, View view) {
        this.target = billingAccountActivity;
        // These ids must be present in the layout the activity uses as its content view.
        billingAccountActivity.mList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mList'", RecyclerView.class);
        billingAccountActivity.mSubmitButton = Utils.findRequiredViewAsType(view, R.id.submit_button, "field 'mSubmitButton'", AppButton.class);
        billingAccountActivity.mFooterCard = Utils.findRequiredViewAsType(view, R.id.footer_card, "field 'mFooterCard'", FrameLayout.class);
        billingAccountActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
        billingAccountActivity.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BillingAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a repeated unbind hits the null check
        // above instead of clearing the fields twice.
        this.target = null;
        target.mList = null;
        target.mSubmitButton = null;
        target.mFooterCard = null;
        target.mProgressBar = null;
        target.mContainer = null;
    }
}
