package app.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hash tool: ids (service ids, MSISDNs, home ids) go to analytics and marketing only as their
 * SHA-256 hash, lowercase hex. Holds the app's key store for the cipher tools built beside it.
 */
public class AssetService {

    private final KeyStoreManager keyStore;

    public AssetService(KeyStoreManager keyStore) {
        this.keyStore = keyStore;
    }

    /**
     * SHA-256 of the UTF-8 text as lowercase hex; null for null.
     */
    public static String hash(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hashId(String id) {
        return hash(id);
    }

    public static String sidHash(String sid) {
        return hash(sid);
    }

    public static String encode(String value) {
        return hash(value);
    }

    public String hashSid(String sid) {
        return hash(sid);
    }
}
