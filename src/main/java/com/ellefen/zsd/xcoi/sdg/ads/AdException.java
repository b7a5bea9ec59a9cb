/*
 * A checked exception that carries only a message; EventJob stores it as a failed result's error.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
