/*
 * Immutable settings for one ad request, all set once by the constructor: ad unit and publisher
 * ids, keyword, location, testing flag, width, height and two Bundles. The Bundles and the
 * Location are kept by reference.
 */
package app.core;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class AdRequestParams {
    private final String adUnitId;
    private final Bundle customParams;
    private final Bundle networkExtras;
    private final String publisherId;
    private final String keyword;
    private final Location location;
    private final Context context;
    private final boolean isTesting;
    private final int width;
    private final int height;

    /**
     * Parameter order differs from field order: networkExtras comes before customParams, and
     * publisherId and keyword come last.
     */
    public AdRequestParams(Context context, String adUnitId, Bundle networkExtras, Bundle customParams, boolean isTesting, Location location, int width, int height,
                           String publisherId, String keyword) {
        this.adUnitId = adUnitId;
        this.networkExtras = networkExtras;
        this.customParams = customParams;
        this.context = context;
        this.isTesting = isTesting;
        this.location = location;
        this.width = width;
        this.height = height;
        this.publisherId = publisherId;
        this.keyword = keyword;
    }
}
