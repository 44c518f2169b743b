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
}
