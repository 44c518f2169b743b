package app.core;

import android.app.Activity;
import android.content.Context;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

/**
 * The Juvo loan onboarding's steps. The terms are the CMS's Juvo info address; the loan's next step
 * is not in the tree, so continuing ends the onboarding with RESULT_OK for the screen that opened it.
 */
public final class JuvoLoanOnboardingNavigator extends BaseRouter implements OnboardingNavigator {

    private final IServiceCmsSettings cmsSettings;

    public JuvoLoanOnboardingNavigator(Context context, IServiceCmsSettings cmsSettings) {
        super(context);
        this.cmsSettings = cmsSettings;
    }

    @Override
    public void openNextStep() {
        ((Activity) mContext).setResult(Activity.RESULT_OK);
        ((Activity) mContext).finish();
    }

    @Override
    public void openTermsAndConditions() {
        openUrl(cmsSettings.getJuvoInfoUrl());
    }
}
