/*
 * Shows the payment success screen. initPresenter injects it through the payment component's
 * visitor and gives it a plain BasePresenter. onCreate lets the base screen set itself up first,
 * then fills in the title, subtitle and button text from the language service.
 */
package com.meldalio.oneapp.payment.components.paymentfeedbacksuccess;

import android.os.Bundle;

import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

import app.core.BasePresenter;
import app.core.MvpPresenter;
import app.core.PaymentViewVisitor;
import app.core.PaymentScreenResources;
import app.core.ServiceLocator;

/**
 * The success feedback of a payment (PaymentBuilder.createSuccessIntent); its button leaves it.
 */
public class PaymentFeedbackActivity extends BaseSuccessActivity<MvpPresenter> {

    @Override
    public void initPresenter() {
        ((PaymentViewVisitor) ServiceLocator.getComponent()).visit(this);
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSuccessTitle(mLanguageService.getString(PaymentScreenResources.Strings.paymentSuccessTitle));
        setSubtitle(mLanguageService.getString(PaymentScreenResources.Strings.paymentSuccessSubtitle));
        setButtonText(mLanguageService.getString(PaymentScreenResources.Strings.paymentSuccessButton));
    }
}
