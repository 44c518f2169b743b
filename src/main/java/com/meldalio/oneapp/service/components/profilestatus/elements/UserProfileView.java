/*
 * A profile panel showing a full name, an email, an optional rounded image, a title placeholder
 * and an action button. The constructors only inflate and bind the layout, and setTexts and
 * setIcon fill it. setIcon loads the image asynchronously through ImageLoader and shows or hides
 * it from the load callback.
 */
package com.meldalio.oneapp.service.components.profilestatus.elements;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import android.widget.FrameLayout;
import app.core.ImageLoadCallback;
import app.core.ImageLoader;
import app.core.RequestBuilder;
import app.core.RequestOptions;
import app.core.Logger;

public class UserProfileView extends FrameLayout {
    @BindView
    AppButton mActionButton;
    @BindView
    TextView mEmailText;
    @BindView
    TextView mFullNameText;
    @BindView
    ImageView mIconImage;
    @BindView
    TextView mTitleTextPlaceholder;

    public UserProfileView(Context context) {
        super(context);
        ButterKnife.bind(inflate(context, 2131493677, this));
    }

    public UserProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(inflate(context, 2131493677, this));
    }

    public UserProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(inflate(context, 2131493677, this));
    }

    public void setTexts(String userName, String email) {
        this.mFullNameText.setText(userName);
        this.mEmailText.setText(email);
    }

    public void setIcon(Uri uri) {
        // A null uri hides the image at once and starts no load.
        if (uri == null) {
            this.mIconImage.setVisibility(View.GONE);
            return;
        }
        // The corner radius is the dimension resource in pixels, applied to a rectangle because
        // oval is set to false.
        float radius = getContext().getResources().getDimension(R.dimen.xxl_spacing);
        // rounded corners, not an oval shape
        RequestOptions options = new RequestOptions().setRadius(radius);
        options.oval = false;
        ImageLoader imageLoader = ImageLoader.getInstance(getContext());
        RequestBuilder request = new RequestBuilder(imageLoader, uri);
        request.fadeIn = true;
        // target is captured so the callback updates this view. uri can be used inside the
        // callback because it is never reassigned.
        UserProfileView target = this;
        // The image keeps its previous visibility until the load ends. Success shows it, and
        // failure hides it and logs the uri.
        request.apply(options).into(this.mIconImage, new ImageLoadCallback() {
            @Override
            public final void onSuccess() {
                target.mIconImage.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onError() {
                target.mIconImage.setVisibility(View.GONE);
                Logger.error("Error loading image from URI: %s", uri);
            }
        });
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
}
