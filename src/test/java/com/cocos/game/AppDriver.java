/*
 * A test helper that owns one ActivityController for AppActivity and turns short text steps into
 * what a user or the game script would do. Steps cover key presses, taps, typing, waiting, a
 * splash, lifecycle steps, or a call to a static AppActivity method by name. run splits a script
 * into steps and idles the main looper after each. newestShown finds the view a step acts on,
 * looking in shown dialogs before the activity's window.
 */
package com.cocos.game;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Drives AppActivity as its users do: Android's launch, the game script's calls, taps and keys. */
public class AppDriver {
    /**
     * Built at construction but not started; launch, or a test using controller directly, creates
     * the activity.
     */
    public final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);

    public AppDriver launch() {
        // A device's wall clock reads today's date; Robolectric's starts near zero.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        // setup creates, starts and resumes the activity and makes it visible; idling the looper
        // then runs the work it posted before launch returns.
        controller.setup();
        ShadowLooper.idleMainLooper();
        return this;
    }

    public AppActivity activity() {
        return controller.get();
    }

    /** Runs comma-separated steps, letting the main looper run until idle after each. */
    public void run(String calls) throws Exception {
        // Steps are split on commas, so no argument can contain one, and blank steps are skipped.
        // Idling after each step lets posted callbacks land before the next step.
        for (String step : calls.split(",")) {
            if (!step.trim().isEmpty()) {
                step(step.trim());
                ShadowLooper.idleMainLooper();
            }
        }
    }

    public void step(String step) throws Exception {
        // Only the first colon splits, so splash:a:b passes a:b as the argument; a step with no
        // colon gets a null argument.
        int colon = step.indexOf(':');
        String name = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? null : step.substring(colon + 1);
        switch (name) {
            case "back":
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return;
            case "tap":
                // Dialog buttons are TextViews too, so a tap matches a button's exact label.
                View view = newestShown(TextView.class, arg);
                if (view == null) {
                    throw new IllegalStateException("nothing shown reads " + arg);
                }
                view.performClick();
                return;
            // Fills the newest shown EditText, whatever its text; with none shown this fails with
            // a NullPointerException.
            case "type":
                ((EditText) newestShown(EditText.class, null)).setText(arg);
                return;
            case "wait":
                // The argument is in seconds and may have a fraction: wait:4 runs 4000 ms of
                // looper time, and wait:0.5 runs 500 ms.
                ShadowLooper.idleMainLooper((long) (Double.parseDouble(arg) * 1000), TimeUnit.MILLISECONDS);
                return;
            case "splash":
                // Each splash step builds a new HNAd whose events log under Cocos with the splash
                // prefix.
                new HNAd(activity(), logging("splash"), HNAdType.SPLASH).showAd(arg);
                return;
            case "pause": case "resume": case "stop": case "restart": case "start": case "destroy":
                // Calls the controller's no-argument method of the same name, such as pause.
                controller.getClass().getMethod(name).invoke(controller);
                return;
            default:
                // Any other name is looked up among AppActivity's public methods with no
                // parameters, or one parameter when an argument is given. The first match in
                // getMethods order is called.
                for (Method method : AppActivity.class.getMethods()) {
                    if (method.getName().equals(name) && method.getParameterCount() == (arg == null ? 0 : 1)) {
                        // invoke with a null target works only for static methods. A boolean
                        // parameter gets Boolean.parseBoolean, so anything but true (in any letter
                        // case) becomes false; any other parameter gets the raw String.
                        method.invoke(null, arg == null ? new Object[0]
                                : new Object[]{method.getParameterTypes()[0] == boolean.class ? Boolean.parseBoolean(arg) : arg});
                        return;
                    }
                }
                // When no public method has that name and parameter count, the step fails.
                throw new IllegalArgumentException("unknown call " + step);
        }
    }

    /** The newest shown view of the type (with the text, when one is given): dialogs first, newest first. */
    public <T extends View> T newestShown(Class<T> type, String text) {
        // Roots are checked in order and the first root with a match wins, so a shown dialog hides
        // matches in the activity.
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walking the list from its end puts the newest dialog first; dialogs no longer showing
        // are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(activity().getWindow().getDecorView());
        for (View root : roots) {
            List<T> found = new ArrayList<>();
            collect(root, type, text, found);
            if (!found.isEmpty()) {
                // Returns the last match in depth-first order, the one placed latest in that
                // window's tree.
                return found.get(found.size() - 1);
            }
        }
        return null;
    }

    private static <T extends View> void collect(View view, Class<T> type, String text, List<T> found) {
        // Text is compared only when given, and then the view is cast to TextView, so a text
        // paired with a non-TextView type throws ClassCastException. isShown needs the view and
        // all its ancestors to be visible and attached.
        if (type.isInstance(view) && view.isShown()
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            found.add(type.cast(view));
        }
        // Children are visited after their parent, in child order, which gives depth-first
        // pre-order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, text, found);
            }
        }
    }

    /**
     * Every event logs under Cocos as the name, a space and the event, the form the tests'
     * expected messages use; a failure also appends the error's text.
     */
    private static IHNAdListener logging(String name) {
        return new IHNAdListener() {
            @Override public void onAdShow() { Log.i("Cocos", name + " onAdShow"); }
            @Override public void onAdFailed(HNAdError error) { Log.i("Cocos", name + " onAdFailed: " + error); }
            @Override public void onAdReady() { Log.i("Cocos", name + " onAdReady"); }
            @Override public void onAdClick() { Log.i("Cocos", name + " onAdClick"); }
            @Override public void onAdDismissed() { Log.i("Cocos", name + " onAdDismissed"); }
            @Override public void onAdReward() { Log.i("Cocos", name + " onAdReward"); }
        };
    }
}
