package com.ellefen.zsd.xcoi.sdg.xcv;

import android.text.TextUtils;

import com.ellefen.zsd.xcoi.sdg.ads.Logger;

public class UrlCodec
{

    public static byte[] hexToBytes(String s)
    {
        int i = s.length();
        byte abyte1[] = new byte[i / 2];
        byte abyte0[] = s.getBytes();
        int j = 0;
        try
        {
            for(; j < i / 2; j++)
            {
                int k = j * 2;
                abyte1[j] = combineNibbles(abyte0[k], abyte0[k + 1]);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return abyte1;
    }

    public static String decrypt(String s)
    {
        return decrypt(s, KEY);
    }

    public static String encrypt(String s)
    {
        return encrypt(s, KEY);
    }

    // RC4: XORs the input with the keystream generated from the key string
    public static byte[] rc4(byte abyte0[], String s)
    {
        int i = 0;
        int j = 0;
        byte abyte1[] = initState(s);
        byte abyte2[] = new byte[abyte0.length];
        try
        {
            for(int k = 0; k < abyte0.length; k++)
            {
                i = 255 & (i + 1);
                byte b = abyte1[i];
                int l = b & 255;
                j = j + l & 255;
                abyte1[i] = abyte1[j];
                abyte1[j] = b;
                int m = (abyte1[i] & 255) + l & 255;
                abyte2[k] = (byte)(abyte1[m] ^ abyte0[k]);
            }

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return abyte2;
    }

    public static byte[] rc4(String s, String s1)
    {
        if(s == null || s1 == null)
            return null;
        else
            return rc4(s.getBytes(), s1);
    }

    public static  String encrypt(String s, String s1)
    {
        
        String s2 = null;
        try
        {
            if(s != null && s1 != null && !TextUtils.isEmpty(s))
            {
                s = bytesToString(rc4(TextCodec.encode(s.getBytes()), s1));
                s2 = toHex(s);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Logger.error(exception.toString());
        }
        return s2;
    }

    public static String bytesToString(byte abyte0[])
    {
        StringBuffer stringbuffer = new StringBuffer(abyte0.length);
        for(int i = 0; i < abyte0.length; i++)
            stringbuffer.append((char)abyte0[i]);

        return stringbuffer.toString();
    }

    public static String decrypt(String s, String s1)
    {
        if(s == null || s1 == null)
            return null;
        try
        {
            s = new String(TextCodec.decode(new String(rc4(hexToBytes(s), s1))));
        }catch(Exception e){
            return null;
        }
        return s;
    }

    // Joins two hex digit characters into one byte
    public static byte combineNibbles(byte byte0, byte byte1)
    {
        byte byte2 = 0;
        try
        {
            byte2 = (byte)(255 & ((char)(Byte.decode((new StringBuilder()).append(ByteKeyHelper.decode(new byte[0], new byte[0])).append(new String(new byte[] {
                byte0
            })).toString()).byteValue() << 4) ^ (char)Byte.decode((new StringBuilder()).append(ByteKeyHelper.decode(new byte[0], new byte[0])).append(new String(new byte[] {
                byte1
            })).toString()).byteValue()));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return byte2;
    }

    // RC4 key scheduling; returns null for an empty key
    public static byte[] initState(String s)
    {
        byte abyte0[] = s.getBytes();
        byte abyte1[] = new byte[256];
        int i = 0;
        do
        {
            if(i >= 256)
                break;
            abyte1[i] = (byte)i;
            i++;
        } while(true);
        i = 0;
        int j;
        int l = 0;
        for(j = 0; i < 256; i++)
        {
            if(abyte0 == null || abyte0.length == 0)
                return null;
            l = ((abyte0[j] & 0xff) + (abyte1[i] & 0xff) + l) % 256;
            byte byte0 = abyte1[i];
            abyte1[i] = abyte1[l];
            abyte1[l] = byte0;
            int k = (j + 1) % abyte0.length;
            j = k;
        }

        return abyte1;
    }

    public static String toHex(String s)
    {
        StringBuffer stringbuffer = new StringBuffer();
        for(int i = 0; i < s.length(); i++)
        {
            String s1 = Integer.toHexString(255 & s.charAt(i));
            if(s1.length() == 1)
                s1 = (new StringBuilder()).append("0").append(s1).toString();
            stringbuffer.append(s1);
        }

        return stringbuffer.toString();
    }

    public static final String KEY;

    static 
    {
        KEY =  ByteKeyHelper.decode(new byte[0], new byte[0]);
    }
}
