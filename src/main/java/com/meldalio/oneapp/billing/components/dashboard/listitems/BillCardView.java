/*
 * Shows the billing card on the dashboard as one of four exclusive states: a shimmer placeholder
 * while loading, an error panel with retry, a no-services panel with an add-service button, or an
 * unpaid-bill summary with a pay button. The presenter decides which state applies and calls the
 * matching show method, and each of those methods hides the other three panels. Clicks on the
 * card, retry and add-service are forwarded to the presenter. render hands a new model to the
 * presenter after resetting the view and applying its overlay.
 */
package com.meldalio.oneapp.billing.components.dashboard.listitems;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import java.util.AbstractMap;
import java.util.HashMap;

import app.core.AddonDataView;
import app.core.BaseCardView;
import app.core.BillCardContract;
import app.core.BillCardModel;
import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.CardBackgroundHelper;
import app.core.ErrorContract;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.LifecycleView;
import app.core.ListItem;
import app.core.Logger;
import app.core.ProgressButton;
import app.core.R;
import app.core.RefreshPayload;
import app.core.ServiceLocator;
import app.core.Tracing;
import io.reactivex.Observable;
import javax.inject.Inject;

public class BillCardView extends BaseCardView implements BillCardContract.View, AddonDataView, ErrorContract, LifecycleView
{
    /**
     * Supplies the localized strings for the error panel, the bill title and the pay-button label.
     */
    @Inject public LanguageService mLanguageService;
    /**
     * Declared as BillingNavigator, but the constructor casts it to BillingBuilder, so the
     * injected object must also implement BillingBuilder.
     */
    @Inject public BillingNavigator mBillingBuilder;
    @BindView(R.id.shimmer_layout) ShimmerFrameLayout mShimmerLayout;
    @BindView(R.id.no_services_view) View mNoServicesCntView;
    @BindView(R.id.error_view) View mErrorView;
    @BindView(R.id.error_text) TextView mErrorText;
    @BindView(R.id.error_retry) TextView mErrorRetry;
    @BindView(R.id.unpaid_bill_cnt_view) FlexboxLayout mUnpaidBillCntView;
    @BindView(R.id.unpaid_bill_cnt_title) TextView mUnpaidBillCntTitle;
    @BindView(R.id.unpaid_bill_cnt_amount) TextView mUnpaidBillCntAmount;
    @BindView(R.id.unpaid_bill_cnt_pay_btn) SubmitButton mUnpaidBillCntPayBtn;
    @BindView(R.id.add_service_button) AppButton mAddServiceButton;
    /**
     * Drawn over the card when a model is marked visible, as set by showOverlay; it takes clicks
     * only while shown.
     */
    @BindView(R.id.overlay_container) View mOverLayContainer;
    /**
     * Every click listener calls this, so it must be set through setPresenter before the user can
     * tap the card.
     */
    public BillCardContract.Presenter presenter;

    public BillCardView(Context context)
    {
        super(context);
        // View.inflate with this as root returns this card, so the binding below fills this view's
        // own fields.
        View view = inflate(context, R.layout.view_spacious_dashboard_card_bill, this);
        ButterKnife.bind(view);
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBillingBuilder).billCardComponent(this);
        setBackgroundResource(R.drawable.card_background);
        setClipToOutline(Boolean.TRUE);
        setElevation(getViewContext().getResources().getDimensionPixelSize(R.dimen.card_elevation));
        mErrorText.setText(mLanguageService.getString(R.string.dsh_error_text));
        mErrorRetry.setText(mLanguageService.getString(R.string.all_retry));
        mErrorRetry.setOnClickListener(view1 -> presenter.retry());
        setOnClickListener(v -> {
            // The whole card only acts as a bill link while the unpaid summary is on screen. In
            // the no-services state the card is clickable, but taps here do nothing and only the
            // add-service button responds.
            if (mUnpaidBillCntView.getVisibility() != GONE)
            {
                presenter.onBillCardClicked();
            }
        });
        mAddServiceButton.setOnClickListener(v -> presenter.onAddServiceClicked());
    }

    /**
     * Requested padding is not applied; spacing comes from the inflated layout.
     */
    @Override
    public void setContentPadding(int left, int top, int right, int bottom)
    {

    }

    @Override
    public final int getContentPaddingTop()
    {
        return 0;
    }

    @Override
    public final void setCornerStyle(ListItem.ItemListener style)
    {

    }

    public void setPresenter(BillCardContract.Presenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext()
    {
        return getContext();
    }

    @Override
    public final ProgressButton getPayButton()
    {
        return mUnpaidBillCntPayBtn;
    }

    @Override
    public final void showError(boolean animated)
    {
        // Every beginSection here is paired with the endSection at the end of the method, so the
        // show methods must not return early.
        Tracing.beginSection("BillCardView::showError");
        Logger.d("BillCardView -- showError()");
        // The transition is started before the visibility changes, so the panel swap below is
        // animated.
        if (animated) beginLayoutTransition(this);
        mUnpaidBillCntView.setVisibility(GONE);
        mNoServicesCntView.setVisibility(GONE);
        mShimmerLayout.setVisibility(GONE);
        // Stopping the shimmer as well as hiding it keeps the animation from running while it
        // cannot be seen.
        mShimmerLayout.stopShimmer();
        mErrorView.setVisibility(VISIBLE);
        // In the error state only the retry text responds to taps.
        setClickable(false);
        Tracing.endSection();
    }

    @Override
    public final void showLoading()
    {
        Tracing.beginSection("BillCardView::showLoading");
        Logger.d("BillCardView -- showLoading()");
        mShimmerLayout.setVisibility(VISIBLE);
        mShimmerLayout.startShimmer();
        mUnpaidBillCntView.setVisibility(GONE);
        mNoServicesCntView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        // The card ignores taps while the placeholder is showing.
        setClickable(false);
        Tracing.endSection();
    }

    @Override
    public final void showNoServices(boolean animated)
    {
        Tracing.beginSection("BillCardView::showNoServices");
        Logger.d("BillCardView -- showNoServices()");
        if (animated) beginLayoutTransition(this);
        mShimmerLayout.setVisibility(GONE);
        mShimmerLayout.stopShimmer();
        mUnpaidBillCntView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mNoServicesCntView.setVisibility(VISIBLE);
        setClickable(true);
        Tracing.endSection();
    }

    @Override
    public final void showUnpaidBillSum(String sum, int billCount)
    {
        Tracing.beginSection("BillCardView::showUnpaidBillSum");
        Logger.d("BillCardView -- showUnpaidBillSum()");
        mNoServicesCntView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mUnpaidBillCntView.setVisibility(VISIBLE);
        setClickable(true);
        mShimmerLayout.setVisibility(GONE);
        mShimmerLayout.stopShimmer();
        // One map fills both strings. For example, billCount 3 gives {"bills": 3}, which goes into
        // the plural title and into the pay label.
        AbstractMap<String, Object> translationParams = new HashMap<>();
        translationParams.put("bills", billCount);
        mUnpaidBillCntTitle.setText(mLanguageService.getFormattedString(R.string.dsh_plural_unpaid_bill_num, translationParams));
        mUnpaidBillCntAmount.setText(sum);
        mUnpaidBillCntPayBtn.setLabel(mLanguageService.getFormattedString(R.string.all_pay_button_label, translationParams));
        // The presenter reports true when nothing is owed, so the pay button then goes away.
        mUnpaidBillCntPayBtn.setVisibility(presenter.isEbillPayButtonEnabled() ? GONE : VISIBLE);
        Tracing.endSection();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // If the card was left in the loading state, the placeholder animation is started again
        // when the card is attached to the window.
        if (mShimmerLayout.getVisibility() == VISIBLE)
        {
            mShimmerLayout.startShimmer();
        }
    }

    /*
     *  Put presenter to lifecycle control.
     */
    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycleEventObservable)
    {
        presenter.bindToLifecycle(lifecycleEventObservable);
    }

    @Override
    public final void render(Object model)
    {
        // A model of any other type makes this cast throw ClassCastException. A null model passes
        // the cast and is ignored below.
        BillCardModel viewModel = (BillCardModel) model;

        if (viewModel == null)
        {
            return;
        }

        resetView();
        showOverlay(new RefreshPayload(viewModel.visible));
        presenter.setViewModel(viewModel);
    }

    /**
     * Sets the overlay's visibility, clickability and background from one flag. When the overlay
     * is hidden its background is removed.
     */
    public final void showOverlay(RefreshPayload payload)
    {
        presenter.setViewModel(new BillCardModel());
        mOverLayContainer.setClickable(payload.visible);
        mOverLayContainer.setVisibility(payload.visible ? VISIBLE : GONE);
        if (payload.visible)
        {
            CardBackgroundHelper.applyBackground(mOverLayContainer, ListItem.ItemListener.SINGLE);
        }
        else
        {
            mOverLayContainer.setBackground(null);
        }
    }

}
