/*
 * Hands request results and errors to one executor, either supplied directly or built around an
 * Android Handler, so delivery runs on that executor's thread. postResponse marks the request
 * delivered and adds a marker before queueing; postError first wraps the error in an EventJob.
 * DeliveryRunnable then checks for cancellation, delivers the data or the error, and finishes the
 * request unless the response is intermediate.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public class CallbackDispatcher implements TaskScheduler {

    public final Executor mainExecutor;

    public CallbackDispatcher(Handler handler) {
        this.mainExecutor = new Executor() {
            @Override
            public void execute(Runnable r) {
                // Each runnable is posted to the handler's queue and runs on its looper thread in
                // posting order.
                handler.post(r);
            }
        };
    }

    public CallbackDispatcher(Executor executor) {
        mainExecutor = executor;
    }

    @Override
    public void postResponse(Request<?> request, EventJob<?> response) {
        postResponse(request, response, null);
    }

    @Override
    public void postError(Request<?> request, AdException error) {
        // Unlike postResponse, this path does not call markDelivered.
        request.addMarker(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventJob<?> response = EventJob.error(error);
        mainExecutor.execute(new DeliveryRunnable(request, response, null));
    }

    @Override
    public void postResponse(Request<?> request, EventJob<?> response, Runnable runnable) {
        request.markDelivered();
        request.addMarker(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mainExecutor.execute(new DeliveryRunnable(request, response, runnable));
    }

    // Delivers a result or error to the request on the dispatcher's executor, then runs the optional callback.
    public static class DeliveryRunnable implements Runnable {
        public final Request request;
        public final EventJob response;
        public final Runnable runnable;

        public DeliveryRunnable(Request request, EventJob response, Runnable runnable) {
            this.request = request;
            this.response = response;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            // A request cancelled after posting is finished without any delivery, and the
            // follow-up runnable is skipped.
            if (request.isCanceled()) {
                request.finish(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (response.isSuccess()) {
                request.deliverResponse(response.data);
            } else {
                request.deliverError(response.error);
            }

            // An intermediate response leaves the request open for a later final response.
            if (response.intermediate) {
                request.addMarker(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                request.finish(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Runs after delivery and after any finish, on the same executor thread.
            if (runnable != null) {
                runnable.run();
            }

        }
    }
}
