package app.core;

import android.util.Log;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The app's cipher tool: encrypts identifiers (service ids, passwords) for the backend and for
 * analytics with the app's RSA public key. The keys are handed in by the app module, which reads
 * them from the application.
 */
public class AnalyticsConfig {

    private static final String TAG = "AnalyticsConfig";

    static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final KeyStoreManager keyStore;
    private final PublicKey publicKey;
    private final PrivateKey privateKey;
    private final PrivateKey chatPrivateKey;

    AnalyticsConfig(KeyStoreManager keyStore, PublicKey publicKey, PrivateKey privateKey, PrivateKey chatPrivateKey) {
        this.keyStore = keyStore;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.chatPrivateKey = chatPrivateKey;
    }

    /**
     * Keys as Base64: the public key X.509-encoded, the private keys PKCS#8-encoded; a null
     * private key stays absent.
     */
    public static AnalyticsConfig create(KeyStoreManager keyStore, String publicKey, String privateKey, String chatPrivateKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey pub = factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        PrivateKey priv = privateKey == null ? null : factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        PrivateKey chat = chatPrivateKey == null ? null : factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(chatPrivateKey, Base64.DEFAULT)));
        return new AnalyticsConfig(keyStore, pub, priv, chat);
    }

    /**
     * The value encrypted with the public key, as Base64 (URL-safe, unwrapped when urlSafe is
     * true); null for a null value or when encryption fails.
     */
    public String encrypt(String value, Boolean urlSafe) {
        if (value == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            int flags = Boolean.TRUE.equals(urlSafe) ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP;
            return Base64.encodeToString(encrypted, flags);
        } catch (GeneralSecurityException e) {
            Log.w(TAG, e);
            return null;
        }
    }

    /**
     * The Base64 text (URL-safe when urlSafe is true) decrypted with the private key; null for a
     * null value, without a private key, or when decryption fails.
     */
    public String decrypt(String value, Boolean urlSafe) {
        if (value == null || privateKey == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            int flags = Boolean.TRUE.equals(urlSafe) ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP;
            return new String(cipher.doFinal(Base64.decode(value, flags)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.w(TAG, e);
            return null;
        }
    }

    public String encode(String value, Boolean urlSafe) {
        return encrypt(value, urlSafe);
    }

    public String encodeSid(String sid, Boolean urlSafe) {
        return encrypt(sid, urlSafe);
    }

    public String encryptPassword(String password, Boolean urlSafe) {
        return encrypt(password, urlSafe);
    }
}
