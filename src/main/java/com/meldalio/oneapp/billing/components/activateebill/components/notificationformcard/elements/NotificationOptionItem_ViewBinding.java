/*
 * Connects NotificationOptionItem's six annotated view fields to views found in the inflated row
 * and releases them on unbind. Each lookup is required, so a missing view or one of the wrong type
 * fails during binding rather than later inside the item.
 */
package com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.BillingScreenResourceIds.Ids;
import butterknife.internal.Utils;

public class NotificationOptionItem_ViewBinding implements Unbinder {
	private NotificationOptionItem target;

	public NotificationOptionItem_ViewBinding(NotificationOptionItem target, View source) {
		this.target = target;

		target.mInputContainer = Utils.findRequiredViewAsType(source, Ids.INPUT_CONTAINER, "field 'mInputContainer'", FrameLayout.class);
		target.mInputLabel = Utils.findRequiredViewAsType(source, Ids.INPUT_LABEL, "field 'mInputLabel'", TextView.class);
		target.mAdditionalInput = Utils.findRequiredViewAsType(source, Ids.ADDITIONAL_INPUT, "field 'mAdditionalInput'", AppEditText.class);
		// The divider is looked up as a plain View, since the shown code only changes its
		// visibility.
		target.mDivider = Utils.findRequiredView(source, Ids.DIVIDER, "field 'mDivider'");
		target.mAdditionalLabelContainer = Utils.findRequiredViewAsType(source, Ids.ADDITIONAL_LABEL_CONTAINER, "field 'mAdditionalLabelContainer'", LinearLayout.class);
		target.mAdditionalLabelText = Utils.findRequiredViewAsType(source, Ids.ADDITIONAL_LABEL_TEXT, "field 'mAdditionalLabelText'", TextView.class);
	}

	@Override
	public void unbind() {
		NotificationOptionItem target = this.target;
		// Only the first unbind succeeds; it drops the target and nulls all six fields, so the
		// item must not use them afterwards, and a second call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mInputContainer = null;
		target.mInputLabel = null;
		target.mAdditionalInput = null;
		target.mDivider = null;
		target.mAdditionalLabelContainer = null;
		target.mAdditionalLabelText = null;
	}
}
