/*
 * Shows one related party's name in a row with a delete button. The constructor inflates its
 * layout into this LinearLayout, binds the three views and removes padding, and callers then set
 * the name and the delete click listener.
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

public class SharedServiceRelatedPartyView extends LinearLayout {
    @BindView
    ViewGroup mContainer;
    @BindView
    ImageButton mDeleteButton;
    @BindView
    TextView mNameText;

    public SharedServiceRelatedPartyView(Context context) {
        super(context);
        // inflate attaches the layout to this view and returns this view, so bind receives it as
        // the root.
        ButterKnife.bind(inflate(context, 2131493244, this));
        setPadding(0, 0, 0, 0);
    }

    public void setName(CharSequence charSequence) {
        this.mNameText.setText(charSequence);
    }

    public void setOnRemoveAccessListener(View.OnClickListener onClickListener) {
        this.mDeleteButton.setOnClickListener(onClickListener);
    }
}
