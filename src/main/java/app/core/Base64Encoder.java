/*
 * Turns byte arrays into Base64 text with Android's codec; a null array gives null instead of an
 * exception.
 */
package app.core;

import android.util.Base64;

public final class Base64Encoder {

    public static String encodeBase64(byte[] data) {
        if (data == null) {
            return null;
        } else {
            // DEFAULT uses the + and / alphabet with padding and breaks long output into lines.
            return Base64.encodeToString(data, Base64.DEFAULT);
        }
    }

    public static String encodeBase64UrlSafe(byte[] data) {
        if (data == null) {
            return null;
        } else {
            // URL_SAFE swaps + and / for - and _, and NO_WRAP keeps the output on one line.
            return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
        }
    }

}
