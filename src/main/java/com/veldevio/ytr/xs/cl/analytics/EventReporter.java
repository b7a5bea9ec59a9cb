/*
 * Sends custom analytics events through Umeng's MobclickAgent, gated by a public static switch.
 * Class loading decodes a set of public string constants and checks once whether a marker file
 * exists in external storage, keeping the result in debugFileExists. reportEvent wraps the
 * caller's label in a one-entry parameter map under a decoded key and passes it with the event key
 * to MobclickAgent.onEventObject. reportingEnabled starts false, so it must be set to true before
 * any event leaves the device. All failures are caught and logged, so callers never receive an
 * exception.
 */
package com.veldevio.ytr.xs.cl.analytics;

import android.content.Context;
import android.os.Environment;

import com.hn.union.ad.sdk.Ut;
import com.veldevio.ytr.xs.cl.ByteStrings.Decoder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    /**
     * Each constant is computed once, during class initialization, by passing a pair of byte
     * arrays to Decoder.decode; being public, they can be read from other classes.
     */
    public static final String textConst01 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst02 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst03 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst04 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst05 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst06 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst07 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst08 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst09 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst10 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst11 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst12 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst13 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst14 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst15 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst16 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst17 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst18 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst19 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst20 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst21 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst22 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst23 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst24 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst25 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst26 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst27 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst28 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst29 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst30 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst31 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst32 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst33 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst34 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst35 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst36 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst37 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst38 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst39 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst40 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst41 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst42 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst43 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst44 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst45 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst46 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst47 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst48 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst49 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst50 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst51 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst52 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst53 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst54 = Decoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst55 = Decoder.decode(new byte[] {}, new byte[] {});
    /**
     * A shared zero-length array that callers can reuse instead of allocating their own.
     */
    public static final String[] emptyStringArray = new String[0];
    /**
     * Public and mutable, with a default of false; while it stays false, every reportEvent call
     * only writes a debug log and sends nothing.
     */
    public static boolean reportingEnabled = false;
    /**
     * Written only by the static initializer below, so it reflects external storage as it was when
     * the class was first loaded.
     */
    public static boolean debugFileExists;

    static {
        // Set to false before the lookup so that the flag keeps that value if resolving the
        // storage directory or checking the file throws.
        EventReporter.debugFileExists = false;
        try {
            // Presence of a marker file in external storage
            EventReporter.debugFileExists = new File(Environment.getExternalStorageDirectory(), Decoder.decode(new byte[] {}, new byte[] {})).exists();
        }
        catch(Exception e) {
            // The failure is only printed, so class initialization still completes and the
            // constants above stay usable.
            e.printStackTrace();
        }
    }

    /**
     * Records one analytics event, with key as the event id and label as its single parameter
     * value, and returns nothing, whether it succeeded or failed.
     */
    public static void reportEvent(final Context context, final String key, final String label) {
        try {
            // The switch is read on every call, so turning it on or off takes effect from the next
            // event.
            if(!EventReporter.reportingEnabled) {
                Ut.logD(Decoder.decode(new byte[] {}, new byte[] {}));
                return;
            }

            // A new map is built per call, so no parameters carry over between events.
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put(Decoder.decode(new byte[] {}, new byte[] {}), label);
            // The context and key go to MobclickAgent unchanged, and the map carries the label
            // under the decoded parameter name.
            MobclickAgent.onEventObject(context, key, eventParams);
            // This log runs only after onEventObject returns normally; it joins the key and the
            // label with textConst06 between them.
            Ut.logD(Decoder.decode(new byte[] {}, new byte[] {}) + key + EventReporter.textConst06 + label);
        }
        catch(Exception e) {
            // The catch covers decoding, map building, the MobclickAgent call and the success log,
            // so an exception from any of them is logged as an error and printed instead of
            // reaching the caller.
            Ut.logE(Decoder.decode(new byte[] {}, new byte[] {}) + e);
            e.printStackTrace();
        }
    }
}
