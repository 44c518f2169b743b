/*
 * Hosts the residential billing screen as a scrollable page of card slots that a builder and a
 * presenter fill. The constructor stores the payload, injects, inflates and binds, then hands the
 * page to the builder. Each set method swaps one card into its container, binds that card to the
 * page's lifecycle when it implements ErrorContract, and makes the container visible.
 * bindToLifecycle stores the lifecycle for those cards and forwards it to the presenter, so it
 * needs to run before cards are set. The scrolling helpers act on the bound NestedScrollView.
 */
package com.meldalio.oneapp.billing.components.residentialbilling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.BillingBuilder;
import app.core.BillingViewInjector;
import app.core.BillingNavigator;
import app.core.ErrorContract;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import io.reactivex.Observable;
import app.core.ResidentialBillingContract;
import app.core.BillingScreenResourceIds;
import app.core.ServiceLocator;
import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class ResidentialBillingPage extends LinearLayout implements ResidentialBillingContract.View, ErrorContract {
    /**
     * Null until bindToLifecycle runs; cards set before then are bound with null.
     */
    protected Observable<LifecycleEvent> lifecycle;
    /**
     * Set through setPresenter; dereferenced by bindToLifecycle and by the statistics click
     * listener.
     */
    protected ResidentialBillingContract.Presenter presenter;
    /**
     * Cast to BillingBuilder and given this page at the end of the constructor.
     */
    @Inject public BillingNavigator mBuilder;
    @Inject public LanguageService mLanguageService;

    @BindView(BillingScreenResourceIds.Ids.EBILL_CARD_CONTAINER) ViewGroup mEbillCardContainer;
    @BindView(BillingScreenResourceIds.Ids.CARD_CONTAINER) ViewGroup mCardContainer;
    @BindView(BillingScreenResourceIds.Ids.UNPAID_BILLS_CONTAINER) ViewGroup mUnpaidBillsContainer;
    @BindView(BillingScreenResourceIds.Ids.SUBSCRIPTIONS_CONTAINER) ViewGroup mSubscriptionsContainer;
    @BindView(BillingScreenResourceIds.Ids.PROCESSING_BILLS_CONTAINER) ViewGroup mProcessingBillsContainer;
    @BindView(BillingScreenResourceIds.Ids.PAY_OTHERS_BILL_CONTAINER) ViewGroup mPayOthersBillContainer;
    @BindView(BillingScreenResourceIds.Ids.PAID_BILLS_CONTAINER) ViewGroup mPaidBillsContainer;
    @BindView(BillingScreenResourceIds.Ids.STATISTICS_CONTAINER) ViewGroup mStatisticsContainer;
    @BindView(BillingScreenResourceIds.Ids.CNT_INNER_STATISTICS) ViewGroup mCntInnerStatistics;
    @BindView(BillingScreenResourceIds.Ids.DEVICES_CONTAINER) ViewGroup mDevicesContainer;
    @BindView(BillingScreenResourceIds.Ids.SCROLL_VIEW) NestedScrollView mScrollView;

    /**
     * Constructor argument returned by getPayload; it is assigned first, so it is already
     * available when build(this) runs.
     */
    protected Object payload;

    @Override
    public final Object getPayload() {
        return this.payload;
    }

    public ResidentialBillingPage(Context context, Object payload) {
        super(context);
        this.payload = payload;
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        // View.inflate with this as root attaches the layout and returns this, so ButterKnife
        // binds against the page itself.
        ButterKnife.bind(inflate(context, BillingScreenResourceIds.Layouts.RESIDENTIAL_BILLING_PAGE, this));
        ((BillingBuilder) mBuilder).build(this);
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        this.lifecycle = lifecycle;
        // presenter must already be set, or this throws NullPointerException.
        this.presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(ResidentialBillingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void runAction(Runnable runnable) {
        // Runs the action at once on the calling thread, without posting it.
        runnable.run();
    }

    @Override
    public final void scrollToView(View view) {
        // The target lies just below the view: its top within its parent plus its height plus the
        // scroll offset dimension. For example, y 400, height 200 and a 48 px offset give 648.
        float positionFromTopPadding = view.getY() + view.getHeight() + getViewContext().getResources().getDimensionPixelSize(BillingScreenResourceIds.Dimens.SCROLL_OFFSET);
        // scrollTo jumps without animation; Math.round turns the float position into a pixel
        // count.
        this.mScrollView.scrollTo(0, Math.round(positionFromTopPadding));
    }

    @Override
    public final void clear() {
    }

    @Override
    public final NestedScrollView getScrollView() {
        return this.mScrollView;
    }

    @Override
    public final void resetScroll() {

        // Negating the current offsets makes smoothScrollBy animate back to 0,0; for example,
        // scrollY 300 scrolls by -300.
        int startX = 0 - this.mScrollView.getScrollX();
        int startY = 0 - this.mScrollView.getScrollY();
        mScrollView.smoothScrollBy(startX, startY);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return mLanguageService.getString(BillingScreenResourceIds.Strings.RESIDENTIAL_TITLE);
    }

    @Override
    public void setUnpaidBills(ViewGroup card) {
        // Removing old children first keeps only the new card in the slot when this is called
        // again.
        mUnpaidBillsContainer.removeAllViews();
        // Only cards that implement ErrorContract get the lifecycle; any other card is added as it
        // is.
        if (card instanceof ErrorContract) {
            ((ErrorContract)card).bindToLifecycle(this.lifecycle);
        }
        mUnpaidBillsContainer.addView(card);
        mUnpaidBillsContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setPaidBills(ViewGroup viewGroup) {
        mPaidBillsContainer.removeAllViews();
        if (viewGroup instanceof ErrorContract) {
            ((ErrorContract)viewGroup).bindToLifecycle(this.lifecycle);
        }
        mPaidBillsContainer.addView(viewGroup);
        mPaidBillsContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setStatisticsBillCard() {
        mStatisticsContainer.setVisibility(VISIBLE);
        // Unlike the other slots, this one adds no card; it only shows the statistics container
        // and wires its inner view's click to the presenter.
        mCntInnerStatistics.setOnClickListener((view)->this.presenter.onStatisticsClicked());
    }

    @Override
    public void setDevicesCard(ViewGroup statistics) {
        mDevicesContainer.removeAllViews();
        if (statistics instanceof ErrorContract) {
            ((ErrorContract)statistics).bindToLifecycle(this.lifecycle);
        }
        mDevicesContainer.addView(statistics);
        mDevicesContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setSubscriptions(ViewGroup subscriptions) {
        mSubscriptionsContainer.removeAllViews();
        if (subscriptions instanceof ErrorContract) {
            ((ErrorContract)subscriptions).bindToLifecycle(this.lifecycle);
        }
        mSubscriptionsContainer.addView(subscriptions);
        mSubscriptionsContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setProcessingBills(ViewGroup processingBills) {
        mProcessingBillsContainer.removeAllViews();
        if (processingBills instanceof ErrorContract) {
            ((ErrorContract)processingBills).bindToLifecycle(this.lifecycle);
        }
        mProcessingBillsContainer.addView(processingBills);
        mProcessingBillsContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setEbillCard(ViewGroup ebill) {
        mEbillCardContainer.removeAllViews();
        // Here the container is shown before the card is bound and added; the result is the same
        // as in the other setters.
        mEbillCardContainer.setVisibility(VISIBLE);
        if (ebill instanceof ErrorContract) {
            ((ErrorContract)ebill).bindToLifecycle(this.lifecycle);
        }
        mEbillCardContainer.addView(ebill);
    }

    @Override
    public void setPayForOtherBills(ViewGroup payForOtherBillView) {
        mPayOthersBillContainer.removeAllViews();
        mPayOthersBillContainer.setVisibility(VISIBLE);
        if (payForOtherBillView instanceof ErrorContract) {
            ((ErrorContract)payForOtherBillView).bindToLifecycle(this.lifecycle);
        }
        mPayOthersBillContainer.addView(payForOtherBillView);
    }

    @Override
    public final ViewGroup getCardContainer() {
        return mCardContainer;
    }

    @Override
    public Context getViewContext() {
        return super.getContext();
    }


}
