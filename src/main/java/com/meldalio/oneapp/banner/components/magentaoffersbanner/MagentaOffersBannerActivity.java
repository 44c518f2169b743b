/*
 * Runs the Magenta offers banner screen, which has a progress bar, a content container holding
 * offer widgets, and a submit button. initPresenter injects the banner builder before reading it.
 * It then builds a presenter whose router and interactor both come from that builder. The getters
 * expose extras of the launching intent to the presenter, which fills the screen through addWidget
 * and drives showLoading and setEnabled. A tap on submit reaches onSubmitButtonClicked, which asks
 * the presenter to open the next screen.
 */
package com.meldalio.oneapp.banner.components.magentaoffersbanner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.Locale;

import butterknife.BindView;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.BannerBuilder;
import app.core.BannerComponent;
import app.core.ServiceLocator;
import app.core.ErrorContract;
import javax.inject.Inject;
import app.core.Logger;
import app.core.MagentaOffersBannerClickListener;
import app.core.MagentaOffersContracts;
import app.core.MagentaOffersInteractorImpl;
import app.core.MagentaOffersPresenterImpl;
import app.core.MagentaOffersRouterImpl;
import app.core.MagentaOffersViewMarker;
import app.core.MagentaUpgradeUtils;
import app.core.R;

public class MagentaOffersBannerActivity extends BaseActivity<MagentaOffersContracts.MagentaOffersPresenter> implements MagentaOffersContracts.MagentaOffersView, MagentaOffersViewMarker {

    /**
     * Filled by the inject call in initPresenter. The router and interactor are both built from
     * it, so injection has to happen first.
     */
    @Inject
    public BannerBuilder mBannerBuilder;

    /**
     * Wrapper that showLoading hides while the progress bar is shown, and shows again afterwards.
     */
    @BindView
    ViewGroup mContainer;

    @BindView
    ProgressBar mProgressBar;

    /**
     * Holds the offer widgets, in the order addWidget appends them.
     */
    @BindView
    ViewGroup mMagentaOffersContainer;

    /**
     * onCreate attaches the click listener to this button, and setEnabled controls it.
     */
    @BindView
    SubmitButton mSubmitButton;

    @Override
    public void setView() {
        // The bound view fields are looked up in this layout.
        setContentView(R.layout.activity_magenta_offers_banner);
        getWindow().setBackgroundDrawableResource(R.drawable.window_background);
    }

    @Override
    public void initPresenter() {
        ((BannerComponent) ServiceLocator.getComponent()).inject(this);
        // The presenter gets this activity as its view. The router opens screens from this context
        // with the builder, and the interactor works over the builder's repository.
        setPresenter(new MagentaOffersPresenterImpl(this,
                                                    new MagentaOffersRouterImpl(getViewContext(), mBannerBuilder),
                                                    new MagentaOffersInteractorImpl(mBannerBuilder.repository)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSubmitButton must already be bound when super.onCreate returns, because the listener is
        // set on it straight away.
        mSubmitButton.setOnClickListener(new MagentaOffersBannerClickListener(this));
    }

    @Override
    public void logScreenName() {
        AnalyticsTracker analyticsTracker = mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        // The category comes from the upgrade type named by the "type" extra, through the same
        // lookup getMagentaUpgradeType uses.
        String analyticsCategory = MagentaUpgradeUtils.getMagentaUpgradeTypefromString(getIntent().getStringExtra("type"))
                .getAnalyticsCategory();
        event.params.put("category", analyticsCategory);
        analyticsTracker.trackScreen(this, event);
    }

    @Override
    public final String getProductOfferId() {
        // Like the other getters, this returns null when the opener passed no such extra.
        return getIntent().getStringExtra("productOfferId");
    }

    /** The bundle that the upgrade request names, when the opener gives one. */
    @Override
    public final String getOfferCode() {
        return getIntent().getStringExtra("bundleId");
    }

    @Override
    public final String getUserPartyId() {
        return getIntent().getStringExtra("userPartyId");
    }

    @Override
    public final IMagentaUpgrade.Type getMagentaUpgradeType() {
        return MagentaUpgradeUtils.getMagentaUpgradeTypefromString(getIntent().getStringExtra("type"));
    }

    @Override
    public final IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibility() {
        // Returns null when the "qualification" extra is missing or empty, or when the lookup
        // throws. Any exception is logged, not rethrown.
        try {
            String magentaOfferEligibility = getIntent().getStringExtra("qualification");
            if (!(magentaOfferEligibility == null || magentaOfferEligibility.isEmpty())) {
                // Uppercasing with Locale.ROOT makes "qualified" and "QUALIFIED" resolve to the
                // same value regardless of the device locale.
                return MagentaUpgradeUtils.getMagentaOfferEligibilityTypefromString(magentaOfferEligibility.toUpperCase(Locale.ROOT));
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    @Override
    public final void addWidget(MagentaOffersWidget card) {
        // MagentaOffersWidget implements ErrorContract, so this holds for any non-null card. Its
        // bindToLifecycle forwards to its presenter, so that presenter must be set before the card
        // is added.
        if (card instanceof ErrorContract) {
            card.bindToLifecycle(getLifecycleObservable());
        }
        this.mMagentaOffersContainer.addView(card);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.mSubmitButton.setEnabled(enabled);
    }

    @Override
    public final void showLoading(boolean isLoading) {
        // Exactly one of the spinner and the content is shown. true shows the bar and takes the
        // container out of layout, and false does the reverse.
        this.mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        this.mContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    public static void onSubmitButtonClicked(MagentaOffersBannerActivity activity) {
        // Forwards the submit tap to the presenter's openNextScreen.
        activity.mPresenter.openNextScreen();
    }
}
