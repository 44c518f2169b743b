/*
 * Shows the profile picture and first and last name from a social login and lets the user confirm
 * or cancel it. Each button forwards to the matching presenter call. initPresenter injects the
 * AuthBuilder, then wires the presenter to an interactor, a navigator, the login service and the
 * analytics manager, all taken from that builder. screenCachingPrevention hands the screen to
 * secureWindow. Each lifecycle override reports to the Dynatrace Callback before calling super.
 */
package com.meldalio.oneapp.auth.components.socialloginconfirmation;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import app.core.R;
import com.meldalio.oneapp.core.base.BaseActivity;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.AuthComponent;
import app.core.AuthBuilder;
import app.core.ServiceLocator;
import app.core.ImageLoader;
import app.core.ImageOptions;
import app.core.ImageRequest;
import javax.inject.Inject;
import app.core.SocialLoginConfirmationContract;
import app.core.SocialLoginConfirmationInteractor;
import app.core.SocialLoginConfirmationNavigator;
import app.core.SocialLoginConfirmationPresenter;

public class SocialLoginConfirmationActivity extends BaseActivity<SocialLoginConfirmationContract.Presenter> implements SocialLoginConfirmationContract.View {

    @BindView(R.id.profile_image)
    ImageView mProfileImage;

    @BindView(R.id.first_name)
    TextView mFirstName;

    @BindView(R.id.last_name)
    TextView mLastName;

    @BindView(R.id.confirm)
    AppButton mConfirmBtn;

    @BindView(R.id.cancel)
    AppButton mCancelBtn;

    @Inject
    public AuthBuilder mAuthBuilder;

    @Override
    public void setView() {
        setContentView(R.layout.activity_social_login_confirmation);
    }

    @Override
    public void initPresenter() {
        ((AuthComponent) ServiceLocator.getComponent()).inject(this);
        // The inject call must run first: the presenter is built from the injected AuthBuilder.
        AuthBuilder authBuilder = mAuthBuilder;
        setPresenter(new SocialLoginConfirmationPresenter(this,
                new SocialLoginConfirmationInteractor(authBuilder.authRepository, authBuilder.sessionManager, authBuilder.deviceInfoProvider),
                new SocialLoginConfirmationNavigator(getViewContext(), authBuilder.routeProvider.get()),
                authBuilder.loginService,
                authBuilder.analyticsManager));
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Both lambdas read mPresenter only when tapped, so the presenter set in initPresenter is
        // the one that is called.
        mConfirmBtn.setOnClickListener(view -> mPresenter.confirm());
        mCancelBtn.setOnClickListener(view -> mPresenter.cancel());
    }

    @Override
    public final void showUserDetails(Uri profileImage, String firstName, String lastName) {
        // getDimension converts the resource to pixels as a float, and that value becomes the
        // corner radius of the profile image.
        float radius = getResources().getDimension(R.dimen.xxl_spacing);
        ImageOptions options = new ImageOptions().imageRadius(radius);
        // Animation is off in the options, but the request itself is set to fade in on the next
        // lines.
        options.animate = false;
        ImageLoader imageLoader = ImageLoader.with(this);
        ImageRequest request = new ImageRequest(imageLoader, profileImage);
        request.fade = true;
        request.apply(options).into(mProfileImage, null);
        // The names go straight to the text views, and a null name leaves that view empty.
        mFirstName.setText(firstName);
        mLastName.setText(lastName);
    }

    /**
     * This override and the ones below it notify Callback first and then run the normal lifecycle
     * step.
     */
    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
