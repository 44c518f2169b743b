/*
 * Shows one residential bill's details and lets the user act on it. newIntent puts the bill id and
 * the pay-for-someone-else flag into the launching intent, and the presenter reads them back
 * through getBillId and isPayForSomeoneElse. initPresenter injects mBillingBuilder and attaches
 * this view through it. The presenter then drives the screen: showLoading swaps the root layout
 * for the shimmer placeholder, showError hides both and offers a retry, and showBill clears the
 * detail rows before populateBill refills the header, rows, buttons, dunning notice and invoice
 * footer. Subclasses extend populateBill and reuse addDetailRow to append rows after the standard
 * ones.
 */
package com.meldalio.oneapp.billing.components.billdetails.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.InlineNotificationView;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.data.entity.bill.DunningUIState;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillStatus;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import org.joda.time.DateTime;

import javax.inject.Inject;

import app.core.BillDetailsContract;
import app.core.BillingBuilder;
import app.core.BillingViewInjector;
import app.core.PriceFormatter;
import app.core.R;
import app.core.ServiceLocator;

/**
 * A residential bill's details: the header with the bill type and the amount to pay, the detail
 * rows (number, dates, period, state), the dunning notice, the invoice and the pay button.
 */
public class ResidentialBillDetailsActivity extends BaseActivity<BillDetailsContract.Presenter> implements BillDetailsContract.View {

    /**
     * Intent extra key for the bill id; getBillId returns null when a launching intent lacks it.
     */
    public static final String BILL_ID = "ResidentialBillDetailsActivity.BillId";
    /**
     * Intent extra key for the pay-for-someone-else flag; isPayForSomeoneElse falls back to false
     * when it is absent.
     */
    public static final String PAY_FOR_SOMEONE_ELSE = "ResidentialBillDetailsActivity.PayForSomeoneElse";

    /**
     * Filled by injection in initPresenter; used here for attaching, date formatting, opening the
     * itemized bill and building the invoice view.
     */
    @Inject
    public BillingBuilder mBillingBuilder;

    RelativeLayout mContainer;
    LinearLayout mRootLayout;
    ViewGroup mHeaderCard;
    LinearLayout mHeaderView;
    ViewGroup mDetailsCard;
    LinearLayout mDetailsContainer;
    ImageView mShowDetails;
    FrameLayout mFooterCard;
    FrameLayout mStatisticsCard;
    LinearLayout mFooterContainer;
    SubmitButton mBillPayButton;
    AppButton mEbillActivateButton;
    /** Opens the bill's itemized lines; shown for a bill that has them. */
    AppButton mItemizedBillButton;
    /**
     * Collapsible part of the details; each tap on mShowDetailsTitle flips it between VISIBLE and
     * GONE.
     */
    LinearLayout mShowDetailsContainer;
    RelativeLayout mShowDetailsTitle;
    LinearLayout mAmountToBePaidContainer;
    TextView mAmountToBePaidValue;
    TextView mAmountToBePaidTitle;
    ViewGroup mHeaderCardIconContainer;
    ViewGroup mHeaderCardBackground;
    ImageView mHeaderCardIcon;
    InlineNotificationView dunningStateNotificationView;
    LinearLayout dunningStateContainer;
    TextView mBillType;
    /**
     * Holds the shimmer placeholders; only one of this and mRootLayout is visible, and showError
     * hides both.
     */
    LinearLayout mShimmerContainer;
    ShimmerFrameLayout mShimmerView;
    ShimmerFrameLayout mShimmerTitle;
    ShimmerFrameLayout mShimmerAmountView;
    ShimmerFrameLayout mShimmerHeaderInfoView;
    ShimmerFrameLayout mShimmerHeaderIcon;
    ShimmerFrameLayout mShimmerMoreDetailsView;

    /** The details screen of the given bill. */
    public static Intent newIntent(Context context, Class<? extends ResidentialBillDetailsActivity> screen, String billId,
            boolean payForSomeoneElse) {
        // The caller chooses the screen class, so a subclass of this activity can be launched with
        // the same extras.
        return new Intent(context, screen).putExtra(BILL_ID, billId).putExtra(PAY_FOR_SOMEONE_ELSE, payForSomeoneElse);
    }

    @Override
    protected void initPresenter() {
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        // Must follow the inject call, because mBillingBuilder is null until injection fills it.
        mBillingBuilder.attach(this);
    }

    @Override
    protected void setView() {
        // The layout must be set before findViewById, which would otherwise return null.
        setContentView(R.layout.billing_residential_bill_details);
        mItemizedBillButton = findViewById(R.id.billing_itemized_bill_button);
        mBillPayButton.setOnClickListener(v -> mPresenter.onPayClicked());
        mShowDetailsTitle.setOnClickListener(v -> mShowDetailsContainer.setVisibility(
                mShowDetailsContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getBillId() {
        return getIntent().getStringExtra(BILL_ID);
    }

    @Override
    public boolean isPayForSomeoneElse() {
        return getIntent().getBooleanExtra(PAY_FOR_SOMEONE_ELSE, false);
    }

    @Override
    public void showLoading() {
        mShimmerContainer.setVisibility(View.VISIBLE);
        mRootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        mShimmerContainer.setVisibility(View.GONE);
        mRootLayout.setVisibility(View.GONE);
        // With no alert manager the error leaves a blank screen and no retry is offered; otherwise
        // the retry action calls the presenter's retry.
        if (mAlertManager != null) {
            mAlertManager.show(mLanguageService.getString(R.string.billing_error_message),
                    mLanguageService.getString(R.string.all_retry), () -> mPresenter.retry());
        }
    }

    @Override
    public void showBill(DetailedBill bill) {
        mShimmerContainer.setVisibility(View.GONE);
        mRootLayout.setVisibility(View.VISIBLE);
        // Clearing first keeps a second showBill, for example after a retry, from stacking a
        // duplicate set of rows.
        mDetailsContainer.removeAllViews();
        populateBill(bill);
    }

    /** Fills the screen from the bill; subclasses add their rows after these. */
    protected void populateBill(DetailedBill detailedBill) {
        mBillType.setText(detailedBill.getTitle());
        mAmountToBePaidTitle.setText(mLanguageService.getString(R.string.billing_total_amount));
        // A missing amount shows as an empty text rather than a formatted zero.
        mAmountToBePaidValue.setText(detailedBill.getAmountDue() == null ? "" : PriceFormatter.format(detailedBill.getAmountDue()));
        addDetailRow(mLanguageService.getString(R.string.billing_bill_number), detailedBill.getBillNo());
        // date() maps a null date to an empty string, so a bill without a date still gets its row,
        // with a blank value.
        addDetailRow(mLanguageService.getString(R.string.billing_bill_date_label), date(detailedBill.getBillDate()));
        addDetailRow(mLanguageService.getString(R.string.billing_due_date_title), date(detailedBill.getPaymentDueDate()));
        // The period row appears only when the bill has a period; it reads "start - end", and a
        // missing end gives "start - " with an empty end.
        if (detailedBill.getBillingPeriod() != null) {
            addDetailRow(mLanguageService.getString(R.string.billing_period_label),
                    date(detailedBill.getBillingPeriod().getStartDateTime()) + " - " + date(detailedBill.getBillingPeriod().getEndDateTime()));
        }
        if (detailedBill.getStateDescription() != null) {
            addDetailRow(mLanguageService.getString(R.string.billing_state_label), detailedBill.getStateDescription());
        }
        // Payable means unpaid or partially paid and not flagged unpayable: unpaid and payable
        // shows the button, partially paid but unpayable hides it, and a fully paid bill hides it.
        boolean payable = (detailedBill.isUnpaid() || detailedBill.isPartiallyPaid()) && !detailedBill.isBillUnpayable();
        mBillPayButton.setVisibility(payable ? View.VISIBLE : View.GONE);
        // Only INACTIVE offers activation; ACTIVE, PENDING and a null status hide the button.
        mEbillActivateButton.setVisibility(detailedBill.getEbillStatus() == EbillStatus.INACTIVE ? View.VISIBLE : View.GONE);
        mItemizedBillButton.setVisibility(detailedBill.isItemizedBill() ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden and captures this bill, so each
        // populateBill replaces the previous bill's target.
        mItemizedBillButton.setOnClickListener(v -> mBillingBuilder.openItemizedBill(this, detailedBill));
        dunningStateContainer.setVisibility(detailedBill.getDunningState() != null ? View.VISIBLE : View.GONE);
        if (detailedBill.getDunningState() != null) {
            dunningStateNotificationView.setViewData(DunningUIState.Companion.map(detailedBill.getDunningState()));
        }
        // Cleared so that repopulating does not add a second invoice view below the first.
        mFooterContainer.removeAllViews();
        if (detailedBill.getBillDocument() != null && !detailedBill.getBillDocument().isEmpty()) {
            mFooterContainer.addView(mBillingBuilder.createInvoiceView(this, detailedBill, getMLifecycleEvent()));
            mFooterCard.setVisibility(View.VISIBLE);
        } else {
            mFooterCard.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string for a null date, so callers can concatenate the result without a
     * null check.
     */
    private String date(String isoDate) {
        return isoDate == null ? "" : mBillingBuilder.formatDate(isoDate);
    }

    /** Adds a label and value row to the details. */
    protected void addDetailRow(CharSequence label, CharSequence value) {
        // Builds each row in code: the label gets width 0 and weight 1 so it takes the spare
        // width, and the value keeps its own width at the row's end.
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView labelView = new TextView(this);
        labelView.setText(label);
        TextView valueView = new TextView(this);
        valueView.setText(value);
        row.addView(labelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(valueView);
        mDetailsContainer.addView(row);
    }
}
