/*
 * A list row with a radio button, a title, an optional subtitle and a divider, inflated into
 * itself and bound in its constructor. The radio button cannot be clicked, so the row's own click
 * listener decides selection and the owner calls setRadioButtonSelected.
 */
package com.meldalio.oneapp.billing.components.selectbillingaccount.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton;

import app.core.BillingResources;

public class RadioButtonRowView extends LinearLayout {

    @BindView
    AppRadioButton mRadioButton;

    @BindView
    TextView mTitle;

    @BindView
    TextView mSubtitle;

    @BindView
    public View mDivider;


    public RadioButtonRowView(Context context) {
        super(context);

        // attachToRoot true puts the layout's views inside this row, where ButterKnife.bind(this)
        // then finds them.
        LayoutInflater.from(getContext()).inflate(BillingResources.Layouts.radioButtonRow, this, true);

        ButterKnife.bind(this);

        // This stops the button from taking taps itself, so a tap anywhere on the row reaches the
        // row's listener.
        mRadioButton.setClickable(false);

        int marginBottom = getResources().getDimensionPixelOffset(BillingResources.Dimens.rowBottomPadding);
        // Sets bottom padding only and zero on the other sides, replacing any padding the row had.
        setPadding(0, 0, 0, marginBottom);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }


    public void setSubtitle(CharSequence subtitle) {
        // A null subtitle hides the line, while an empty string keeps it visible.
        mSubtitle.setVisibility(subtitle != null ? VISIBLE : GONE);
        mSubtitle.setText(subtitle);
    }


    public void setRadioButtonSelected(boolean isSelected) {
        mRadioButton.setChecked(isSelected);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }
}
