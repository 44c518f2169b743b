/*
 * Shows a user's profile status in one of three modes, a loading spinner, the profile itself or an
 * error panel, as a ProfileStatusContract presenter directs. Each constructor inflates the layout,
 * binds the child views, runs dependency injection and wires the action buttons, so only the
 * presenter remains to be set afterwards. The presenter drives the view through showLoading,
 * showProfile, showError and hideLoading. The static on...Clicked methods forward back to
 * presenter.onErrorAction or onProfileAction, so setPresenter must run before bindToLifecycle or
 * any of those methods.
 */
package com.meldalio.oneapp.service.components.profilestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.service.components.profilestatus.elements.ProfileErrorView;
import com.meldalio.oneapp.service.components.profilestatus.elements.UserProfileView;

import app.core.ActivityComponent;
import app.core.AnalyticsUtil;
import app.core.ServiceScreenInjector;
import app.core.BuilderHolder;
import app.core.ServiceLocator;
import app.core.ErrorActionClickListener;
import javax.inject.Inject;
import app.core.LifecycleEvent;
import app.core.MvpView;
import io.reactivex.Observable;
import app.core.ProfileStatusContract;
import app.core.RetryClickListener;
import app.core.UserActionClickListener;
import app.core.ErrorContract;

public class ProfileStatusView extends FrameLayout implements MvpView<ProfileStatusContract.Presenter>, ProfileStatusContract.View, ErrorContract {
    @Inject
    public AnalyticsUtil mAnalyticsUtil;
    @Inject
    public BuilderHolder mBuilder;
    @BindView
    ProgressBar mLoader;
    @BindView
    ProfileErrorView mProfileErrorView;
    @BindView
    UserProfileView mUserProfileView;
    private ProfileStatusContract.Presenter presenter;
    /**
     * Null until setTitlePlaceholderEnabled first runs, and after that it holds the first value
     * passed.
     */
    private Boolean titlePlaceholderEnabled;

    public ProfileStatusView(Context context) {
        super(context);
        initView(context);
    }

    public ProfileStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProfileStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void setPresenter(ProfileStatusContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // Needs setPresenter first, because with no presenter this throws a NullPointerException.
        this.presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    private void initView(Context context) {
        // Order matters here. Views are bound first, then the component from ServiceLocator
        // injects mAnalyticsUtil and mBuilder, and only after that can mBuilder be cast and used
        // for the second injection. bindActions runs last because it needs the bound error and
        // profile views.
        ButterKnife.bind(inflate(context, 2131493635, this));
        ((ServiceScreenInjector) ServiceLocator.getComponent()).inject(this);
        ((ActivityComponent) this.mBuilder).inject(this);
        bindActions();
    }

    @Override
    public final void showLoading() {
        this.mLoader.setVisibility(View.VISIBLE);
        this.mUserProfileView.setVisibility(View.GONE);
        this.mProfileErrorView.setVisibility(View.GONE);
        this.mProfileErrorView.mRetryButton.setVisibility(View.GONE);
        this.mProfileErrorView.setOnRetryClickListener(new RetryClickListener(this));
        this.mProfileErrorView.setActionButtonVisibility(View.GONE);
        this.mUserProfileView.setActionButtonVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        // Changes only the spinner, so the caller must follow with showProfile or showError to
        // reveal any content.
        this.mLoader.setVisibility(View.GONE);
    }

    @Override
    public final void showProfile(String fullName, String email) {
        this.mProfileErrorView.setVisibility(View.GONE);
        this.mUserProfileView.setTexts(fullName, email);
        // A null icon makes UserProfileView hide the image and start no load, so the profile
        // always shows without a picture.
        this.mUserProfileView.setIcon(null);
        this.mUserProfileView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(CharSequence title, CharSequence description) {
        this.mUserProfileView.setVisibility(View.GONE);
        this.mProfileErrorView.setTexts(title, description);
        this.mProfileErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void applyTitlePlaceholder() {
        // Reapplies the first stored setting by unboxing titlePlaceholderEnabled.
        // setTitlePlaceholderEnabled must therefore have run at least once before this, or a
        // NullPointerException follows.
        setTitlePlaceholderEnabled(this.titlePlaceholderEnabled);
    }

    @Override
    public void setTitlePlaceholderEnabled(boolean enabled) {
        // only the first value is remembered
        if (this.titlePlaceholderEnabled == null) {
            this.titlePlaceholderEnabled = Boolean.valueOf(enabled);
        }
        // Visibility follows the current argument even when it differs from the remembered value.
        // For example, passing true then false stores true but hides both placeholders, and a
        // later applyTitlePlaceholder shows them again.
        this.mProfileErrorView.setTitlePlaceholderVisibility(enabled ? View.VISIBLE : View.GONE);
        this.mUserProfileView.setTitlePlaceholderVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void bindActions() {
        // Both action buttons get their click listeners once, at construction. Later calls only
        // change their text and visibility.
        this.mProfileErrorView.setActionButtonClickListener(new ErrorActionClickListener(this));
        this.mUserProfileView.setActionButtonClickListener(new UserActionClickListener(this));
    }

    @Override
    public final void setRetryButtonVisible(boolean visible) {
        // Replaces the retry listener each time, so there is only ever one listener on the button.
        this.mProfileErrorView.mRetryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.mProfileErrorView.setOnRetryClickListener(new RetryClickListener(this));
    }

    @Override
    public final String getParentTag() {
        // Returns the parent's tag as a String, or null when there is no parent or the parent is
        // not a View. A tag of any other type causes a ClassCastException.
        ViewParent parent = getParent();
        if (parent instanceof View) {
            return (String) ((View) parent).getTag();
        }
        return null;
    }

    @Override
    public final void setActionButtonText(String pUrl) {
        this.mProfileErrorView.setActionButtonText(pUrl);
        this.mUserProfileView.setActionButtonText(pUrl);
        this.mProfileErrorView.setActionButtonVisibility(View.VISIBLE);
        this.mUserProfileView.setActionButtonVisibility(View.VISIBLE);
    }

    public static void onRetryClicked(ProfileStatusView view) {
        // The retry click and the error action both end in presenter.onErrorAction, so the
        // presenter cannot tell the two apart.
        view.presenter.onErrorAction();
    }

    public static void onErrorActionClicked(ProfileStatusView view) {
        view.presenter.onErrorAction();
    }

    public static void onProfileActionClicked(ProfileStatusView view) {
        view.presenter.onProfileAction();
    }
}
