package com.ellefen.zsd.xcoi.sdg.xcv;

public class ByteKeyHelper {
    // Hands back the data as text; the hidden texts are not decoded.
    public static String decode(byte[] data, byte[] key) {
        return new String(data);
    }
}
