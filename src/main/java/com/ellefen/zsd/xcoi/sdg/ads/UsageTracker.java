/*
 * Keeps per-tag counters and flags in one private SharedPreferences file, building each key from a
 * prefix plus the caller's tag. incrementTagTotal and incrementTagCount raise two parallel
 * counters, getTagPercentage turns them into count as a percent of total, and isAboveThreshold
 * compares that percentage with a caller's number. The counters keep growing across days until
 * recordDailyOpen sees a new date and zeroes them, so it has to run before a day's counting for
 * the reset to apply. Boolean enabled and armed flags, a per-tag stored int and two global 0/1
 * flags live in the same file.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class UsageTracker {
    /**
     * Zero is the default for int keys that were never written and the value counters are reset
     * to.
     */
    public static final int NONE = 0;
    public static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used both as the preferences file name and as the start of every key except lastDateKey and
     * firstRunFlagKey.
     */
    public static final String prefsName = new String(Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT));
    public static final String dailyTotalKeyPrefix = prefsName + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts with dailyTotalKeyPrefix, so every count key also contains the total prefix and
     * matches the contains test in recordDailyOpen through either branch.
     */
    public static final String dailyCountKeyPrefix = dailyTotalKeyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String enabledKeyPrefix = prefsName + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String armedKeyPrefix = enabledKeyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lastOpenDateKey = prefsName + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lastDateKey = new String(Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT));
    public static final String firstRunFlagKey = new String(Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT));
    public static final String tagCountKeyPrefix = armedKeyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void incrementTagTotal(Context context, String tagKey) {
        // A null context or empty tag only logs and leaves storage untouched.
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Read then write: the logged value is the total before this call, so a stored 4 is logged
        // as 4 and written back as 5.
        int tagTotal = PrefsReader.read(context, prefsName, dailyTotalKeyPrefix + tagKey, NONE, Context.MODE_PRIVATE);
        Logger.log(logPrefix + tagKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagTotal);
        PrefsWriter.write(context, prefsName, dailyTotalKeyPrefix + tagKey, tagTotal + 1, Context.MODE_PRIVATE);
    }

    public static void incrementTagCount(Context context, String tagKey) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Same pattern as incrementTagTotal, but on the count key that getTagCount reads and
        // getTagPercentage divides by the total.
        int tagCount = PrefsReader.read(context, prefsName, dailyCountKeyPrefix + tagKey, NONE, Context.MODE_PRIVATE);
        Logger.log(logPrefix + tagKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagCount);
        PrefsWriter.write(context, prefsName, dailyCountKeyPrefix + tagKey, tagCount + 1, Context.MODE_PRIVATE);
    }

    // Resets the per-day counters whenever the stored date differs from today's date.
    public static void recordDailyOpen(Context context) {
        try {
            // The null default means the very first call only records the current date and leaves
            // the counters alone.
            String lastDate = PrefsReader.read(context, prefsName, lastOpenDateKey, (String) null, Context.MODE_PRIVATE);
            // Dates are compared as formatted strings, so a reset happens only when the pattern
            // renders today differently from the stored text.
            String currentDate = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
            if (TextUtils.isEmpty(lastDate)) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDate);
                PrefsWriter.write(context, prefsName, lastOpenDateKey, currentDate, Context.MODE_PRIVATE);
            } else {
                if (!lastDate.equals(currentDate)) {
                    // Walks every entry in the file; keys that contain neither counter prefix are
                    // skipped and keep their values.
                    for (Map.Entry<String, ?> entry : context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll().entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        if (TextUtils.isEmpty(key) || !(key.contains(dailyTotalKeyPrefix) || key.contains(dailyCountKeyPrefix))) {
                            continue;
                        }
                        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                        // Each matching key is overwritten with int 0, whatever type it held
                        // before.
                        PrefsWriter.write(context, prefsName, key, NONE, Context.MODE_PRIVATE);
                    }
                    // The new date is saved only after the loop, so if an exception stops the loop
                    // the old date stays and the next call runs the reset again.
                    PrefsWriter.write(context, prefsName, lastOpenDateKey, currentDate, Context.MODE_PRIVATE);
                } else {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isFirstRunFlagSet(Context context) {
        if (context == null) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            // True only when the stored int is exactly 1, the value markDailyOnce writes; a
            // missing key reads as NONE and gives false.
            return PrefsReader.read(context, prefsName, firstRunFlagKey, NONE, Context.MODE_PRIVATE) == 1;
        }
    }

    public static boolean isLastDateFlagSet(Context context) {
        if (context == null) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            return PrefsReader.read(context, prefsName, lastDateKey, NONE, Context.MODE_PRIVATE) == 1;
        }
    }

    public static boolean isTagEnabled(Context context, String tagKey) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            // A missing key reads as false, so a tag counts as disabled until setTagEnabled stores
            // true.
            return PrefsReader.read(context, prefsName, enabledKeyPrefix + tagKey, false, Context.MODE_PRIVATE);
        }
    }

    public static boolean isTagArmed(Context context, String tagKey) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            return PrefsReader.read(context, prefsName, armedKeyPrefix + tagKey, false, Context.MODE_PRIVATE);
        }
    }

    public static int getTagCount(Context context, String tagKey) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        } else {
            // Reads the key that incrementTagCount raises, not the tagCountKeyPrefix key that
            // setTagCount writes.
            int storedCount = PrefsReader.read(context, prefsName, dailyCountKeyPrefix + tagKey, NONE, Context.MODE_PRIVATE);
            Logger.log(logPrefix + tagKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + storedCount);
            return storedCount;
        }
    }

    public static float getTagPercentage(Context context, String tagKey) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0.0F;
        } else {
            int tagTotal = getTagTotal(context, tagKey);
            int tagCount = getTagCount(context, tagKey);
            // If either value is zero the method returns 0 instead of dividing; a zero total would
            // otherwise give a non-finite float.
            if (tagTotal != 0 && tagCount != 0) {
                // The cast comes before the division, so this is not integer division: a count of
                // 3 and a total of 12 give 3/12*100 = 25.0, where int math would give 0.
                float percentage = (float) tagCount / tagTotal * 100.0F;
                Logger.log(logPrefix + tagKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + percentage);
                return percentage;
            } else {
                return 0.0F;
            }
        }
    }

    public static int getTagTotal(Context context, String tagKey) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        } else {
            int storedTotal = PrefsReader.read(context, prefsName, dailyTotalKeyPrefix + tagKey, NONE, Context.MODE_PRIVATE);
            Logger.log(logPrefix + tagKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + storedTotal);
            return storedTotal;
        }
    }

    public static void markDailyOnce(Context context) {
        String message;
        if (context == null) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Stores 1, the exact value that isFirstRunFlagSet tests for.
            PrefsWriter.write(context, prefsName, firstRunFlagKey, 1, Context.MODE_PRIVATE);
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.log(message);
    }

    public static void setDailyFlag(Context context) {
        if (context == null) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Writes the 1 that isLastDateFlagSet checks; no method in this class writes it back
            // to 0.
            PrefsWriter.write(context, prefsName, lastDateKey, 1, Context.MODE_PRIVATE);
        }
    }

    public static int getStoredInt(Context context, String tagKey, int defaultValue) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return defaultValue;
        } else {
            // The caller's default is returned both for bad input and for a key that setTagCount
            // never wrote.
            int storedValue = PrefsReader.read(context, prefsName, tagCountKeyPrefix + tagKey, defaultValue, Context.MODE_PRIVATE);
            Logger.log(logPrefix + tagKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + storedValue);
            return storedValue;
        }
    }

    public static boolean isAboveThreshold(Context context, String tagKey, int threshold) {
        // True when the threshold is greater than the percentage: at 25.0 percent, a threshold of
        // 30 returns true and 20 or 25 return false; a null context or empty tag gives 0 percent,
        // so any positive threshold returns true.
        if (threshold > getTagPercentage(context, tagKey)) {
            Logger.log(logPrefix + tagKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } else {
            Logger.log(logPrefix + tagKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    public static void setTagCount(Context context, String tagKey, int count) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.log(logPrefix + tagKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // Writes the key that getStoredInt reads, which is separate from the count key behind
            // getTagCount.
            PrefsWriter.write(context, prefsName, tagCountKeyPrefix + tagKey, count, Context.MODE_PRIVATE);
        }
    }

    public static void setTagEnabled(Context context, String tagKey, boolean enabled) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            PrefsWriter.write(context, prefsName, enabledKeyPrefix + tagKey, enabled, Context.MODE_PRIVATE);
        }
    }

    public static void setTagArmed(Context context, String tagKey, boolean armed) {
        if (context == null || TextUtils.isEmpty(tagKey)) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            PrefsWriter.write(context, prefsName, armedKeyPrefix + tagKey, armed, Context.MODE_PRIVATE);
        }
    }
}
