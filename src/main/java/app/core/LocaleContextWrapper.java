package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context an activity attaches: the base context, wrapped so that the locale set by
 * LanguageService afterwards applies to the resources read through it.
 */
public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }
}
