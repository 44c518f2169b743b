/*
 * Reuses the bill pay layout for a top-up: the intent gives the service id and the number, and the
 * number heads the item container. Under it sit a SelectAmountView for that service and, in the
 * card container, a payment method selector. The two views' listeners set mAmountReady and
 * mMethodReady, and the pay button is enabled only when both are true. The total and the single
 * payment item are not stored but derived each time from the offer that the amount view holds.
 */
package com.meldalio.oneapp.payment.components.topuphost;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.payment.components.basepayment.BasePaymentActivity;
import com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView;
import com.meldalio.oneapp.payment.data.entity.PaymentItem;
import com.meldalio.oneapp.topup.TopUpModuleImpl;
import com.meldalio.oneapp.topup.components.selectamount.SelectAmountView;
import com.meldalio.oneapp.topupinterface.data.entity.offer.TopUpOffer;

import java.util.Collections;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.PayBillContract;
import app.core.PaymentHostView;
import app.core.PaymentMethodSelectorContract.PaymentMethodSelectorPresenter.ProductCategory;
import app.core.PaymentViewVisitor;
import app.core.PhoneNumberTool;
import app.core.PriceFormatter;
import app.core.R;
import app.core.PaymentScreenResources;
import app.core.ServiceLocator;

/**
 * The top-up payment host (TopUpScreens.createPaymentIntent: a top-up service's id, and its
 * number): the amount step (the service's offers), the top-up's payment methods and the pay
 * button; paying, its 3-D Secure step and the feedback are the pay screen's (PayBillPresenter).
 */
public class TopUpHostActivity extends BasePaymentActivity<PayBillContract.Presenter> implements PayBillContract.View, PaymentHostView {

    /**
     * Must be set before onCreate's body runs whenever the intent carries a number.
     */
    public PhoneNumberTool mPhoneNumberTool;

    protected SelectAmountView mAmountView;
    protected PaymentMethodSelectorView mMethodSelector;
    protected TextView mTotalAmountTv;
    protected View mPayButton;
    protected String mNumber;
    /**
     * Both flags start false, so the pay button starts disabled.
     */
    private boolean mAmountReady;
    private boolean mMethodReady;

    @Override
    public void initPresenter() {
        ((PaymentViewVisitor) ServiceLocator.getComponent()).visit(this);
        mPaymentBuilder.attachPresenter(this);
    }

    @Override
    public void setView() {
        // Uses the same layout as the bill pay screen, and its views are found by id here.
        setContentView(PaymentScreenResources.Layouts.payBill);
        mPayButton = findViewById(PaymentScreenResources.Ids.payButton);
        mTotalAmountTv = findViewById(PaymentScreenResources.Ids.totalAmountTv);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String productId = getIntent().getStringExtra(TopUpModuleImpl.EXTRA_ID);
        mNumber = getIntent().getStringExtra(TopUpModuleImpl.EXTRA_NUMBER);
        LinearLayout items = findViewById(PaymentScreenResources.Ids.itemContainer);
        TextView recipient = new TextView(this);
        // A missing number leaves the title's placeholder empty instead of formatting null.
        recipient.setText(getString(R.string.topup__host__title, mNumber == null ? "" : mPhoneNumberTool.formatInternational(mNumber)));
        items.addView(recipient);

        mAmountView = new SelectAmountView(this, productId);
        // The amount view gets this activity as its host, and the host methods below act on the
        // item container.
        mAmountView.setPaymentHostView(this);
        mAmountView.setOnContinueBtnEnabledStateChangeListener(enabled -> {
            mAmountReady = enabled;
            // The total label follows the amount step: each change of its readiness formats the
            // current offer's price again, or clears the label when no offer is chosen.
            Money amount = getTotalAmount();
            mTotalAmountTv.setText(amount == null ? "" : PriceFormatter.formatPrice(amount));
            updatePayButton();
        });
        items.addView(mAmountView);

        ((TextView) findViewById(PaymentScreenResources.Ids.baseCardTitle)).setText(mLanguageService.getString(PaymentScreenResources.Strings.paymentMethodTitle));
        // The service id serves as the selector's flow id, under the top-up category.
        mMethodSelector = new PaymentMethodSelectorView(this, ProductCategory.TOPUP, productId, AnalyticsEvent.create());
        mMethodSelector.setOnContinueBtnEnabledStateChangeListener(enabled -> {
            mMethodReady = enabled;
            updatePayButton();
        });
        mMethodSelector.setSelectionListener(this::updatePayButton);
        ((LinearLayout) findViewById(PaymentScreenResources.Ids.billCardContainer)).addView(mMethodSelector);
        // With both flags still false, this starts the pay button disabled.
        updatePayButton();
        mMethodSelector.bindToLifecycle(getLifecycleObservable());
        mPayButton.setOnClickListener(v -> mPresenter.onPayClicked());
    }

    private void updatePayButton() {
        mPayButton.setEnabled(mAmountReady && mMethodReady);
    }

    /** The top-up of the number by the chosen offer's price; none while no offer is chosen. */
    @Override
    public List<?> getItems() {
        Money amount = getTotalAmount();
        // For example, with no offer this gives an empty list; with an offer priced at 10 it gives
        // one PaymentItem of the number and 10.
        return amount == null ? Collections.emptyList() : Collections.singletonList(new PaymentItem(mNumber, amount));
    }

    @Override
    public Money getTotalAmount() {
        // Gives null before onCreate has created the amount view, and for an offer without a
        // price.
        TopUpOffer offer = mAmountView == null ? null : mAmountView.getValue();
        return offer == null || offer.getPrice() == null ? null : offer.getPrice().toMoney();
    }

    @Override
    public PaymentMethodType getSelectedMethod() {
        return (PaymentMethodType) mMethodSelector.getValue();
    }

    /** Paid by link, the link goes to the page the backend answers with; no address is asked. */
    @Override
    public String getPayByLinkEmail() {
        return null;
    }

    @Override
    public void setPaying(boolean paying) {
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

    // the amount step's host

    @Override
    public void animateTransition(int transition, Animator.AnimatorListener animatorListener) {
    }

    @Override
    public void setHostVisible(boolean isVisible) {
        // Hides or shows the whole item container, which holds the recipient line and the amount
        // step.
        findViewById(PaymentScreenResources.Ids.itemContainer).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reset() {
        // Clears the amount step's selection.
        mAmountView.clearSelection();
    }

    @Override
    public void refreshLayout() {
        findViewById(PaymentScreenResources.Ids.itemContainer).requestLayout();
    }
}
