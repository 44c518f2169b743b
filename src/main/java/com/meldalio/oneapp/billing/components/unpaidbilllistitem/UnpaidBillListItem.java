/*
 * Shows one unpaid bill or one billing account as a list item with a checkbox, several text lines
 * and an optional dunning notice. init inflates the layout into the item, binds views, injects
 * dependencies and has the navigator, cast to BillingBuilder, attach the item together with its
 * checkable flag. bindBill and bindAccount hand the data to the presenter and then apply their own
 * checkbox, click and dunning handling. The setX methods are the contract the presenter fills the
 * item through. The static handlers route taps to the presenter's openBill and openAccount.
 */
package com.meldalio.oneapp.billing.components.unpaidbilllistitem;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.DunningState;
import com.meldalio.oneapp.billing.data.entity.bill.DunningUIState;
import com.meldalio.oneapp.core.widgets.AppCheckbox;

import app.core.AccountClickListener;
import app.core.BillClickListener;
import app.core.BillingBuilder;
import app.core.BillingNavigator;
import app.core.BillingResources;
import app.core.BillingViewInjector;
import app.core.DunningClickListener;
import app.core.ErrorContract;
import javax.inject.Inject;
import app.core.LifecycleEvent;
import io.reactivex.Observable;
import app.core.ServiceLocator;
import app.core.StringUtils;
import app.core.ThrottledClickListener;
import app.core.UnpaidBillContract;

public class UnpaidBillListItem extends FrameLayout implements UnpaidBillContract.View, ErrorContract {

    @BindView
    AppCheckbox mCheckBox;

    @BindView
    TextView mTitle, mAmount, mBillId, mDueDate, mOverdue, mBillType, mBillPeriod;

    @BindView
    LinearLayout mCntMain, mInnerContainer, mDetailsCnt, mOverdueContainer;

    @BindView
    InlineNotificationView dunningStateNotificationView;

    /**
     * Null until setPresenter is called. bindBill, bindAccount, bindToLifecycle and the static
     * handlers all dereference it.
     */
    protected UnpaidBillContract.Presenter presenter;

    /**
     * Must be set through setOnCheckedChangeListener before bindBill or bindAccount, because those
     * add the value held at that moment to the checkbox.
     */
    protected CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Only the two-argument constructor sets it, so items created through the attribute
     * constructor pass false to bindItem.
     */
    protected boolean checkable;

    @Inject
    public BillingNavigator mBillingBuilder;


    public UnpaidBillListItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public UnpaidBillListItem(Context context, boolean isCheckable) {
        super(context);
        // Assigned before init because init passes the flag to bindItem.
        checkable = isCheckable;
        init(context);
    }

    private void init(final Context context) {
        // inflate with this item as root attaches the layout and returns the item, so binding
        // searches the item's own children.
        ButterKnife.bind(inflate(context, BillingResources.Layouts.unpaidBillListItem, this));
        ((BillingViewInjector) ServiceLocator.getComponent()).inject(this);
        ((BillingBuilder) mBillingBuilder).bindItem(this, checkable);
    }

    public final void bindBill(UnpaidBill bill, boolean markAllBills) {

        // The presenter runs first, so the checks below can override its checkbox state. An
        // unpayable bill disables the checkbox, and nothing in this method enables it again.
        presenter.bindBill(bill, markAllBills);

        if (bill.isBillUnpayable()) {
            mCheckBox.setEnabled(false);
        }

        mCheckBox.addCheckedChangeListener(checkedChangeListener);

        mCntMain.setOnClickListener(new BillClickListener(this, bill));
        // The bill area and the dunning notice both end in presenter.openBill, through
        // onBillClicked and onDunningBillClicked. Only the notice's listener is wrapped in
        // ThrottledClickListener.
        dunningStateNotificationView.setOnClickListener(new ThrottledClickListener(700, new DunningClickListener(this, bill)));

        DunningState dunningState = bill.getDunningState();
        dunningStateNotificationView.setVisibility(dunningState != null ? VISIBLE : GONE);

        // This runs after presenter.bindBill, so the dunning background replaces any background
        // that setDueDate or setOverdue set during that call. The same DunningState is mapped for
        // both the background and the notice data.
        if (dunningState != null) {
            DunningUIState dunningUIState = DunningUIState.Companion.map(dunningState);
            mInnerContainer.setBackground(getContext().getResources().getDrawable(dunningUIState.getBackgroundDrawable()));
            dunningStateNotificationView.setViewData(DunningUIState.Companion.map(dunningState));
        }
    }

    public final void bindAccount(BillingAccountInfo.BillingAccountData account, boolean markAllBills) {

        presenter.bindAccount(account, markAllBills);

        // The amount is compared as a double. An amount due of 0.00, or a negative value such as
        // -5, disables the checkbox.
        if (account.getAmountDue().getValue().doubleValue() <= 0.0) {
            mCheckBox.setEnabled(false);
        }

        mCheckBox.addCheckedChangeListener(checkedChangeListener);

        mCntMain.setOnClickListener(new AccountClickListener(this, account));

        // Account rows never show the dunning notice, since they have no dunning state here.
        dunningStateNotificationView.setVisibility(GONE);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Forwarding keeps the checkbox in step, so setEnabled(true) also re-enables a checkbox
        // that a bind call disabled.
        mCheckBox.setEnabled(enabled);
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        presenter.bindToLifecycle(lifecycle);
    }

    @Override
    public void setPresenter(UnpaidBillContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setAmount(String amount) {
        mAmount.setText(amount);
    }

    @Override
    public void setBillId(String billId) {
        mBillId.setText(billId);
    }

    @Override
    public void setDueDate(String dueDate) {
        // Sets the not-overdue state: it clears the background, empties the overdue text and hides
        // its container, so it undoes an earlier setOverdue.
        mInnerContainer.setBackgroundColor(Color.TRANSPARENT);
        mDueDate.setText(dueDate);
        mOverdue.setText("");
        mOverdueContainer.setVisibility(GONE);
    }

    @Override
    public void setOverdue(String overdate) {
        // Sets the overdue state: it applies the overdue background and clears the due date. The
        // container stays hidden when the text is null or empty.
        mInnerContainer.setBackground(getContext().getResources().getDrawable(BillingResources.Drawables.overdueBackground));
        mDueDate.setText("");
        mOverdue.setText(overdate);
        mOverdueContainer.setVisibility(overdate != null && !overdate.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    public void setChecked(boolean isChecked) {
        mCheckBox.setChecked(isChecked);
    }

    public void setCheckedVisibility(boolean visible) {
        mCheckBox.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setType(String type) {
        // When StringUtils.isEmpty reports the type as empty, the whole line is hidden instead of
        // showing blank text.
        if (StringUtils.isEmpty(type)) {
            mBillType.setVisibility(GONE);
        } else {
            mBillType.setVisibility(VISIBLE);
            mBillType.setText(type);
        }
    }

    @Override
    public void setCheckBoxDisable() {
        mCheckBox.setEnabled(false);
    }

    @Override
    public void setBillingPeriod(String billingPeriod) {
        mBillPeriod.setText(billingPeriod);
    }

    /**
     * Static so that listener objects can reach the presenter through the item they were given.
     */
    public static void onBillClicked(UnpaidBillListItem item, UnpaidBill bill) {
        item.presenter.openBill(bill);
    }

    public static void onDunningBillClicked(UnpaidBillListItem item, UnpaidBill bill) {
        item.presenter.openBill(bill);
    }

    public static void onAccountClicked(UnpaidBillListItem item, BillingAccountInfo.BillingAccountData account) {
        item.presenter.openAccount(account);
    }
}
