package com.meldalio.oneapp.payment.components.basepayment;

import com.meldalio.oneapp.core.base.BaseActivity;

import javax.inject.Inject;

import app.core.MvpPresenter;
import app.core.PaymentBuilder;

/**
 * Base of the payment screens: the payment area's builder (its intents and presenters).
 */
public abstract class BasePaymentActivity<P extends MvpPresenter> extends BaseActivity<P> {

    @Inject
    public PaymentBuilder mPaymentBuilder;
}
