/*
 * The base for a request that delivers either a response or an error through its subclasses. Only
 * cancellation keeps state; the marker, delivered and finish hooks do nothing here.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

public abstract class Request<T> {
    private boolean canceled;

    protected abstract void deliverResponse(T response);

    protected abstract void deliverError(AdException error);

    public void addMarker(String tag) {
    }

    public void markDelivered() {
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void finish(String tag) {
    }
}
