/*
 * Checks that EventReporter logs an event to the analytics stub only while its static
 * reportingEnabled flag is on.
 */
package com.veldevio.ytr.xs.cl.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    @After
    public void reportingOff() {
        // The flag is static, so it is switched off again after each test.
        EventReporter.reportingEnabled = false;
    }

    @Test
    public void reportsToAnalyticsOnlyWhenReportingIsOn() {
        EventReporter.reportEvent(RuntimeEnvironment.getApplication(), "ad_show", "splash-1");
        // With reporting off, nothing reaches the MobclickAgent log.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").isEmpty());
        EventReporter.reportingEnabled = true;
        EventReporter.reportEvent(RuntimeEnvironment.getApplication(), "ad_show", "splash-1");
        // The event name is passed as given, and the value travels in a one-entry map.
        assertEquals("onEventObject ad_show {=splash-1}", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
    }
}
