/*
 * Screen that shows the seamless connectivity feature details and passes button clicks to a
 * FeatureDetailsPresenter. initPresenter injects dependencies, then builds the presenter, router
 * and interactor from the injected builder. The presenter side drives the view through setLoading,
 * showStatus and setReadMoreLink. Eligible users see one action button, and ineligible users see a
 * separate container with its own button. Each screen and click is tracked by event name. Each
 * overridden lifecycle method from onCreate to onStop calls the matching Callback hook before its
 * superclass.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.featuredetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import app.core.R;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.core.AnalyticsUtil;
import app.core.SeamlessConnectivityInjector;
import app.core.ServiceLocator;
import app.core.EligibleButtonListener;
import app.core.FeatureDetailsContract;
import app.core.FeatureDetailsInteractor;
import app.core.FeatureDetailsPresenter;
import app.core.FeatureDetailsRouter;
import app.core.IneligibleButtonListener;
import javax.inject.Inject;
import app.core.ReadMoreListener;
import app.core.SeamlessConnectivityBuilder;
import app.core.SeamlessConnectivityBuilderHolder;
import app.core.StringUtils;
import app.core.Logger;

public class SeamlessConnectivityFeatureDetailsActivity extends BaseActivity<FeatureDetailsContract.Presenter> implements FeatureDetailsContract.View {

    /**
     * Filled by SeamlessConnectivityFeatureDetailsActivity_ViewBinding, which looks up each view
     * by id.
     */
    @BindView
    SubmitButton mEligibleActionButton;
    @BindView
    SubmitButton mIneligibleActionButton;
    @BindView
    ScrollView mScrollView;
    @BindView
    ProgressBar mProgressBar;
    @BindView
    ViewGroup mReadMoreContainer;
    @BindView
    TextView mTitle;
    @BindView
    View mIneligibleContainer;

    /**
     * Declared as the holder type but cast to SeamlessConnectivityBuilder in initPresenter, so the
     * injected object must be a SeamlessConnectivityBuilder or the cast throws.
     */
    @Inject
    public SeamlessConnectivityBuilderHolder mSeamlessConnectivityBuilder;
    @Inject
    public AnalyticsUtil mAnalyticsUtil;

    @Override
    public void setView() {
        setContentView(2131493072);
    }

    @Override
    public void initPresenter() {
        ((SeamlessConnectivityInjector) ServiceLocator.getComponent()).inject(this);
        // Injection must come first, because this cast reads the field that inject fills. The
        // router gets the context, the builder and its connection settings. The interactor gets
        // the settings service from the builder's service component, the IO and main schedulers,
        // and the settings repository.
        SeamlessConnectivityBuilder scBuilder = (SeamlessConnectivityBuilder) mSeamlessConnectivityBuilder;
        setPresenter(new FeatureDetailsPresenter(this, new FeatureDetailsRouter(getViewContext(), scBuilder,
                scBuilder.connectionSettings), new FeatureDetailsInteractor(scBuilder.serviceComponent.provideSeamlessConnectivitySettings(),
                scBuilder.ioScheduler, scBuilder.mainScheduler, scBuilder.settingsRepository)));
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(pSavedInstanceState);

        // Listeners are attached after super.onCreate, which must already have inflated and bound
        // both buttons or these calls throw.
        mEligibleActionButton.setOnClickListener(new EligibleButtonListener(this));
        mIneligibleActionButton.setOnClickListener(new IneligibleButtonListener(this));

        Logger.log("%s: SeamlessConnectivityFeatureDetailsActivity", "Seamless Connectivity ");
    }


    @Override
    public final void setLoading(boolean pLoading) {
        // Loading hides the whole scroll view and shows only the progress bar, so the two are
        // always in opposite states.
        mScrollView.setVisibility(pLoading ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(pLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showStatus(ISeamlessConnectivity.Status pStatus) {
        // pStatus must be non-null because equals is called on it. Any status other than ELIGIBLE
        // is treated as ineligible.
        boolean isEligible = pStatus.equals(ISeamlessConnectivity.Status.ELIGIBLE);

        // The screen event differs by status: eligible users get the info event, the rest the
        // onboarding event, as their buttons' events do.
        if(isEligible) {
            mAnalyticsUtil.track("sc_eligible_info_screen");
        } else {
            mAnalyticsUtil.track("sc_onboarding_screen");
        }

        // Exactly one of the eligible button and the ineligible container is visible.
        mEligibleActionButton.setVisibility(isEligible ? View.VISIBLE : View.GONE);
        mIneligibleContainer.setVisibility(isEligible ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void setReadMoreLink(IExternalLink pExternalLink) {
        // The section is hidden for a null link or for one whose URL StringUtils reports as empty.
        // Only a null link skips the title and the listener below, so an empty-URL link still gets
        // them while hidden.
        mReadMoreContainer.setVisibility(pExternalLink == null || StringUtils.isEmpty(pExternalLink.getUrl())
                ? View.GONE : View.VISIBLE);

        if(pExternalLink == null) {
            return;
        }

        mTitle.setText(mLanguageService.getString(R.string.seamless_connectivity__feature_details__url_title));

        mReadMoreContainer.setOnClickListener(new ReadMoreListener(this, pExternalLink));
    }

    @Override
    public final void trackMoreDetailClick() {
        mAnalyticsUtil.track("sc_eligible_more_detail_clicked");
    }

    @Override
    public final void trackConnectClick() {
        mAnalyticsUtil.track("sc_eligible_connect_service_cta");
    }

    @Override
    public final void trackNextClick() {
        mAnalyticsUtil.track("sc_onboarding_next_clicked");
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        Logger.log("%s: SeamlessConnectivityFeatureDetailsActivity onActivityResult %s %s", "Seamless Connectivity ", pRequestCode,
                pResultCode);
        // Only a cancelled result for request code 1 closes the screen. Any other code or result
        // leaves it open after the base class has handled it.
        if(pResultCode == RESULT_CANCELED && pRequestCode == 1) {
            // operation canceled
            finish();
        }
    }



    /**
     * Static hooks that forward clicks to the presenter. mPresenter must already be set, which
     * initPresenter arranges.
     */
    public static void onEligibleButtonClick(SeamlessConnectivityFeatureDetailsActivity activity) {
        activity.mPresenter.onConnectClick();
    }

    public static void onIneligibleButtonClick(SeamlessConnectivityFeatureDetailsActivity activity) {
        activity.mPresenter.onNextClick();
    }

    public static void onReadMoreClick(SeamlessConnectivityFeatureDetailsActivity activity, IExternalLink pExternalLink) {
        // Forwards only the link's URL, so pExternalLink must be non-null.
        activity.mPresenter.onReadMoreClick(pExternalLink.getUrl());
    }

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
    public void onPostCreate(Bundle pSavedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(pSavedInstanceState);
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
