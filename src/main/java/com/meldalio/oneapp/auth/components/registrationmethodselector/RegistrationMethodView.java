/*
 * A FrameLayout row with an icon, a title and a divider, inflated from its own layout and filled
 * through three setters.
 */
package com.meldalio.oneapp.auth.components.registrationmethodselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;

public class RegistrationMethodView extends FrameLayout {
    @BindView
    ImageView mIcon;
    @BindView
    TextView mTitle;
    @BindView
    View mDivider;

    public RegistrationMethodView(Context context) {
        super(context);
        // attachToRoot true adds the inflated children under this FrameLayout. ButterKnife.bind
        // must follow so the three fields are filled before any setter runs.
        LayoutInflater.from(context).inflate(R.layout.auth__view_registration_method, this, true);
        ButterKnife.bind(this);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setIcon(int icon) {
        mIcon.setImageResource(icon);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE exactly as the caller passes it.
     */
    public void setDividerVisibility(int visibility) {
        mDivider.setVisibility(visibility);
    }
}
