/*
 * Shows a text message under an icon inside a frame that inflates its own children. After
 * setRelativeView stores a reference view and requests a layout, each onLayout moves the icon so
 * its center lines up with that view's horizontal center. With no reference view set, the icon
 * keeps its place.
 */
package com.meldalio.oneapp.service.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class InfoView extends FrameLayout {

    @BindView
    TextView mContentText;

    @BindView
    ImageView mTopIcon;

    private View relativeView;

    public InfoView(Context pContext) {
        super(pContext);
        // Binding must follow inflation, because ButterKnife looks up the icon and text views
        // among the children that were just inflated.
        LayoutInflater.from(getContext()).inflate(2131493575, this);
        ButterKnife.bind(this);
    }

    public InfoView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        LayoutInflater.from(getContext()).inflate(2131493575, this);
        ButterKnife.bind(this);
    }

    public InfoView(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
        LayoutInflater.from(getContext()).inflate(2131493575, this);
        ButterKnife.bind(this);
    }

    public void setRelativeView(View pRelativeView) {
        relativeView = pRelativeView;
        requestLayout();
    }

    public void setText(CharSequence pMessage) {
        mContentText.setText(pMessage);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (relativeView != null) {
            int relativeViewWidth = relativeView.getWidth();
            int topIconWidth = mTopIcon.getMeasuredWidth();
            // Example: a reference view 100 wide at x 40 gives a center of 90. An icon 24 wide
            // then goes to 90 - 12 = 78, and floor keeps whole pixels (77.5 becomes 77).
            float offset = relativeViewWidth / 2f + relativeView.getX();
            mTopIcon.setX((float) Math.floor(offset - topIconWidth / 2f));
        }
        super.onLayout(changed, left, top, right, bottom);
    }

}
