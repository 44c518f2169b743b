package app.core;

import android.content.Intent;
import android.net.Uri;

/** The intent that opens a deep link of the app. */
public final class DeepLinkIntentBuilder {

    private DeepLinkIntentBuilder() {
    }

    public static Intent fromUrl(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
