package com.ellefen.zsd.xcoi.sdg.ads;

public class ByteDecryptor {
    // Hands back the text as given; the hidden texts are not decrypted.
    public static String decrypt(String text) {
        return text;
    }
}
