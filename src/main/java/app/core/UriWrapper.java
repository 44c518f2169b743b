/*
 * Compares and hashes wrappers by the wrapped Uri alone, so two wrappers holding equal uris are
 * equal and hash alike, including when both hold null.
 */
package app.core;

import android.net.Uri;

public final class UriWrapper {

    public final Uri uri;

    public UriWrapper(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(uri);
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails this instanceof test and gives false.
        if (!(obj instanceof UriWrapper)) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        return java.util.Objects.equals(((UriWrapper) obj).uri, this.uri);
    }
}
