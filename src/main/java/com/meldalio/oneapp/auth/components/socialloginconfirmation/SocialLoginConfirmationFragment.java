/*
 * Confirms a social login by showing the profile picture and the first and last name that the
 * presenter delivers through showUserProfile. The name fields are disabled right after the view is
 * created, so the user can only review them and press confirm, whose listener is built with this
 * fragment. initPresenter injects dependencies and has the auth builder attach a presenter to this
 * screen, and notifyConfirmClicked passes the confirm press on to it.
 */
package com.meldalio.oneapp.auth.components.socialloginconfirmation;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.AppResources;
import app.core.ApplicationComponent;
import app.core.AuthBuilder;
import app.core.AuthBuilderImpl;
import app.core.ConfirmClickListener;
import app.core.CoreResources;
import app.core.ImageLoader;
import app.core.ImageRequest;
import javax.inject.Inject;
import app.core.RoundedCornersBuilder;
import app.core.RoundedCornersTransformation;
import app.core.ServiceLocator;
import app.core.SettingsScreen;
import app.core.SocialLoginConfirmationContract;

public class SocialLoginConfirmationFragment
        extends SettingsScreen<SocialLoginConfirmationContract.Presenter>
        implements SocialLoginConfirmationContract.Screen {

    @BindView
    ImageView mProfileImage;
    @BindView
    AppEditText mFirstName;
    @BindView
    AppEditText mLastName;
    @BindView
    AppButton mConfirmBtn;
    @BindView
    ImageView mIllustrationView;

    @Inject
    public AuthBuilder mAuthBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutIds.SOCIAL_LOGIN_CONFIRMATION, container, false);
    }

    @Override
    public void onViewCreated(View viewContainer, Bundle savedInstanceState) {
        super.onViewCreated(viewContainer, savedInstanceState);
        secureWindow();
        mConfirmBtn.setOnClickListener(new ConfirmClickListener(this));
        // Disabling both name fields makes the names later set by showUserProfile read-only on
        // this screen.
        mFirstName.setEnabled(false);
        mLastName.setEnabled(false);
    }

    /**
     * The cast requires the injected AuthBuilder to be an AuthBuilderImpl; any other
     * implementation throws ClassCastException.
     */
    @Override
    public void initPresenter() {
        ((ApplicationComponent) ServiceLocator.getComponent()).inject(this);
        ((AuthBuilderImpl) mAuthBuilder).buildSocialLoginConfirmation(this);
    }

    @Override
    public final void showUserProfile(Uri imageUri, String firstName, String lastName) {
        // getDimension returns the resource value already converted to pixels for the current
        // display, and that value becomes the corner radius.
        float cornerRadius = getViewContext().getResources().getDimension(CoreResources.DimenIds.PROFILE_IMAGE_RADIUS);
        RoundedCornersBuilder cornersBuilder = new RoundedCornersBuilder().cornerRadius(cornerRadius);
        cornersBuilder.oval = false;
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(cornersBuilder);
        ImageLoader imageLoader = ImageLoader.with(getViewContext());
        ImageRequest request = new ImageRequest(imageLoader, imageUri);
        // The request is flagged deferred and loads into mProfileImage with no callback (null).
        // The names below are set immediately, without waiting for the image.
        request.deferred = true;
        request.transform(transformation).into(mProfileImage, null);

        mFirstName.setText(firstName);
        mLastName.setText(lastName);
    }

    @Override
    public final View getIllustrationView() {
        return mIllustrationView;
    }

    public static void notifyConfirmClicked(SocialLoginConfirmationFragment fragment) {
        fragment.mPresenter.onConfirmClicked();
    }

}
