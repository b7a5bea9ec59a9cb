/*
 * Builds a JSONObject from an AdInfo, using key names that are decoded once when the class loads.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.util.Base64;

import org.json.JSONObject;

public class JsonMapper {
    /**
     * This key is base64-decoded after string decoding, whereas the other keys go through
     * ByteDecryptor.
     */
    public static final String KEY_ID = new String(Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT));
    public static final String KEY_NAME = ByteDecryptor.decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final String KEY_ENABLED = ByteDecryptor.decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final String KEY_DISABLED = ByteDecryptor.decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final String KEY_TYPE = ByteDecryptor.decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final String KEY_SIZE = ByteDecryptor.decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final String KEY_TOKEN = ByteDecryptor.decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * A null ad gives null. The enabled and disabled entries are written as true and false
     * whatever the ad holds.
     */
    public static JSONObject toJson(AdInfo ad) {
        if (ad == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_ID, ad.getId());
            json.put(KEY_NAME, ad.getName());
            json.put(KEY_ENABLED, true);
            json.put(KEY_DISABLED, false);
            json.put(KEY_TYPE, ad.getType());
            json.put(KEY_SIZE, ad.getSize());
            json.put(KEY_TOKEN, ad.getToken());
            return json;
        } catch (Exception e) {
            // Any exception while building, such as a JSONException from put, is printed and the
            // method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
