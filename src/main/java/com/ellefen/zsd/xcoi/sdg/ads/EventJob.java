/*
 * Holds a request's result as either data or an AdException; each static factory sets one of the
 * two.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

public class EventJob<T> {
    public final T data;
    public final AdException error;
    // An intermediate response leaves the request open for a later one.
    public boolean intermediate = false;

    private EventJob(T data, AdException error) {
        this.data = data;
        this.error = error;
    }

    public static <T> EventJob<T> success(T data) {
        return new EventJob<>(data, null);
    }

    public static <T> EventJob<T> error(AdException error) {
        return new EventJob<>(null, error);
    }

    /**
     * Only error is checked, so success(null) still counts as a success.
     */
    public boolean isSuccess() {
        return error == null;
    }
}
