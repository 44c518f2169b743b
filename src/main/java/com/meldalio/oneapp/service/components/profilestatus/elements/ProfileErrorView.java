/*
 * An error panel with an alert icon, a title, an optional title placeholder, a description, an
 * action button and a retry button. Every constructor inflates and binds the same layout and draws
 * the icon. The other methods only set texts, visibility or click listeners, so the owning view
 * decides what is shown and what a click does.
 */
package com.meldalio.oneapp.service.components.profilestatus.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import android.widget.FrameLayout;
import app.core.AnimationFactory;

public class ProfileErrorView extends FrameLayout {
    @BindView
    AppButton mActionButton;
    @BindView
    TextView mDescriptionText;
    @BindView
    ImageView mIconImage;
    /**
     * Public so the owning view can change the retry button's visibility directly.
     */
    @BindView
    public AppButton mRetryButton;
    @BindView
    TextView mTitleText;
    @BindView
    TextView mTitleTextPlaceholder;

    public ProfileErrorView(Context context) {
        super(context);
        initView(context);
    }

    public ProfileErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProfileErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setTexts(CharSequence title, CharSequence description) {
        this.mTitleText.setText(title);
        this.mDescriptionText.setText(description);
    }

    private void initView(Context context) {
        ButterKnife.bind(inflate(context, 2131493634, this));
        // isInEditMode is true in a layout editor preview, so the icon factory runs only when the
        // app itself runs.
        if (!isInEditMode()) {
            this.mIconImage.setImageBitmap(AnimationFactory.with(getContext()).createIcon(R.drawable.ic_alert_white, R.color.red, -1));
        }
    }

    public void setTitlePlaceholderVisibility(int visibility) {
        this.mTitleTextPlaceholder.setVisibility(visibility);
    }

    public void setActionButtonText(CharSequence actionText) {
        this.mActionButton.setText(actionText);
    }

    public void setActionButtonClickListener(OnClickListener listener) {
        this.mActionButton.setOnClickListener(listener);
    }

    public void setActionButtonVisibility(int visibility) {
        this.mActionButton.setVisibility(visibility);
    }

    /**
     * Replaces any earlier retry listener on the button.
     */
    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.mRetryButton.setOnClickListener(onRetryClickListener);
    }
}
