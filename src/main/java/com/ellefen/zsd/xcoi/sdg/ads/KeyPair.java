/*
 * Holds an immutable pair of nullable strings with value-based equality and hashing.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.text.TextUtils;

import java.util.Objects;

public final class KeyPair {
    public final String first;
    public final String second;

    public KeyPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires an exact class match. TextUtils.equals treats two null fields as equal.
        if (other != null && KeyPair.class == other.getClass()) {
            KeyPair pair = (KeyPair) other;
            return TextUtils.equals(this.first, pair.first) && TextUtils.equals(this.second, pair.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps a null field to 0, so pairs that are equal with null fields also
        // hash alike.
        int result = Objects.hashCode(this.first);
        return 31 * result + Objects.hashCode(this.second);
    }

    @Override
    public String toString() {
        // Places the fields between decoded prefix, separator and suffix strings; a null field
        // appears as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.second + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
