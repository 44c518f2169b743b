/*
 * Maps a URI string to the single registered deep link entry, or to null when that entry does not
 * match.
 */
package com.meldalio.oneapp.seamlessconnectivity.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SeamlessConnectivityDeeplinkModuleLoader implements Parser {
    /**
     * The entry names its handler method as a string, so renaming
     * seamlessConnectivityScreenDeeplink means changing it here too.
     */
    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry[]{new DeepLinkEntry("telekom://sca", DeepLinkEntry.Type.METHOD, SeamlessConnectivityDeeplinkModule.class, "seamlessConnectivityScreenDeeplink")}));

    @Override
    public final DeepLinkEntry parseUri(String uriString) {
        // The first matching entry wins; null means no handler exists for the URI.
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uriString)) {
                return entry;
            }
        }
        return null;
    }
}
