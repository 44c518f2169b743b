package com.meldalio.oneapp.payment.elements;

import com.meldalio.oneapp.payment.JuvoLoanPresenter;

/**
 * Sets the loan row's injector, the presenter that hands the row its presenter.
 */
public final class JuvoLoanListItemView_MembersInjector {

    private JuvoLoanListItemView_MembersInjector() {
    }

    public static void injectInjector(JuvoLoanListItemView instance, JuvoLoanPresenter injector) {
        instance.injector = injector;
    }
}
