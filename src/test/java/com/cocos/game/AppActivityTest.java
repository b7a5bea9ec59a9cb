package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.hn.union.miad.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startSignsInInitialisesAdsAndPreloadsVideos() {
        new AppDriver().launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sign in", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertTrue(Entry.sdkInitialized);
        assertTrue(logs("Cocos").contains("rewardVideo onAdReady"));
        assertTrue(logs("Cocos").contains("fullVideo onAdReady"));
        assertNotNull(AppActivity.vibrator);
    }
}
