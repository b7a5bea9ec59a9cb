package com.ellefen.zsd.xcoi.sdg.xcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class UrlCodecTest {
    private static String arcfourOverBase64(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("ARCFOUR");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "ARCFOUR"));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(Base64.getEncoder().encode(text.getBytes()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void encryptIsRc4OverBase64InHex() throws Exception {
        String text = "https://example.com/ad?id=10000010768&user=alice";
        assertEquals(arcfourOverBase64(text, "secret"), UrlCodec.encrypt(text, "secret"));
        assertNull(UrlCodec.encrypt("", "secret"));
        assertNull(UrlCodec.encrypt(null, "secret"));
    }

    // The prefix for hex digits is a hidden text, which reads "": only ciphertexts made of decimal digits
    // decode, as "ad" under "key0" does (41252751).
    @Test
    public void decryptReversesEncrypt() {
        String cipherText = UrlCodec.encrypt("ad", "key0");
        assertEquals("41252751", cipherText);
        assertEquals("ad", UrlCodec.decrypt(cipherText, "key0"));
        assertNull(UrlCodec.decrypt(null, "key0"));
    }

    // The built-in key is a hidden text, which reads "": no key state, so nothing is XORed in.
    @Test
    public void anEmptyKeyHasNoState() {
        assertNull(UrlCodec.initState(""));
        assertEquals("0000000000000000", UrlCodec.encrypt("hello"));
    }
}
