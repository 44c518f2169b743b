/*
 * Maps each AppDeeplinkModule link pattern to the name of the static method that builds its
 * intent. parseUri returns the entry for a URI string, or null so that DeepLinkActivity can try
 * its next loader.
 */
package com.meldalio.oneapp.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The registry of AppDeeplinkModule's links, as the deep-link processor writes it for a module. */
public final class AppDeeplinkModuleLoader implements Parser {
    /**
     * Each method name must match an AppDeeplinkModule method taking (Context, Bundle).
     * DeepLinkActivity calls it by reflection, so after a rename the link resolves to null.
     */
    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry("telekom://home", DeepLinkEntry.Type.METHOD, AppDeeplinkModule.class, "home"),
            new DeepLinkEntry("telekom://home/overview", DeepLinkEntry.Type.METHOD, AppDeeplinkModule.class, "overview"),
            new DeepLinkEntry("telekom://home/bills", DeepLinkEntry.Type.METHOD, AppDeeplinkModule.class, "bills"),
            new DeepLinkEntry("telekom://home/more", DeepLinkEntry.Type.METHOD, AppDeeplinkModule.class, "more"),
            new DeepLinkEntry("telekom://auth/pin/sms", DeepLinkEntry.Type.METHOD, AppDeeplinkModule.class, "smsPin"),
            new DeepLinkEntry("telekom://auth/pin/email", DeepLinkEntry.Type.METHOD, AppDeeplinkModule.class, "emailPin")));

    @Override
    public final DeepLinkEntry parseUri(String uriString) {
        // The first matching entry wins, so the order decides between overlapping patterns.
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uriString)) {
                return entry;
            }
        }
        return null;
    }
}
