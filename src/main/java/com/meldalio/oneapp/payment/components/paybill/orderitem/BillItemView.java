/*
 * Shows one row of the bill list, filled either from a bill or from a billing-account payable
 * item. The constructor inflates the row layout into itself, has the service locator inject the
 * language and date services, then binds the child views. Both setup methods write to those bound
 * views, and the bill variant also uses the injected services. Only setUpView fills the
 * billing-period view, so a row set up from a payable item leaves that view as the layout defines
 * it.
 */
package com.meldalio.oneapp.payment.components.paybill.orderitem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.IBill;
import app.core.DateFormatUtil;
import app.core.LanguageService;
import app.core.PayableItem;
import app.core.PaymentViewVisitor;
import app.core.PriceFormatter;
import app.core.PaymentScreenResources;
import app.core.ServiceLocator;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class BillItemView extends FrameLayout {

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public DateFormatUtil mDateFormatUtil;

    @BindView(PaymentScreenResources.Ids.titleTextView)
    protected TextView mTitleTextView;
    @BindView(PaymentScreenResources.Ids.subTitleTextView)
    protected TextView mSubTitleTextView;
    @BindView(PaymentScreenResources.Ids.amountTextView)
    protected TextView mAmountTextView;
    @BindView(PaymentScreenResources.Ids.divider)
    protected View mDivider;
    @BindView(PaymentScreenResources.Ids.billingPeriod)
    TextView mBillingPeriod;

    public BillItemView(Context context) {
        super(context);
        inflate(context, PaymentScreenResources.Layouts.billItem, this);
        ((PaymentViewVisitor) ServiceLocator.getComponent()).injectBillItemView(this);
        // Binding runs after inflate because the ids it looks up exist only once the row layout
        // has been added as children of this view.
        ButterKnife.bind(this);
    }

    public void setUpView(IBill bill, boolean needToShowDivider) {
        mTitleTextView.setText(bill.getTitle());
        mSubTitleTextView.setText(bill.getSubtitle());
        mAmountTextView.setText(PriceFormatter.formatPrice(bill.getCalculatedAmount()));
        // The billing-period string is a localized format pattern, which formatDate applies to the
        // bill date after it is wrapped as a Joda DateTime in the default time zone.
        String billingPeriod = mLanguageService.getString(PaymentScreenResources.Strings.billingPeriodFormat).toString();
        DateTime billingDateTime = new DateTime(bill.getBillDate());
        mBillingPeriod.setText(mDateFormatUtil.formatDate(billingPeriod, billingDateTime));
        // GONE rather than INVISIBLE, so a row without a divider takes no space for it.
        mDivider.setVisibility(needToShowDivider ? View.VISIBLE : View.GONE);
    }

    public void setUpBillingAccountView(PayableItem payableItem, boolean needToShowDivider) {
        mTitleTextView.setText(payableItem.getLabel());
        mSubTitleTextView.setText(payableItem.getName());
        mAmountTextView.setText(PriceFormatter.formatPrice(payableItem.getAmountDue()));
        mDivider.setVisibility(needToShowDivider ? View.VISIBLE : View.GONE);
    }
}
