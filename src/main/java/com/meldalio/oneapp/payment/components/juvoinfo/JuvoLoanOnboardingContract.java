/*
 * The onboarding view gives its product's id and name and takes a terms address to set the terms'
 * visibility; its presenter adds nothing.
 */
package com.meldalio.oneapp.payment.components.juvoinfo;

import app.core.MvpPresenter;
import app.core.MvpView;

public interface JuvoLoanOnboardingContract {

    interface View extends MvpView<Presenter> {

        String getProductId();

        String getProductName();

        void updateTncVisibility(String tncUrl);
    }

    interface Presenter extends MvpPresenter {
    }
}
