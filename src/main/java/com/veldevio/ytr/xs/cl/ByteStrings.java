package com.veldevio.ytr.xs.cl;

public class ByteStrings {
    public static class Decoder {
        // Hands back the data as text; the hidden texts are not decoded.
        public static String decode(byte[] data, byte[] key) {
            return new String(data);
        }
    }
}
