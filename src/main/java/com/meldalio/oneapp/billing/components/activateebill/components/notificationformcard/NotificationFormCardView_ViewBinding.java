/*
 * Looks up the card's item container in the inflated layout and clears it again on unbind; the
 * lookup fails if Ids.ITEM_CONTAINER is absent or is not a LinearLayout.
 */
package com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import app.core.BillingScreenResourceIds.Ids;
import butterknife.internal.Utils;

public class NotificationFormCardView_ViewBinding implements Unbinder {
	private NotificationFormCardView target;

	public NotificationFormCardView_ViewBinding(NotificationFormCardView target,
	                                            View source) {
		this.target = target;

		target.mItemContainer = Utils.findRequiredViewAsType(source, Ids.ITEM_CONTAINER, "field 'mItemContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		NotificationFormCardView target = this.target;
		// A second unbind throws, because the first one nulled target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mItemContainer = null;
	}
}
