/*
 * Row view for one bill: it inflates the list item layout into itself and exposes the title,
 * subtitle, type and divider views as public fields, which ProcessingBillsWidgetView fills
 * directly.
 */
package com.meldalio.oneapp.billing.components.processingbillswidget.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.BillingScreenResourceIds;

public class ListItemView extends LinearLayout {
    @BindView(BillingScreenResourceIds.Ids.TITLE) public TextView mTitle;
    @BindView(BillingScreenResourceIds.Ids.SUBTITLE) public TextView mSubtitle;
    @BindView(BillingScreenResourceIds.Ids.TYPE) public TextView mType;
    @BindView(BillingScreenResourceIds.Ids.DIVIDER) public View mDivider;

    public ListItemView(Context context) {
        super(context);
        // Bind only after inflating, since the bound ids live in the inflated layout.
        LayoutInflater.from(context).inflate(BillingScreenResourceIds.Layouts.LIST_ITEM, this, true);
        ButterKnife.bind(this);

        // These calls apply to this LinearLayout itself, making it a horizontal row with no
        // padding.
        setOrientation(HORIZONTAL);
        setPadding(0,0,0,0);
    }
}
