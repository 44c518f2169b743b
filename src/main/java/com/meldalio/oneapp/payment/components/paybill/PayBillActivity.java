/*
 * Builds the pay screen from the intent: one BillItemView for each item of EXTRA_ITEMS and the
 * total of EXTRA_AMOUNT, then a payment method selector and a pay-by-link e-mail card. The
 * listeners of those two views set the flags mMethodReady and mEmailReady. updatePayButton
 * combines the flags with the selected method to show the e-mail card and to enable the pay
 * button. The presenter, attached through the payment builder in initPresenter, reads the items,
 * total, method and e-mail back through the View methods, and calls setPaying and startIntent
 * while paying.
 */
package com.meldalio.oneapp.payment.components.paybill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.payment.components.basepayment.BasePaymentActivity;
import com.meldalio.oneapp.payment.components.paybill.orderitem.BillItemView;
import com.meldalio.oneapp.payment.components.paybylinkemailcard.PayByLinkEmailCardView;
import com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.IBill;
import app.core.PayBillContract;
import app.core.PayableItem;
import app.core.PaymentBuilder;
import app.core.PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory;
import app.core.PaymentViewVisitor;
import app.core.PriceFormatter;
import app.core.PaymentScreenResources;
import app.core.ServiceLocator;
import butterknife.BindView;

/**
 * The pay screen of bills (PaymentBuilder.createBillPaymentIntent) and of an account's payable
 * items (createSubscriptionPaymentIntent): the items with their total, the payment method
 * selector of bills, and the pay button.
 */
public class PayBillActivity extends BasePaymentActivity<PayBillContract.Presenter> implements PayBillContract.View {

    @BindView
    LinearLayout mItemContainer;
    @BindView
    TextView mTotalAmountTv;
    @BindView
    TextView mBaseCardTitle;
    @BindView
    LinearLayout mBillCardContainer;

    protected PaymentMethodSelectorView mMethodSelector;
    protected PayByLinkEmailCardView mPayByLinkCard;
    /**
     * Both flags start false, so the pay button stays disabled until the views report that they
     * are ready.
     */
    private boolean mMethodReady;
    private boolean mEmailReady;
    protected View mPayButton;
    protected List<?> mItems;
    protected Money mTotalAmount;

    @Override
    public void initPresenter() {
        ((PaymentViewVisitor) ServiceLocator.getComponent()).visit(this);
        mPaymentBuilder.attachPresenter(this);
    }

    @Override
    public void setView() {
        setContentView(PaymentScreenResources.Layouts.payBill);
        mPayButton = findViewById(PaymentScreenResources.Ids.payButton);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing items extra gives an empty list, and the extra must be a List or the cast
        // fails.
        mItems = (List<?>) getIntent().getSerializableExtra(PaymentBuilder.EXTRA_ITEMS);
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        // May be null, and the total then shows as empty text.
        mTotalAmount = (Money) getIntent().getSerializableExtra(PaymentBuilder.EXTRA_AMOUNT);
        for (int i = 0; i < mItems.size(); i++) {
            BillItemView itemView = new BillItemView(this);
            // Every row but the last gets a divider: with three items, rows 0 and 1 have one and
            // row 2 does not.
            boolean divider = i < mItems.size() - 1;
            // Items that are not IBill are cast to PayableItem, so any other type fails here.
            if (mItems.get(i) instanceof IBill) {
                itemView.setUpView((IBill) mItems.get(i), divider);
            } else {
                itemView.setUpBillingAccountView((PayableItem) mItems.get(i), divider);
            }
            mItemContainer.addView(itemView);
        }
        mTotalAmountTv.setText(mTotalAmount == null ? "" : PriceFormatter.formatPrice(mTotalAmount));
        mBaseCardTitle.setText(mLanguageService.getString(PaymentScreenResources.Strings.paymentMethodTitle));

        // The first item's id names the selector's flow, and with no items it is null.
        String flowId = mItems.isEmpty() ? null : (mItems.get(0) instanceof IBill ? ((IBill) mItems.get(0)).getId() : ((PayableItem) mItems.get(0)).getId());
        mMethodSelector = new PaymentMethodSelectorView(this, ProductCategory.BILL, flowId, AnalyticsEvent.create());
        mMethodSelector.setOnContinueBtnEnabledStateChangeListener(enabled -> {
            mMethodReady = enabled;
            updatePayButton();
        });
        mBillCardContainer.addView(mMethodSelector);
        // Paid by link, the link goes to an e-mail address, which the card below the methods
        // takes; paying waits for a valid one.
        mPayByLinkCard = new PayByLinkEmailCardView(this, "billPayment");
        mPayByLinkCard.setOnContinueBtnEnabledStateChangeListener(enabled -> {
            mEmailReady = enabled;
            updatePayButton();
        });
        mBillCardContainer.addView(mPayByLinkCard);
        // A new selection runs the check again, which also shows or hides the e-mail card.
        mMethodSelector.setSelectionListener(this::updatePayButton);
        mMethodSelector.setOnPaymentCardChangeClickListener(view -> mPresenter.onAddCardClicked());
        // With both flags still false, this starts the pay button disabled and hides the e-mail
        // card unless pay by link is already selected.
        updatePayButton();
        mMethodSelector.bindToLifecycle(getLifecycleObservable());
        mPayButton.setOnClickListener(v -> mPresenter.onPayClicked());
    }

    private void updatePayButton() {
        boolean byLink = getSelectedMethod() == PaymentMethodType.PAY_BY_LINK;
        mPayByLinkCard.setVisibility(byLink ? View.VISIBLE : View.GONE);
        // For example, a ready pay-by-link method with no valid e-mail yet gives true && (false ||
        // false), so the button stays disabled; any other method ignores mEmailReady.
        mPayButton.setEnabled(mMethodReady && (!byLink || mEmailReady));
    }

    @Override
    public String getPayByLinkEmail() {
        // The card's value is taken to be the typed address as a String.
        return (String) mPayByLinkCard.getValue();
    }

    @Override
    public List<?> getItems() {
        return mItems;
    }

    @Override
    public Money getTotalAmount() {
        return mTotalAmount;
    }

    @Override
    public PaymentMethodType getSelectedMethod() {
        return (PaymentMethodType) mMethodSelector.getValue();
    }

    @Override
    public void setPaying(boolean paying) {
        // Ending a payment works out the button again from the flags rather than simply enabling
        // it.
        if (paying) {
            mPayButton.setEnabled(false);
        } else {
            updatePayButton();
        }
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }
}
