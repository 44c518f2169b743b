/*
 * A single payment-method row: it inflates its own layout and lets Butter Knife fill the child
 * view fields. setDetails and setCards record whether gift text and card icons exist in hasGift
 * and hasCards. applyUnselectedStyle and applySelectedStyle read those flags, so only content that
 * was set is shown again. Call setDetails and setCards before either style method, because the
 * flags are only correct after them. setTag shows a method-specific logo, and dividerVisible is
 * written directly by the selector view before any style is applied.
 */
package com.meldalio.oneapp.payment.components.paymentmethodselector;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braintreepayments.cardform.view.SupportedCardTypesView;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton;

import java.util.List;

import com.braintreepayments.cardform.utils.CardType;
import app.core.R;
import app.core.StringUtils;

public class PaymentMethodListItem extends FrameLayout {

	@BindView AppRadioButton mRadio;
	@BindView TextView mTitle;
	@BindView ImageView mExternalIcon;
	@BindView TextView mGift;
	@BindView SupportedCardTypesView mCompletedCardCnt;
	@BindView LinearLayout mLineCnt;
	@BindView ImageView mGooglePayView;
	@BindView ImageView mEPSImageView;
	@BindView View mDivider;

	/**
	 * Set by every setDetails call and read by applySelectedStyle to decide whether the gift line
	 * comes back.
	 */
	protected boolean hasGift = false;
	/**
	 * Becomes true only through setCards with a non-empty list and is never reset to false.
	 */
	protected boolean hasCards = false;

	/**
	 * Package-private so PaymentMethodSelectorView can set it directly; only applySelectedStyle
	 * reads it.
	 */
	boolean dividerVisible = false;

	public PaymentMethodListItem(Context context) {
		super(context);
		// Inflates with attachToRoot true so the layout's views become children of this
		// FrameLayout; bind must follow inflation or the fields stay null.
		LayoutInflater.from(getContext()).inflate(R.layout.payment_method_list_item, this, true);
		ButterKnife.bind(this);
	}

	public PaymentMethodListItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(getContext()).inflate(R.layout.payment_method_list_item, this, true);
		ButterKnife.bind(this);
	}

	public PaymentMethodListItem(Context context, AttributeSet attrs) {
		// Delegates with defStyleAttr 0, so it inflates and binds through the three-argument
		// constructor.
		this(context, attrs, 0);
	}

	public final void setDetails(String title, String gift, boolean showExternalIcon) {
		mTitle.setText(title);
		// setText still receives the value, but a null or empty title hides the TextView entirely.
		mTitle.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
		mExternalIcon.setVisibility(showExternalIcon ? VISIBLE : GONE);
		// Blank gift text per StringUtils.isEmpty hides the gift line and clears hasGift.
		hasGift = ! StringUtils.isEmpty(gift);
		mGift.setText(gift);
		mGift.setVisibility(hasGift ? VISIBLE : GONE);
		// The radio does not handle taps itself; its checked state changes only through
		// setChecked.
		mRadio.setClickable(false);
	}

	public void setChecked(boolean selected) {
		mRadio.setChecked(selected);
	}

	public void setCards(List<CardType> cards) {
		// A null or empty list leaves the card view at its layout visibility and hasCards
		// unchanged.
		if (cards == null || cards.isEmpty()) {
			return;
		}

		hasCards = true;
		mCompletedCardCnt.setVisibility(VISIBLE);
		// The list is copied into an array of its own size; icons follow the list order.
		mCompletedCardCnt.setSupportedCardTypes(cards.toArray(new CardType[cards.size()]));
	}

	/**
	 * Collapsed look: hides radio, gift and divider, and uses the medium typeface; card icons are
	 * hidden only if they were set.
	 */
	public final void applyUnselectedStyle() {
		mRadio.setVisibility(GONE);
		mGift.setVisibility(GONE);
		mTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

		if (hasCards) {
			mCompletedCardCnt.setVisibility(GONE);
		}
		mDivider.setVisibility(GONE);
	}

	/**
	 * Expanded look: shows the radio with the light typeface, restores gift and cards only when
	 * present, and shows the divider per dividerVisible.
	 */
	public final void applySelectedStyle() {
		mRadio.setVisibility(VISIBLE);
		mTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

		if (hasGift) {
			mGift.setVisibility(VISIBLE);
		}

		if (hasCards) {
			mCompletedCardCnt.setVisibility(VISIBLE);
		}

		mDivider.setVisibility(dividerVisible ? VISIBLE : GONE);

	}

	/**
	 * Stores the tag, then reveals the Google Pay or EPS logo for those two types; other tags
	 * leave both logos unchanged, and neither logo is hidden again.
	 */
	@Override
	public void setTag(Object tag) {
		super.setTag(tag);
		if (tag.equals(PaymentMethodType.GOOGLE_PAY)) {
			mGooglePayView.setVisibility(View.VISIBLE);
			mTitle.getText();
		} else if (tag.equals(PaymentMethodType.EPS)) {
			mEPSImageView.setVisibility(View.VISIBLE);
			mTitle.getText();
		}
	}

}
