package com.meldalio.oneapp.payment;

import com.meldalio.oneapp.payment.components.juvoinfo.JuvoLoanOnboardingContract;
import com.meldalio.oneapp.payment.elements.JuvoLoanListItemContract;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import app.core.BasePresenter;
import app.core.OnboardingNavigator;

/**
 * The Juvo loan's presenter: the onboarding shows its terms row when the CMS names the Juvo info
 * address; the loan row's info button opens those terms.
 */
public class JuvoLoanPresenter extends BasePresenter<JuvoLoanOnboardingContract.View, OnboardingNavigator, Object>
        implements JuvoLoanOnboardingContract.Presenter, JuvoLoanListItemContract.Presenter {

    private final IServiceCmsSettings cmsSettings;

    public JuvoLoanPresenter(OnboardingNavigator navigator, IServiceCmsSettings cmsSettings) {
        super(null, navigator, null);
        this.cmsSettings = cmsSettings;
    }

    public void attachView(JuvoLoanOnboardingContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    public void inject(JuvoLoanListItemContract.View view) {
        view.setPresenter(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.updateTncVisibility(cmsSettings.getJuvoInfoUrl());
    }

    @Override
    public void onInfoCtaClicked() {
        mRouter.openTermsAndConditions();
    }
}
