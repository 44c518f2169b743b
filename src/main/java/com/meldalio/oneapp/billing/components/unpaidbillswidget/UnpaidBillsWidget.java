/*
 * A card that shows a user's unpaid bills or billing accounts in one of several states: loading
 * shimmer, bill list, account list, no unpaid bills, more than ten bills, timeout error or generic
 * error. A presenter, set through setPresenter, chooses the state. Each show method then sets the
 * visibility of all the card's sections so that only that state's parts remain. Checkbox changes
 * from the two list views come back through callback objects into the static trackBillSelection
 * and trackAccountSelection methods. These tell the presenter, update the select-all label and,
 * for bills, send analytics. Construction injects dependencies, binds the inflated views and runs
 * the builder, in that order.
 */
package com.meldalio.oneapp.billing.components.unpaidbillswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo.BillingAccountData;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.CommonErrorView;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import java.util.List;

import app.core.AccountSelectionHandler;
import app.core.AnalyticsTracker;
import app.core.ApiClientFactory;
import app.core.BillAnalyticsEvent;
import app.core.BillSelectionCallback;
import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingViewInjector;
import app.core.ConsentField;
import app.core.DateFormatUtil;
import app.core.ErrorContract;
import app.core.ErrorDialog;
import app.core.ErrorRetryListener;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.NotPayableClickListener;
import app.core.R;
import app.core.ServiceLocator;
import app.core.StringHelper;
import app.core.UnpaidBillsCallback;
import app.core.UnpaidBillsContract;

import org.joda.time.DateTime;
import io.reactivex.Observable;
import javax.inject.Inject;

public class UnpaidBillsWidget extends LinearLayout implements UnpaidBillsContract.View, ErrorContract {

    @BindView(R.id.layout_billing_duskCard_shimmer)
    ShimmerFrameLayout mShimmerLayout;
    @BindView(R.id.txv_billing_not_paid_bill_message)
    View mNoUnpaidBillMessage;
    @BindView(R.id.stl_billing_payall)
    SubmitButton mSubmitBtn;
    /**
     * Its visibility marks the more-than-ten-bills layout: setTotalAmount and
     * setTotalAmountLineVisibility check it to decide which views to change.
     */
    @BindView(R.id.btn_billing_payall)
    View mPayAllContainer;
    @BindView(R.id.txv_billing_more_than_ten_bills_info)
    TextView moreThanTenBillsInfo;
    @BindView(R.id.btn_billing_seeAll)
    AppButton mSeeAllButton;
    @BindView(R.id.duskCard_start)
    View mDuskCardStart;
    @BindView(R.id.cev_billing_timeout_error_internet_connection)
    CommonErrorView mErrorView;
    @BindView(R.id.billing_payAll_amount)
    TextView mTotalAmount;
    @BindView(R.id.bll_billing_seeAllAndPay)
    View mSelectAllAndPayContainer;
    @BindView(R.id.btn_billing_error_timeout_see_all)
    AppButton mErrorTimeoutSeeAllButton;
    @BindView(R.id.txv_billing_select_all)
    TextView mSelectAllAction;
    @Inject
    public BillingNavigator mBuilder;
    @BindView(R.id.cev_billing_error_timeout_internet_connection)
    View mErrorTimeoutContainer;
    @BindView(R.id.hlv_billing_items)
    UnpaidBillListView mUnpaidBillListView;
    @BindView(R.id.bll_billing_root)
    View mContent;
    @Inject
    public ApiClientFactory mEnvironment;
    @Inject
    public AnalyticsTracker mAnalyticsUtil;
    @Inject
    public DateFormatUtil mDateFormatUtil;
    @BindView(R.id.view_divider_one)
    View mMoreThanTenBillsDivider1;
    @BindView(R.id.view_divider_two)
    View mMoreThanTenBillsDivider2;
    @Inject
    public LanguageService mLanguageService;
    @BindView(R.id.bll_payall_total_row)
    View mTotalAmountLine;
    @BindView(R.id.txv_billing_total_amount_label)
    TextView mTotalAmountLabel;
    @BindView(R.id.layout_billing_title_bar)
    TextView mTitleBilling;

    @BindView(R.id.layout_billing_error_not_paid)
    ImageView mNotPaybleInfoIcon;
    @BindView(R.id.layout_billing_account_items)
    BillingAccountListView mBillingAccountListView;

    @BindView(R.id.layout_billing_error_not_paid_placeholder)
    FrameLayout mNotPaybleInfoDescriptionContainer;

    @BindView(R.id.layout_billing_error_not_paid_container)
    LinearLayout mNotPaybleInfoContainer;

    /**
     * Null until setPresenter; bindToLifecycle, the show methods and the click handlers all
     * dereference it.
     */
    protected UnpaidBillsContract.Presenter presenter;
    /**
     * Kept so the list views can bind each new row; it must be set before showUnpaidBills or
     * showBillingAccounts.
     */
    protected Observable<LifecycleEvent> lifecycleProvider;
    /**
     * Passed to the builder and to every row created by the list views; stays false when the view
     * is inflated from XML.
     */
    protected boolean selectable;
    protected Object data;
    /**
     * Null when inflated from XML, in which case onViewReady does nothing.
     */
    protected UnpaidBillsCallback callback;

    public UnpaidBillsWidget(Context context, boolean selectable, Object data, UnpaidBillsCallback callback) {
        super(context);
        this.selectable = selectable;
        this.data = data;
        this.callback = callback;
        init(context);
    }

    public UnpaidBillsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Injection must come first, because the builder call uses mBuilder and the error setup uses
     * mLanguageService. ButterKnife can only bind after inflate has added the layout to this view.
     */
    private void init(Context context) {
        BillingViewInjector component = (BillingViewInjector) ServiceLocator.getComponent();
        component.inject(this);
        ButterKnife.bind(inflate(context, R.layout.layout_billing_duskcard_origin, this));
        ((BillingBuilder) mBuilder).build(this, selectable);
        mErrorView.setErrorContent(mLanguageService.getString(R.string.billing_error_title),
                mLanguageService.getString(R.string.billing_error_message), new ErrorRetryListener(this));
    }

    @Override
    public void bindToLifecycle(final Observable<LifecycleEvent> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
        // The presenter must already be set here or this call throws.
        presenter.bindToLifecycle(lifecycleProvider);
    }

    @Override
    public void setPresenter(final UnpaidBillsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return super.getContext();
    }

    @Override
    public final Object getData() {
        return data;
    }

    @Override
    public final void onViewReady() {
        if (callback != null) {
            callback.onWidgetReady(this);
        }
    }

    @Override
    public final ConsentField<List<UnpaidBill>> getUnpaidBillListView() {
        return mUnpaidBillListView;
    }

    @Override
    public final ConsentField<List<BillingAccountData>> getBillingAccountListView() {
        return mBillingAccountListView;
    }

    @Override
    public final ErrorDialog getSubmitButton() {
        return mSubmitBtn;
    }

    @Override
    public final void showUnpaidBills(final List<UnpaidBill> bills) {
        // The last argument comes from presenter.isSelectionEnabled and controls whether each
        // row's checkbox is shown.
        mUnpaidBillListView.setItems(bills, lifecycleProvider, new BillSelectionCallback(this), selectable,
                                     presenter.isSelectionEnabled());
        // One unpayable bill is enough to show the not-payable info and its click handler. Nothing
        // in this method hides it again, so it stays visible across later calls.
        for (UnpaidBill bill : bills) {
            if (bill.isBillUnpayable()) {
                mNotPaybleInfoContainer.setVisibility(View.VISIBLE);
                mNotPaybleInfoIcon.setOnClickListener(new NotPayableClickListener(this));
            }
        }

        mErrorView.setVisibility(GONE);
        mErrorTimeoutContainer.setVisibility(GONE);
        mErrorTimeoutSeeAllButton.setVisibility(GONE);

        moreThanTenBillsInfo.setVisibility(GONE);
        mSeeAllButton.setVisibility(View.GONE);
        mPayAllContainer.setVisibility(View.GONE);
        mNoUnpaidBillMessage.setVisibility(View.GONE);
        mShimmerLayout.setVisibility(View.GONE);
        mShimmerLayout.stopShimmer();

        mUnpaidBillListView.setVisibility(View.VISIBLE);

        mContent.setVisibility(View.VISIBLE);
        mDuskCardStart.setVisibility(View.VISIBLE);

        // Right padding is 23 units scaled by xdpi/160; for example, a screen with xdpi 320 gives
        // round(2.0 × 23) = 46 px.
        mTotalAmount.setPadding(0, 0, Math.round(getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT
                                                     * 23), 0);
    }

    @OnClick
    protected void onSelectAllClicked() {
        // The bill list takes priority whenever it has rows. The request is the opposite of the
        // current all-selected state, so a fully selected list is deselected. With no rows in
        // either list, nothing happens.
        if (mUnpaidBillListView.getChildCount() != 0) {
            presenter.onSelectAllBills(!mUnpaidBillListView.isAllSelected());
        } else if (mBillingAccountListView.getChildCount() != 0) {
            presenter.onSelectAllAccounts(!mBillingAccountListView.isAllSelected());
        }
    }

    @Override
    public final void selectAllUnpaidBills(boolean allSelected) {
        mUnpaidBillListView.selectAll(allSelected);
    }

    @Override
    public final void selectAllBillingAccounts(boolean allSelected) {
        mBillingAccountListView.selectAll(allSelected);
    }

    /**
     * In the pay-all layout the amount goes into mTotalAmount and is hidden when
     * StringHelper.isEmpty reports it empty. Otherwise it is put into the submit button label, and
     * only null falls back to the plain pay label.
     */
    @Override
    public void setTotalAmount(String totalPrice) {
        if (mPayAllContainer.getVisibility() == View.VISIBLE) {
            if (StringHelper.isEmpty(totalPrice)) {
                mTotalAmount.setVisibility(View.GONE);
            } else {
                mTotalAmount.setVisibility(View.VISIBLE);
                mTotalAmount.setText(totalPrice);
            }
        } else {
            if (totalPrice != null) {
                mSubmitBtn.setText(mLanguageService.getString(R.string.billing_pay_amount, totalPrice));
            } else {
                mSubmitBtn.setText(mLanguageService.getString(R.string.billing_pay));
            }
        }
    }

    @Override
    public void setSelectAllEnabled(final boolean enabled) {
        mSelectAllAction.setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    public void setTotalAmountLineVisibility(boolean visible) {
        // Outside the pay-all layout the call is ignored, including the label text.
        if (mPayAllContainer.getVisibility() == View.VISIBLE) {
            mTotalAmountLine.setVisibility(visible ? View.VISIBLE : View.GONE);
            mTotalAmountLabel.setText(mLanguageService.getString(R.string.billing_total_amount));
        }
    }

    @Override
    public void setSelectAllLineVisibility(boolean visible) {
        mSelectAllAction.setVisibility(visible ? View.VISIBLE : GONE);
    }

    /**
     * Hides the whole content block and the shimmer, and shows the no-bills message inside the
     * card.
     */
    @Override
    public final void showNoUnpaidBills() {
        mErrorView.setVisibility(GONE);
        mErrorTimeoutContainer.setVisibility(GONE);
        mErrorTimeoutSeeAllButton.setVisibility(GONE);
        mContent.setVisibility(GONE);
        mShimmerLayout.setVisibility(GONE);
        mShimmerLayout.stopShimmer();

        moreThanTenBillsInfo.setVisibility(GONE);
        mPayAllContainer.setVisibility(GONE);
        mNoUnpaidBillMessage.setVisibility(VISIBLE);
        mDuskCardStart.setVisibility(VISIBLE);
    }

    @OnClick
    void onPayAllButtonClicked() {
        presenter.onPayAllClicked();
    }

    @OnClick
    void onSeeAllButtonClicked() {
        presenter.onSeeAllClicked();
    }

    @OnClick
    void onErrorSeeAllButtonClicked() {
        presenter.onSeeAllClicked();
    }

    @Override
    public final void showBillingAccounts(final List<BillingAccountData> accounts) {
        mTitleBilling.setText(mLanguageService.getString(R.string.billing_accounts_title));
        // Uses the same lifecycle and selection flag as the bill list; the bill list is hidden
        // below so only accounts show.
        mBillingAccountListView.setItems(accounts, lifecycleProvider, new AccountSelectionHandler(this), selectable,
                                         presenter.isSelectionEnabled());

        mErrorView.setVisibility(GONE);
        mErrorTimeoutContainer.setVisibility(GONE);
        mErrorTimeoutSeeAllButton.setVisibility(GONE);

        moreThanTenBillsInfo.setVisibility(GONE);
        mSeeAllButton.setVisibility(View.GONE);
        mPayAllContainer.setVisibility(View.GONE);
        mNoUnpaidBillMessage.setVisibility(View.GONE);
        mShimmerLayout.setVisibility(View.GONE);
        mShimmerLayout.stopShimmer();

        mUnpaidBillListView.setVisibility(View.GONE);
        mBillingAccountListView.setVisibility(View.VISIBLE);

        mContent.setVisibility(View.VISIBLE);
        mDuskCardStart.setVisibility(View.VISIBLE);

        mTotalAmount.setPadding(0, 0, Math.round(getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT
                                                     * 23), 0);
    }

    /**
     * The pay-all layout: the per-bill list, select-all and submit button are hidden. The message
     * shows the payment date, formatted with a pattern read from a localized string.
     */
    @Override
    public final void showMoreThanTenBills(final DateTime paymentDate) {

        mErrorView.setVisibility(View.GONE);
        mErrorTimeoutContainer.setVisibility(View.GONE);
        mErrorTimeoutSeeAllButton.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);

        mSelectAllAction.setVisibility(GONE);
        mUnpaidBillListView.setVisibility(GONE);
        mSubmitBtn.setVisibility(GONE);
        mSelectAllAndPayContainer.setVisibility(GONE);
        mShimmerLayout.setVisibility(GONE);
        mShimmerLayout.stopShimmer();
        mNoUnpaidBillMessage.setVisibility(GONE);

        moreThanTenBillsInfo.setVisibility(VISIBLE);
        mMoreThanTenBillsDivider1.setVisibility(VISIBLE);
        mMoreThanTenBillsDivider2.setVisibility(VISIBLE);
        mSeeAllButton.setVisibility(View.VISIBLE);
        mPayAllContainer.setVisibility(View.VISIBLE);
        mDuskCardStart.setVisibility(View.VISIBLE);
        moreThanTenBillsInfo.setText(mLanguageService.getString(R.string.billing_more_than_ten_bills_info,
                                                        mDateFormatUtil.format((mDateFormatUtil.languageService.getString(
                                                                R.string.billing_more_than_ten_bills_date_format).toString()), paymentDate)));

        // Clears the padding that the list states apply, since this layout has no per-row checkbox
        // column.
        mTotalAmount.setPadding(0, 0, 0, 0);
    }

    @Override
    public final void showTimeoutError() {
        // Only the timeout container and its see-all button are shown; the card frame stays
        // visible.
        mErrorView.setVisibility(GONE);
        mErrorTimeoutContainer.setVisibility(View.VISIBLE);
        mErrorTimeoutSeeAllButton.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.GONE);
        mShimmerLayout.setVisibility(View.GONE);
        mShimmerLayout.stopShimmer();

        mNoUnpaidBillMessage.setVisibility(View.GONE);
        moreThanTenBillsInfo.setVisibility(View.GONE);
        mSeeAllButton.setVisibility(View.GONE);
        mPayAllContainer.setVisibility(View.GONE);
        mDuskCardStart.setVisibility(View.VISIBLE);
    }

    /**
     * The only state that starts the shimmer and hides the card frame; every other show method
     * stops it.
     */
    @Override
    public final void showLoading() {
        mErrorView.setVisibility(GONE);
        mErrorTimeoutContainer.setVisibility(GONE);
        mErrorTimeoutSeeAllButton.setVisibility(GONE);
        mContent.setVisibility(View.GONE);
        mShimmerLayout.setVisibility(View.VISIBLE);
        mShimmerLayout.startShimmer();

        mNoUnpaidBillMessage.setVisibility(View.GONE);
        moreThanTenBillsInfo.setVisibility(View.GONE);
        mSeeAllButton.setVisibility(View.GONE);
        mPayAllContainer.setVisibility(View.GONE);
        mDuskCardStart.setVisibility(View.GONE);
    }

    @Override
    public final void showGenericError() {
        // Keeps the title in line with the account mode even when the account list was never
        // shown.
        if (presenter.showsBillingAccounts()) {
            mTitleBilling.setText(mLanguageService.getString(R.string.billing_accounts_title));
        }
        mErrorView.setVisibility(View.VISIBLE);
        mErrorTimeoutContainer.setVisibility(GONE);
        mErrorTimeoutSeeAllButton.setVisibility(GONE);
        mContent.setVisibility(View.GONE);
        mShimmerLayout.setVisibility(View.GONE);
        mShimmerLayout.stopShimmer();

        mNoUnpaidBillMessage.setVisibility(View.GONE);
        moreThanTenBillsInfo.setVisibility(View.GONE);
        mSeeAllButton.setVisibility(View.GONE);
        mPayAllContainer.setVisibility(View.GONE);
        mDuskCardStart.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setPayButtonVisible(boolean visible) {
        // The submit button and its container always share the same visibility.
        mSubmitBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSelectAllAndPayContainer.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Despite the method's name, it only asks the presenter to reload.
     */
    public static void onPayAllRequested(UnpaidBillsWidget widget) {
        widget.presenter.reload();
    }

    /**
     * Notifies the presenter before it builds the analytics event. The event has the bill id, the
     * billing period formatted as "YYYY-MM" from the bill date, the amount, its currency unit and
     * due date, and a quantity of 1.
     */
    public static void trackBillSelection(UnpaidBillsWidget widget, UnpaidBill bill, boolean totalSelectionChanged) {
        widget.presenter.onBillSelectionChanged();
        BillAnalyticsEvent analyticsEvent = BillAnalyticsEvent.create(widget.mEnvironment.getNatcoCode());
        analyticsEvent.billId = bill.getId();
        analyticsEvent.billingPeriod = widget.mDateFormatUtil.format("YYYY-MM", new DateTime(bill.getBillDate())).toString();
        Money amountDue = bill.getAmountDue();
        analyticsEvent.currency = amountDue.getUnit();
        analyticsEvent.amount = amountDue.getValue();
        analyticsEvent.dueDate = bill.getPaymentDueDate();
        analyticsEvent.quantity = 1;
        // When the flag is set and every payable bill is checked, the label changes to
        // deselect-all and a select-all event is tracked. Any other case resets the label and
        // tracks a single selection with count 1.
        if (totalSelectionChanged && widget.mUnpaidBillListView.isAllSelected()) {
            widget.mSelectAllAction.setText(widget.mLanguageService.getString(R.string.billing_deselect_all));
            widget.mAnalyticsUtil.trackSelectAll(analyticsEvent);
        } else {
            widget.mSelectAllAction.setText(widget.mLanguageService.getString(R.string.billing_select_all));
            widget.mAnalyticsUtil.trackSelection(analyticsEvent, 1);
        }
    }

    public static void toggleNotPayableInfo(UnpaidBillsWidget widget) {
        // Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE, and VISIBLE
        // switches to GONE.
        widget.mNotPaybleInfoDescriptionContainer.setVisibility(
                widget.mNotPaybleInfoDescriptionContainer.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Same label logic as for bills, but uses the account list and sends no analytics event.
     */
    public static void trackAccountSelection(UnpaidBillsWidget widget, boolean totalSelectionChanged) {
        widget.presenter.onAccountSelectionChanged();
        if (totalSelectionChanged && widget.mBillingAccountListView.isAllSelected()) {
            widget.mSelectAllAction.setText(widget.mLanguageService.getString(R.string.billing_deselect_all));
        } else {
            widget.mSelectAllAction.setText(widget.mLanguageService.getString(R.string.billing_select_all));
        }
    }
}
