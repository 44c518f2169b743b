/*
 * Shows the no-internet error screen on top of BaseErrorActivity, whose text getters receive the
 * language service as an argument. initPresenter injects dependencies and then installs a
 * CmsStatusPresenter. The presenter gets a router over the view context and intent factory, plus
 * in-flight settings, repository and settings provider, all resolved with get() at construction.
 * The in-flight landing button is bound by the matching view binding class. Its listener calls
 * retry, which forwards to the presenter. setEnabled, called from outside this class, shows or
 * hides that button and records an analytics screen view only when enabling.
 */
package com.meldalio.oneapp.core.components.nointerneterror;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.AlertDisplay;
import app.core.CmsStatusContracts;
import app.core.CmsStatusPresenter;
import app.core.CmsStatusRouter;
import app.core.ContextualHelpSheetFactory;
import app.core.LanguageService;
import app.core.NoInternetClickListener;
import app.core.CoreScreenResourceIds;
import app.core.ServiceLocator;

public class NoInternetErrorActivity extends BaseErrorActivity<CmsStatusContracts.CmsStatusView> implements CmsStatusContracts.CmsStatusViewProvider {

    /**
     * Protected so the view binding class in this package can assign it.
     */
    @BindView(CoreScreenResourceIds.IdIds.IN_FLIGHT_LANDING) protected AppButton mInFlightLanding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The landing button is bound during base setup, so it is only used after this call.
        super.onCreate(savedInstanceState);
        // Clicks go to retry, which hands the action to the presenter.
        mInFlightLanding.setOnClickListener(new NoInternetClickListener(this));
    }

    @Override
    public void initPresenter() {
        ((AlertDisplay) ServiceLocator.getComponent()).inject(this);
        // Read after injection so its providers are populated.
        ContextualHelpSheetFactory mCoreBuilder = this.mCoreBuilder;
        // Each get() resolves its dependency once, so the presenter keeps those instances for its
        // lifetime.
        setPresenter(new CmsStatusPresenter(this, new CmsStatusRouter(getViewContext(), mCoreBuilder.intentFactory.get()), mCoreBuilder.inFlightSettings
                .get(),
                mCoreBuilder.repository.get(), mCoreBuilder.settingsProvider.get()));
    }

    @Override
    public final CharSequence getMessageText(final LanguageService languageService) {
        return languageService.getString(CoreScreenResourceIds.StringIds.NO_INTERNET_MESSAGE);
    }

    @Override
    public final CharSequence getTitleText(final LanguageService languageService) {
        return languageService.getString(CoreScreenResourceIds.StringIds.NO_INTERNET_TITLE);
    }

    @Override
    public final CharSequence getSubtitleText(final LanguageService languageService) {
        return languageService.getString(CoreScreenResourceIds.StringIds.NO_INTERNET_SUBTITLE);
    }

    @Override
    public final CharSequence getButtonText(final LanguageService languageService) {
        return languageService.getString(CoreScreenResourceIds.StringIds.NO_INTERNET_BUTTON);
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        if (enabled) {
            // Tracked on every call with true, including repeated ones, and never when disabling;
            // the third argument is passed as null.
            mLazyLoadAnalyticsUtil.get().trackScreen(this,
                    "com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity.error.NoInternet", null);
        }
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        mInFlightLanding.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    // Invoked by the in-flight landing button's click listener.
    public static void retry(NoInternetErrorActivity activity) {
        // Every landing button click ends up in the presenter's retry.
        activity.mPresenter.retry();
    }

}
