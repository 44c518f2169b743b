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

    /** A page's links, one under the other: each label opens its address. */
    default android.view.ViewGroup provide(Context context, java.util.List<String> links, java.util.List<String> linkTitles) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        for (int i = 0; i < links.size(); i++) {
            android.widget.TextView link = new android.widget.TextView(context);
            link.setText(linkTitles.get(i));
            Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(links.get(i)));
            link.setOnClickListener(v -> context.startActivity(open));
            layout.addView(link);
        }
        return layout;
    }
}
