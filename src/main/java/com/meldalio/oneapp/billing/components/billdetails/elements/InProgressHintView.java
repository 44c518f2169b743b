/*
 * A LinearLayout that inflates the in-progress hint layout into itself and binds its icon, title
 * and description views. Callers then set the title and description text.
 */
package com.meldalio.oneapp.billing.components.billdetails.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.ResourceIds;

public class InProgressHintView extends LinearLayout {

    @BindView(ResourceIds.Ids.icon)
    ImageView mIcon;

    @BindView(ResourceIds.Ids.title)
    TextView mTitle;

    @BindView(ResourceIds.Ids.description)
    TextView mDescription;

    public InProgressHintView(Context context) {
        super(context);

        // With attachToRoot true, the layout's views become children of this view. That must
        // happen before ButterKnife.bind, or the ids would not be found.
        LayoutInflater.from(context).inflate(ResourceIds.Layouts.inProgressHint, this, true);

        ButterKnife.bind(this);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setDescription(CharSequence description) {
        // A null description hides the row with GONE, so it takes no space. Any non-null text,
        // even empty, keeps it visible.
        mDescription.setVisibility(description != null ? VISIBLE : GONE);
        mDescription.setText(description);
    }
}
