/*
 * Round-trips a service id through IdEncoder, using an AnalyticsConfig built from a freshly
 * generated RSA key pair whose keys are passed as Base64 without line breaks. It also checks
 * AssetService.hash against a fixed hex digest.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

@RunWith(RobolectricTestRunner.class)
public class IdEncoderTest {

    @Test
    public void serviceIdEncryptedForAnalyticsDecryptsBackAndIsHashedStably() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        // The pair is new on each run, so the test never compares against a fixed encoded value.
        // It checks only that encoding changes the id and that decoding restores it.
        KeyPair keys = generator.generateKeyPair();
        AnalyticsConfig cipherTool = AnalyticsConfig.create(null,
                Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP),
                Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP), null);

        String sid = "48601234567";
        String encoded = IdEncoder.encode(cipherTool, sid, true);
        assertNotEquals(sid, encoded);
        assertEquals(sid, IdEncoder.decode(cipherTool, encoded, true));

        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", AssetService.hash("abc"));
    }
}
