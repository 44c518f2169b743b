/*
 * Shows a card that lists bills as tappable rows, with shimmer placeholders while loading and an
 * error view that offers a retry. The presenter drives it through showLoading, showBills and
 * showError, which switch between these states by setting visibility on the same bound views. For
 * a non-empty list, showBills rebuilds one ListItemView per bill and sends row taps back to
 * presenter.onBillClicked. The constructor must inject, build, inflate and bind in that order.
 * presenter must be set before lifecycle binding, a retry or a row tap, since each of them
 * dereferences it.
 */
package com.meldalio.oneapp.billing.components.processingbillswidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.billing.components.processingbillswidget.elements.ListItemView;
import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.core.widgets.CommonErrorView;

import java.util.List;

import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.ErrorContract;
import app.core.InfoViewHelper;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ListItem;
import app.core.ListItemStyler;
import app.core.Logger;
import io.reactivex.Observable;
import app.core.ProcessingBillsWidgetContract;
import app.core.BillingScreenResourceIds;
import app.core.ServiceLocator;
import app.core.StringUtils;
import javax.inject.Inject;
import io.reactivex.internal.functions.Functions;

public class ProcessingBillsWidgetView extends FrameLayout implements ProcessingBillsWidgetContract.View, ErrorContract {
    protected boolean initialized;
    /**
     * Set through setPresenter; used by bindToLifecycle, the error view's retry callback and each
     * row's click listener.
     */
    protected ProcessingBillsWidgetContract.Presenter presenter;
    @Inject
    public BillingNavigator mBillingBuilder;
    /**
     * Supplies the error view's title and message text.
     */
    @Inject public LanguageService mLanguageService;

    @BindView(BillingScreenResourceIds.Ids.ERROR_VIEW) CommonErrorView mErrorView;
    @BindView(BillingScreenResourceIds.Ids.ITEM_CONTAINER) LinearLayout mItemContainer;
    @BindView(BillingScreenResourceIds.Ids.TITLE_TEXT) TextView mTitleText;
    @BindView(BillingScreenResourceIds.Ids.SHIMMER_TITLE) ShimmerFrameLayout mShimmerTitle;
    @BindView(BillingScreenResourceIds.Ids.SHIMMER_CONTENT) ShimmerFrameLayout mShimmerContent;

    public ProcessingBillsWidgetView(Context context) {
        super(context);
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBillingBuilder).build(this, this.initialized);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which ButterKnife.bind then searches by id.
        LayoutInflater.from(getContext()).inflate(BillingScreenResourceIds.Layouts.PROCESSING_BILLS_WIDGET, this, true);
        ButterKnife.bind(this);

        // The retry lambda reads presenter when it is tapped, not now, so it works as long as a
        // presenter has been set by then.
        this.mErrorView.setup(this.mLanguageService.getString(BillingScreenResourceIds.Strings.ERROR_TITLE),
            this.mLanguageService.getString(BillingScreenResourceIds.Strings.ERROR_MESSAGE),
            ()->this.presenter.retry());
        this.initialized = false;
    }

    @Override
    public void setPresenter(ProcessingBillsWidgetContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        this.presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    @SuppressLint("CheckResult")
    public final void showBills(List<Bill> bills) {
        // A null or empty list hides the whole widget instead of showing an empty card.
        if (null != bills && bills.size() != 0) {
            setVisibility(VISIBLE);
            this.mShimmerTitle.setVisibility(GONE);
            this.mShimmerContent.setVisibility(GONE);
            this.mTitleText.setVisibility(VISIBLE);
            this.mItemContainer.setVisibility(VISIBLE);
            this.mErrorView.setVisibility(GONE);
            this.mShimmerTitle.stopShimmer();
            this.mShimmerContent.stopShimmer();
            // Clearing first keeps repeated calls from stacking rows left over from earlier lists.
            this.mItemContainer.removeAllViews();
            // With no scheduler, range emits 0 to size-1 synchronously on this thread, so rows are
            // added in list order before showBills returns. An exception other than a caught
            // NullPointerException ends the loop and goes to Logger.error.
            Observable.range(0, bills.size()).subscribe(
                position ->{
                final Bill bill = bills.get(position);
                // The helper maps the row index and the list size to a position type, which drives
                // both the row styling and the divider.
                final ListItem.ItemListener listItemPositionType = InfoViewHelper.getItemPosition(bills.size(), position);
                ListItemView item = new ListItemView(getContext());
                ListItemStyler.applyPosition(item, listItemPositionType);
                // A bill whose billing account is null throws here; the error is logged and the
                // row is still added, without a title.
                try {
                    item.mTitle.setText(bill.getBillingAccount().getName());
                    // The divider shows on every row except one that the helper marks LAST or
                    // SINGLE.
                    item.mDivider.setVisibility(listItemPositionType != ListItem.ItemListener.LAST
                        && listItemPositionType != ListItem.ItemListener.SINGLE ? VISIBLE : GONE);
                } catch (NullPointerException e) {
                    Logger.error(e);
                }
                // Same null guard for the subtitle, so a missing account leaves both texts blank
                // but still adds the row.
                try {
                    item.mSubtitle.setText(bill.getBillingAccount().getBusinessId());
                    item.mDivider.setVisibility(listItemPositionType != ListItem.ItemListener.LAST
                        && listItemPositionType != ListItem.ItemListener.SINGLE ? VISIBLE : GONE);
                } catch (NullPointerException e) {
                    Logger.error(e);
                }
                String type = bill.getType();
                // An empty type hides the label rather than leaving a blank text view.
                if (StringUtils.isEmpty(type)) {
                    item.mType.setVisibility(GONE);
                } else {
                    item.mType.setVisibility(VISIBLE);
                    item.mType.setText(type);
                }
                // Each listener captures its own bill, so a tap reports the bill of that row.
                item.setOnClickListener((s) -> presenter.onBillClicked(bill));
                mItemContainer.addView(item);
                },
                Logger::error, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        } else {
            setVisibility(GONE);
        }

    }

    @Override
    public final void showLoading() {
        this.mShimmerTitle.setVisibility(VISIBLE);
        this.mShimmerContent.setVisibility(VISIBLE);
        this.mTitleText.setVisibility(GONE);
        this.mItemContainer.setVisibility(GONE);
        this.mErrorView.setVisibility(GONE);
        this.mShimmerTitle.startShimmer();
        this.mShimmerContent.startShimmer();
    }

    @Override
    public final void showError() {
        this.mShimmerTitle.setVisibility(GONE);
        this.mShimmerContent.setVisibility(GONE);
        this.mTitleText.setVisibility(VISIBLE);
        this.mItemContainer.setVisibility(GONE);
        this.mErrorView.setVisibility(VISIBLE);
        this.mShimmerTitle.stopShimmer();
        this.mShimmerContent.stopShimmer();
    }

}
