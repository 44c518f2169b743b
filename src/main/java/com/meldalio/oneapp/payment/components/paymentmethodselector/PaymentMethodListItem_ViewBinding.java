/*
 * Butter Knife binding for PaymentMethodListItem. The constructor looks up each child view by id
 * inside source and writes it into the item's package-private fields. unbind nulls the same fields
 * and can run only once.
 */
package com.meldalio.oneapp.payment.components.paymentmethodselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.braintreepayments.cardform.view.SupportedCardTypesView;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton;

import app.core.R;
import butterknife.internal.Utils;

public class PaymentMethodListItem_ViewBinding implements Unbinder {
	private PaymentMethodListItem target;

	public PaymentMethodListItem_ViewBinding(PaymentMethodListItem target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an IllegalStateException when the id is missing; the
		// quoted field description goes into that message.
		target.mRadio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'mRadio'", AppRadioButton.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		target.mExternalIcon = Utils.findRequiredViewAsType(source, R.id.external_icon, "field 'mExternalIcon'", ImageView.class);
		target.mGift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'mGift'", TextView.class);
		target.mCompletedCardCnt = Utils.findRequiredViewAsType(source, R.id.completedCardCnt, "field 'mCompletedCardCnt'", SupportedCardTypesView.class);
		target.mLineCnt = Utils.findRequiredViewAsType(source, R.id.lineCnt, "field 'mLineCnt'", LinearLayout.class);
		target.mGooglePayView = Utils.findRequiredViewAsType(source, R.id.google_pay_view, "field 'mGooglePayView'", ImageView.class);
		target.mEPSImageView = Utils.findRequiredViewAsType(source, R.id.eps_view, "field 'mEPSImageView'", ImageView.class);
		// The divider is declared as a plain View, so no type check or cast is needed.
		target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
	}

	@Override public void unbind() {
		PaymentMethodListItem target = this.target;
		// A second unbind finds target already null and throws instead of clearing fields again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Drops the reference first, so the binding no longer holds the item even while its fields
		// are being cleared.
		this.target = null;

		target.mRadio = null;
		target.mTitle = null;
		target.mExternalIcon = null;
		target.mGift = null;
		target.mCompletedCardCnt = null;
		target.mLineCnt = null;
		target.mGooglePayView = null;
		target.mEPSImageView = null;
		target.mDivider = null;
	}
}
