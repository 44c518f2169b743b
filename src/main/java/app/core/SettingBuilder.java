package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * The setting module's screens as other modules open them.
 */
public interface SettingBuilder {

    /**
     * The legal information screen with the CMS's legal documents.
     */
    Intent createLegalDocumentsIntent(Context context);

    /** The landing's rows: each opens its screen. */
    Intent createServiceAndBillingIntent(Context context);

    Intent createPaymentMethodsIntent(Context context);

    Intent createNotificationsAndConsentsIntent(Context context);

    Intent createSecurityIntent(Context context);

    /** The in-flight settings. */
    Intent createAdditionalSectionIntent(Context context);

    Intent createSendFeedbackIntent(Context context);

    Intent createRatingIntent(Context context);

    Intent createProfileIntent(Context context);
}
