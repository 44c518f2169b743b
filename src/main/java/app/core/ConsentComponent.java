/*
 * Declares three injection methods, each taking one consent fragment; the privacy consent fragment
 * and its bottom sheet get their own method names, while the summary fragment uses plain inject.
 */
package app.core;

import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;

/** Hands the consent pages what they use. */
public interface ConsentComponent {

    void injectFragment(PrivacyConsentFragment fragment);

    void injectBottomSheet(com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment fragment);

    void inject(com.meldalio.oneapp.auth.components.consentsummary.ConsentSummaryFragment fragment);
}
