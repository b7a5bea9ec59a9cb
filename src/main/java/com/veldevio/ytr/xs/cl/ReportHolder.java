package com.veldevio.ytr.xs.cl;

public class ReportHolder {
    // The adapters reach the one analytics reporter under this name.
    public static class EventReporter extends com.veldevio.ytr.xs.cl.analytics.EventReporter {
    }
}
