/*
 * Runs the Magenta offer summary screen: a custom toolbar shows the selected service, a content
 * area holds cards, and the submit button is labelled by offer eligibility. The presenter's inputs
 * come from extras of the launching intent: the upgrade request, offer description, list of
 * eligible services and eligibility status. Several view methods simply delegate to one another.
 * initPresenter injects the banner builder before building a MagentaUpgradePresenter from it. A
 * submit tap goes through onSubmitButtonClicked to the presenter's showLoading.
 */
package com.meldalio.oneapp.banner.components.magentaoffersummary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.BannerBuilder;
import app.core.BannerComponent;
import app.core.ServiceLocator;
import app.core.R;
import app.core.ErrorContract;
import javax.inject.Inject;
import app.core.MagentaOfferSelectionInteractorImpl;
import app.core.MagentaOfferSummaryClickListener;
import app.core.OfferSelectionRouterImpl;
import app.core.MagentaUpgradePresenter;
import app.core.UpgradeRequest;
import app.core.OfferSelectionContracts;
import app.core.R;
import app.core.UpgradeService;

public class MagentaOfferSummaryActivity extends BaseActivity<OfferSelectionContracts.OfferSelectionPresenter> implements OfferSelectionContracts.OfferSelectionView {

    /**
     * Set by the inject call in initPresenter and read right after it to build the router,
     * interactor and presenter.
     */
    @Inject
    public BannerBuilder mBannerBuilder;

    @BindView
    AppProgressBar mProgressBar;

    /**
     * Hidden by showLoading while the progress bar is visible.
     */
    @BindView
    ViewGroup mContainer;

    /**
     * Receives the cards passed to addCard, in call order.
     */
    @BindView
    ViewGroup mContent;

    @BindView
    SubmitButton mSubmitButton;

    @Override
    public void setView() {
        setContentView(R.layout.activity_magenta_offer_summary);
        getWindow().setBackgroundDrawableResource(R.drawable.window_background);
    }

    @Override
    public void initPresenter() {
        ((BannerComponent) ServiceLocator.getComponent()).inject(this);
        // Besides the view, router and interactor, the presenter gets the builder's helper.
        setPresenter(new MagentaUpgradePresenter(this,
                                                 new OfferSelectionRouterImpl(getViewContext(), mBannerBuilder),
                                                 new MagentaOfferSelectionInteractorImpl(mBannerBuilder.repository),
                                                 mBannerBuilder.helper));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) ((ServiceDetailsToolbar) getToolbar()).findToolbarView(R.id.toolbar_image)).setVisibility(View.GONE);
        // Stays 0 unless one of the cases below picks a string.
        int label = 0;
        IMagentaUpgrade.MagentaOfferEligibility eligibility = (IMagentaUpgrade.MagentaOfferEligibility) getIntent().getSerializableExtra("magentaOfferEligibilityStatus");
        // A null status or QUALIFIED picks the qualified text, and ALTERNATE picks the alternate
        // text. Any other status leaves label at 0.
        if (!(eligibility == null || eligibility.equals(IMagentaUpgrade.MagentaOfferEligibility.QUALIFIED))) {
            if (eligibility.equals(IMagentaUpgrade.MagentaOfferEligibility.ALTERNATE)) {
                label = R.string.magenta_offer_summary_alternate_submit;
            }
        } else {
            label = R.string.magenta_offer_summary_qualified_submit;
        }
        this.mSubmitButton.setText(this.mLanguageService.getString(label, new Object[0]));
        this.mSubmitButton.setOnClickListener(new MagentaOfferSummaryClickListener(this));
    }

    /** The summary's own toolbar, which shows the selected service. */
    @Override
    public androidx.appcompat.widget.Toolbar getToolbar() {
        // getToolbar is overridden so every toolbar lookup in this screen, including the casts,
        // uses this view.
        return findViewById(R.id.summary_toolbar);
    }

    @Override
    public int toolbarContentHeight() {
        // getDimensionPixelSize converts the dimension resource to a whole pixel count.
        return getResources().getDimensionPixelSize(R.dimen.toolbar_content_height);
    }

    @Override
    public final UpgradeRequest getMagentaUpgradeRequest() {
        // Null when the extra is absent. A stored value of another class makes the cast throw
        // ClassCastException.
        return (UpgradeRequest) getIntent().getSerializableExtra("magentaUpgradeRequest");
    }

    @Override
    public final String getOfferDescription() {
        return getIntent().getStringExtra("magentaOfferDescription");
    }

    @Override
    public final List<UpgradeService> getServicesEligibilityList() {
        // The raw ArrayList cast does not check element types, so a wrong element type only shows
        // up when an element is used.
        return (ArrayList) getIntent().getSerializableExtra("magentaOfferServicesEligibilityList");
    }

    @Override
    public final IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibility() {
        return (IMagentaUpgrade.MagentaOfferEligibility) getIntent().getSerializableExtra("magentaOfferEligibilityStatus");
    }

    @Override
    public final void showServiceDetails(UpgradeService upgradeService) {
        // Like onCreate, this needs the toolbar to be a ServiceDetailsToolbar.
        ServiceDetailsToolbar toolbar = (ServiceDetailsToolbar) getToolbar();
        toolbar.setServiceSubtitle(upgradeService.getLabel());
        toolbar.setServiceIcon(Integer.valueOf(upgradeService.getServiceCategoryTypeDrawable()), true);
    }

    @Override
    public void addCard(View card) {
        // Any View is accepted, and only views that also implement ErrorContract are bound to the
        // lifecycle. Plain views are added as they are.
        if (card instanceof ErrorContract) {
            ((ErrorContract) card).bindToLifecycle(getLifecycleObservable());
        }
        this.mContent.addView(card);
    }

    @Override
    public final List<UpgradeService> getServices() {
        // This getter and getOfferCode, getUpgradeRequest and addService below delegate, so each
        // returns the same data as its counterpart.
        return getServicesEligibilityList();
    }

    @Override
    public final void addService(UpgradeService upgradeService) {
        showServiceDetails(upgradeService);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.mSubmitButton.setEnabled(enabled);
    }

    @Override
    public final String getOfferCode() {
        // The offer code here is the "magentaOfferDescription" extra.
        return getOfferDescription();
    }

    @Override
    public final UpgradeRequest getUpgradeRequest() {
        return getMagentaUpgradeRequest();
    }

    @Override
    public final void showLoading(boolean isLoading) {
        this.mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        this.mContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void logScreenName() {
        AnalyticsTracker analyticsTracker = this.mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        // The magentaUpgradeRequest extra must be present, since getType is called on it without a
        // null check.
        String analyticsCategory = ((UpgradeRequest) getIntent().getSerializableExtra("magentaUpgradeRequest")).getType()
                .getAnalyticsCategory();
        event.params.put("category", analyticsCategory);
        analyticsTracker.trackScreen(this, event);
    }

    public static void onSubmitButtonClicked(MagentaOfferSummaryActivity activity) {
        // The submit tap only calls the presenter's showLoading; the presenter decides what
        // follows.
        activity.mPresenter.showLoading();
    }
}
