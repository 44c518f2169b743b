/*
 * Shows one related party as a list row: a name label plus a delete button whose click handler the
 * owner supplies. The constructor inflates the row layout into this LinearLayout and binds the
 * three child views. After that, bind fills in the name and setContentPadding spaces the inner
 * container.
 */
package com.meldalio.oneapp.service.components.sharedservice.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.service.data.entities.profile.RelatedParty;

import app.core.AddonDataView;
import app.core.ListItem;
import app.core.ServiceScreenResourceIds;

public class SharedServiceRelatedPartyItemView extends LinearLayout
    implements AddonDataView {
    @BindView(ServiceScreenResourceIds.ViewId.NAME_TEXT)
    TextView mNameText;

    @BindView(ServiceScreenResourceIds.ViewId.CONTAINER)
    ViewGroup mContainer;

    @BindView(ServiceScreenResourceIds.ViewId.DELETE_BUTTON)
    public ImageButton mDeleteButton;

    public SharedServiceRelatedPartyItemView(Context context) {
        super(context);
        ButterKnife.bind(inflate(context, ServiceScreenResourceIds.AnalyticsScreen.RELATED_PARTY_ITEM_LAYOUT, this));
        // Outer padding is zeroed so that all spacing comes from setContentPadding on the inner
        // container.
        setPadding(0, 0, 0, 0);
    }

    @Override
    public final void bind(Object dataObject) {
        // Any argument that is not a RelatedParty throws ClassCastException here; null is accepted
        // and shows an empty name.
        RelatedParty relatedParty = (RelatedParty) dataObject;
        setName(relatedParty != null ? relatedParty.getName() : "");
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        mContainer.setPadding(left, top, right, bottom);
    }

    @Override
    public final void setItemListener(ListItem.ItemListener itemListener) {}

    public void setName(CharSequence name) {
        mNameText.setText(name);
    }

    public void setOnRemoveAccessListener(View.OnClickListener clickListener) {
        mDeleteButton.setOnClickListener(clickListener);
    }

    @Override
    public final int getExtraHeight() {
        return 0;
    }
}
