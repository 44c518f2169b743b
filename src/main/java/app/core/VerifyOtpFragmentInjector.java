package app.core;

import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpFragment;

/**
 * Field injection for VerifyOtpFragment: one static setter stores the ServiceNavigator in
 * mServiceBuilder and another stores the LanguageService in mLanguageService.
 */
public final class VerifyOtpFragmentInjector implements MembersInjector<VerifyOtpFragment> {
    public static void injectServiceBuilder(VerifyOtpFragment verifyOtpFragment, ServiceNavigator serviceNavigator) {
        verifyOtpFragment.mServiceBuilder = serviceNavigator;
    }

    public static void injectLanguageService(VerifyOtpFragment verifyOtpFragment, LanguageService languageService) {
        verifyOtpFragment.mLanguageService = languageService;
    }
}
