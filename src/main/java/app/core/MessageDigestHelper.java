/*
 * Looks up a MessageDigest for the given algorithm name, calling MessageDigest.getInstance up to
 * twice and swallowing NoSuchAlgorithmException on each attempt.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MessageDigestHelper {

    private static volatile int algorithmIndex = -1;

    public static MessageDigest getMessageDigest(String algorithm) {
        for (int i = 0; i < 2; ++i) {
            try {
                MessageDigest algorithmInstance = MessageDigest.getInstance(algorithm);
                if (null != algorithmInstance) {
                    return algorithmInstance;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
        // Reached only when both attempts throw, so callers must handle a null result.
        return null;
    }

}
