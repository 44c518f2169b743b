/*
 * Builds a loading indicator: one image centred in a frame, plus a rotation that turns it a full
 * circle each second and repeats without end. The constructor only prepares the animation and
 * never starts it, so the owner has to start it on mLoadingIcon and stop it when loading ends.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.R;

/**
 * A dashboard card's loading state: a turning icon, started by its card.
 */
public class DashboardLoadingView extends FrameLayout {

    public final ImageView mLoadingIcon;
    public final Animation loadingAnimation;

    public DashboardLoadingView(Context context) {
        this(context, null);
    }

    public DashboardLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingIcon = new ImageView(context);
        mLoadingIcon.setImageResource(R.drawable.dashboard_loading_icon);
        addView(mLoadingIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A pivot of 0.5 relative to the view on both axes puts the turning point at the icon's
        // middle, so it spins in place instead of swinging around its top-left corner.
        loadingAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        // Infinite repeats at a linear rate keep the speed even, so no slow-down shows where one
        // turn ends and the next begins.
        loadingAnimation.setInterpolator(new LinearInterpolator());
    }
}
