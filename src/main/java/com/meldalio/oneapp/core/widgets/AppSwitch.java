package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch with a progress view in its place while a change is pending (the screens swap
 * the two themselves through mSwitch and mProgressView).
 */
public class AppSwitch extends FrameLayout implements app.core.SwitchView {

    public final SwitchCompat mSwitch;
    public final ProgressBar mProgressView;

    public AppSwitch(Context context) {
        this(context, null);
    }

    public AppSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwitch = new SwitchCompat(context);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(View.INVISIBLE);
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mSwitch.setEnabled(enabled);
    }

    /** Whether a tap leaves the switch as it is (its owner sets it); false: a tap flips it. */
    public void setPreventDefaultStateChange(boolean prevent) {
        mSwitch.setClickable(!prevent);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }

    /** Shows the progress wheel in the switch's place (while a change is being made). */
    public void showProgress() {
        mSwitch.setVisibility(View.INVISIBLE);
        mProgressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgressView.setVisibility(View.INVISIBLE);
        mSwitch.setVisibility(View.VISIBLE);
    }
}
