/*
 * Tests UsageTracker's per-tag counters and flags, which live in the SharedPreferences file named
 * by prefsName: counting, the percentage and threshold check, the on/armed and daily flags, the
 * defaults on null or empty input, and the reset that recordDailyOpen does when the stored open
 * date changes.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The key prefixes are hidden texts, which read "": a tag's total and its count share one key.
@RunWith(RobolectricTestRunner.class)
public class UsageTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countsPercentageAndThreshold() {
        UsageTracker.incrementTagTotal(context, "level");
        UsageTracker.incrementTagCount(context, "level");
        assertEquals(2, UsageTracker.getTagTotal(context, "level"));
        assertEquals(2, UsageTracker.getTagCount(context, "level"));
        // One increment of each makes both read 2, so the percentage is 2 of 2, i.e. 100.
        assertEquals(100f, UsageTracker.getTagPercentage(context, "level"), 0f);
        // Holds only when the percentage is under the threshold: 100 against 100 gives false, 0
        // against 1 gives true.
        assertFalse(UsageTracker.isAboveThreshold(context, "level", 100));
        // A tag never counted gives 0, not a division by zero.
        assertEquals(0f, UsageTracker.getTagPercentage(context, "unused"), 0f);
        assertTrue(UsageTracker.isAboveThreshold(context, "unused", 1));
        UsageTracker.setTagCount(context, "level", 7);
        // getStoredInt reads back the value setTagCount just wrote for the same tag.
        assertEquals(7, UsageTracker.getStoredInt(context, "level", 0));
    }

    @Test
    public void flags() {
        assertFalse(UsageTracker.isTagEnabled(context, "sound"));
        UsageTracker.setTagEnabled(context, "sound", true);
        assertTrue(UsageTracker.isTagEnabled(context, "sound"));
        UsageTracker.setTagArmed(context, "boost", true);
        assertTrue(UsageTracker.isTagArmed(context, "boost"));
        assertFalse(UsageTracker.isFirstRunFlagSet(context));
        UsageTracker.markDailyOnce(context);
        // markDailyOnce sets the first-run flag that isFirstRunFlagSet reads; setDailyFlag sets
        // the last-date flag.
        assertTrue(UsageTracker.isFirstRunFlagSet(context));
        UsageTracker.setDailyFlag(context);
        assertTrue(UsageTracker.isLastDateFlagSet(context));
    }

    @Test
    public void nullContextOrEmptyTagGivesDefaults() {
        UsageTracker.incrementTagTotal(null, "level");
        UsageTracker.incrementTagCount(context, "");
        UsageTracker.setTagEnabled(context, "", true);
        assertEquals(0, UsageTracker.getTagTotal(context, ""));
        assertEquals(0, UsageTracker.getTagCount(null, "level"));
        assertEquals(0f, UsageTracker.getTagPercentage(null, "level"), 0f);
        assertEquals(5, UsageTracker.getStoredInt(null, "level", 5));
        assertFalse(UsageTracker.isTagEnabled(context, ""));
        assertFalse(UsageTracker.isTagArmed(null, "level"));
        assertFalse(UsageTracker.isFirstRunFlagSet(null));
        assertFalse(UsageTracker.isLastDateFlagSet(null));
        // A null context or an empty tag skips every write, which this confirms by finding the
        // preferences file empty.
        assertTrue(context.getSharedPreferences(UsageTracker.prefsName, Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void aNewDayResetsTheCounts() {
        UsageTracker.incrementTagTotal(context, "level");
        UsageTracker.recordDailyOpen(context);
        // A second open on the same day keeps the total at 1.
        assertEquals(1, UsageTracker.getTagTotal(context, "level"));
        // Storing a different last-open date makes the next recordDailyOpen treat the day as new
        // and reset the counts to 0.
        PrefsWriter.write(context, UsageTracker.prefsName, UsageTracker.lastOpenDateKey, "yesterday", 0);
        UsageTracker.recordDailyOpen(context);
        assertEquals(0, UsageTracker.getTagTotal(context, "level"));
    }
}
