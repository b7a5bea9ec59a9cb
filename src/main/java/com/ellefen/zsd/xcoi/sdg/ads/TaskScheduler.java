/*
 * Hands back a request's EventJob result or AdException for delivery, optionally together with an
 * extra Runnable.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

public interface TaskScheduler {
    void postResponse(Request<?> request, EventJob<?> response);

    void postResponse(Request<?> request, EventJob<?> response, Runnable runnable);

    void postError(Request<?> request, AdException error);
}
