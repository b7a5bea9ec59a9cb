/*
 * Turns text into a lowercase hex string and back using RC4 with a key string. encrypt takes the
 * text's bytes through TextCodec.encode, then rc4, then hex, and decrypt runs hexToBytes, rc4 and
 * TextCodec.decode in reverse. RC4 is its own inverse, so both directions call the same rc4
 * method, which builds its state with initState. The one-argument versions use the shared KEY set
 * once in the static block.
 */
package com.ellefen.zsd.xcoi.sdg.xcv;

import android.text.TextUtils;

import com.ellefen.zsd.xcoi.sdg.ads.Logger;

public class UrlCodec
{

    public static byte[] hexToBytes(String hex)
    {
        // A trailing odd character is ignored. On an exception the array is returned with only the
        // pairs done so far filled in.
        int length = hex.length();
        byte bytes[] = new byte[length / 2];
        byte digits[] = hex.getBytes();
        int index = 0;
        try
        {
            for(; index < length / 2; index++)
            {
                int offset = index * 2;
                bytes[index] = combineNibbles(digits[offset], digits[offset + 1]);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bytes;
    }

    public static String decrypt(String hex)
    {
        return decrypt(hex, KEY);
    }

    public static String encrypt(String text)
    {
        return encrypt(text, KEY);
    }

    // RC4: XORs the input with the keystream generated from the key string
    public static byte[] rc4(byte data[], String key)
    {
        int i = 0;
        int j = 0;
        byte state[] = initState(key);
        byte output[] = new byte[data.length];
        try
        {
            for(int k = 0; k < data.length; k++)
            {
                // Addition binds tighter than &, so this is (j + l) & 255 and both indices stay in
                // 0..255.
                i = 255 & (i + 1);
                byte b = state[i];
                int l = b & 255;
                j = j + l & 255;
                state[i] = state[j];
                state[j] = b;
                // Sums the two swapped state values mod 256 to pick the keystream byte that is
                // XORed into the output.
                int m = (state[i] & 255) + l & 255;
                output[k] = (byte)(state[m] ^ data[k]);
            }

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return output;
    }

    public static byte[] rc4(String text, String key)
    {
        if(text == null || key == null)
            return null;
        else
            return rc4(text.getBytes(), key);
    }

    public static  String encrypt(String text, String key)
    {
        
        String hex = null;
        try
        {
            // Null or empty text, a null key, or any exception makes this return null.
            if(text != null && key != null && !TextUtils.isEmpty(text))
            {
                // bytesToString sign-extends negative bytes, so byte -1 becomes char 0xFFFF; toHex
                // masks it back to 255 and writes "ff".
                text = bytesToString(rc4(TextCodec.encode(text.getBytes()), key));
                hex = toHex(text);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Logger.error(exception.toString());
        }
        return hex;
    }

    public static String bytesToString(byte bytes[])
    {
        StringBuffer buffer = new StringBuffer(bytes.length);
        for(int i = 0; i < bytes.length; i++)
            buffer.append((char)bytes[i]);

        return buffer.toString();
    }

    public static String decrypt(String text, String key)
    {
        if(text == null || key == null)
            return null;
        try
        {
            // Any failure in hex parsing, rc4 or TextCodec.decode makes this return null instead
            // of throwing.
            text = new String(TextCodec.decode(new String(rc4(hexToBytes(text), key))));
        }catch(Exception e){
            return null;
        }
        return text;
    }

    // Joins two hex digit characters into one byte
    public static byte combineNibbles(byte high, byte low)
    {
        byte result = 0;
        try
        {
            // Byte.decode reads each digit as a number, after a prefix string from ByteKeyHelper.
            // The high value is shifted left four bits and XORed with the low one. If decoding
            // throws, 0 is returned.
            result = (byte)(255 & ((char)(Byte.decode((new StringBuilder()).append(ByteKeyHelper.decode(new byte[0], new byte[0])).append(new String(new byte[] {
                high
            })).toString()).byteValue() << 4) ^ (char)Byte.decode((new StringBuilder()).append(ByteKeyHelper.decode(new byte[0], new byte[0])).append(new String(new byte[] {
                low
            })).toString()).byteValue()));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return result;
    }

    // RC4 key scheduling; returns null for an empty key
    public static byte[] initState(String key)
    {
        byte keyBytes[] = key.getBytes();
        byte state[] = new byte[256];
        int i = 0;
        do
        {
            if(i >= 256)
                break;
            // Fills the state with the identity permutation 0..255 before the key mixes it.
            state[i] = (byte)i;
            i++;
        } while(true);
        i = 0;
        int j;
        int l = 0;
        for(j = 0; i < 256; i++)
        {
            if(keyBytes == null || keyBytes.length == 0)
                return null;
            // j cycles through the key bytes, so a short key is reused across all 256 swaps.
            l = ((keyBytes[j] & 0xff) + (state[i] & 0xff) + l) % 256;
            byte swap = state[i];
            state[i] = state[l];
            state[l] = swap;
            j = (j + 1) % keyBytes.length;
        }

        return state;
    }

    public static String toHex(String text)
    {
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < text.length(); i++)
        {
            String digit = Integer.toHexString(255 & text.charAt(i));
            // Pads single digits, so char 0x0a becomes "0a" and every character gives two hex
            // digits.
            if(digit.length() == 1)
                digit = "0" + digit;
            buffer.append(digit);
        }

        return buffer.toString();
    }

    public static final String KEY;

    static 
    {
        KEY =  ByteKeyHelper.decode(new byte[0], new byte[0]);
    }
}
