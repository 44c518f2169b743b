/*
 * A single offer row made of a radio button and four text fields. It inflates its own layout,
 * binds the views, and exposes setters for the text, the checked state and the radio's visibility.
 */
package com.meldalio.oneapp.topup.components.selectamount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;

public class TopUpAmountListItem extends FrameLayout {

    @BindView(R.id.radio)
    RadioButton mRadio;
    @BindView(R.id.value)
    TextView mValue;
    @BindView(R.id.valid_for)
    TextView mValidFor;
    @BindView(R.id.valid_date)
    TextView mValidDate;
    @BindView(R.id.amount_info)
    TextView mAmountInfo;

    public TopUpAmountListItem(Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * Binding must follow inflation so the five ids can be found.
     */
    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_top_up_amount, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The four texts are set by position, so callers must pass value, amountInfo, validFor and
     * validDate in that order.
     */
    public void bindValues(String value, String amountInfo, String validFor, String validDate) {
        mValue.setText(value);
        mAmountInfo.setText(amountInfo);
        mValidFor.setText(validFor);
        mValidDate.setText(validDate);
    }

    public void setChecked(boolean checked) {
        mRadio.setChecked(checked);
    }

    public void hideRadio() {
        // GONE rather than INVISIBLE, so the row gives up the radio's space while collapsed.
        mRadio.setVisibility(View.GONE);
    }

    public void showRadio() {
        mRadio.setVisibility(View.VISIBLE);
    }
}
