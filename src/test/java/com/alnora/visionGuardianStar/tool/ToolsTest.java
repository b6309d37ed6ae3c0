/*
 * Checks four small tools: the preferences wrapper's defaults and stored values, the sound
 * player's five-second limit between plays, the tip countdown's timing and cancel, and the color
 * helper's switch on the static theme flag. The timed checks run on the Robolectric main looper,
 * whose clock the tests move forward by hand to reach delayed work. The theme test changes a
 * static flag and sets it back to false at the end.
 */
package com.alnora.visionGuardianStar.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    final Context context = TestHost.context();

    @Test
    public void sharedPreferencesHelpDefaultsAndStores() {
        // For unset keys, getValue returns an empty string, getSetting returns "5" and getIntValue
        // returns the default it is given.
        assertEquals("", SharedPreferencesHelp.getValue(context, "name"));
        assertEquals("5", SharedPreferencesHelp.getSetting(context, "name"));
        assertEquals(7, (int) SharedPreferencesHelp.getIntValue(context, "count", 7));
        assertTrue(SharedPreferencesHelp.setValue(context, "name", "a"));
        assertTrue(SharedPreferencesHelp.setIntValue(context, "count", 3));
        assertTrue(SharedPreferencesHelp.setValues(context, "set", new HashSet<>(Set.of("x", "y"))));
        // getSetting still reads the value stored above when the context is null.
        assertEquals("a", SharedPreferencesHelp.getSetting(null, "name"));
        assertEquals(3, (int) SharedPreferencesHelp.getIntValue(context, "count", 7));
        assertEquals(Set.of("x", "y"), SharedPreferencesHelp.getValues(context, "set"));
        // cleanData removes the key, so getValue is back to its empty default.
        SharedPreferencesHelp.cleanData(context, "name");
        assertEquals("", SharedPreferencesHelp.getValue(context, "name"));
    }

    @Test
    public void soundPlaysOncePerFiveSeconds() throws Exception {
        // SoundUtil is a singleton, so shared state is reset before the play counts are taken.
        TestHost.reset();
        SoundUtil soundUtil = SoundUtil.getInstance();
        soundUtil.setSound(context, R.raw.boy_posture);
        soundUtil.playSound(0);
        // The second play, made at once, is dropped, so only one playback is recorded.
        soundUtil.playSound(0);
        assertEquals(1, shadowOf(soundUtil.soundPool).getResourcePlaybacks(R.raw.boy_posture).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five seconds of looper time a play goes through again, for two playbacks in all.
        soundUtil.playSound(0);
        assertEquals(2, shadowOf(soundUtil.soundPool).getResourcePlaybacks(R.raw.boy_posture).size());
    }

    @Test
    public void tipCountDownFiresAfterItsSecondsAndStopCancels() {
        int[] started = {0};
        int[] cancelled = {0};
        TipCountDown countDown = new TipCountDown(new TipCountDown.OnCountDownListener() {
            @Override
            public void onStart() {
                started[0]++;
            }

            @Override
            public void onCancel() {
                cancelled[0]++;
            }
        });
        // The count runs from the seconds given: a tick at 1 s, onStart at 2 s.
        countDown.start(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, started[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, started[0]);

        // stop cancels a running count; the next start counts from the seconds again.
        countDown.stop();
        assertEquals(1, cancelled[0]);
        assertFalse(countDown.isCountingDown);
        // Started again and stopped after 1 s, before onStart would come at 2 s: even 5 more
        // seconds bring no onStart, so the stop removed the pending tick.
        countDown.start(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        countDown.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, started[0]);
        // A third start after that stop still fires at 2 s, so a stopped countdown can be used
        // again.
        countDown.start(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, started[0]);
    }

    @Test
    public void colorUtilFollowsTheThemeMode() {
        // With the flag false the light colors are returned, and with it true the dark ones.
        Constant.themeMode = false;
        assertEquals(context.getColor(R.color.white), ColorUtil.getBackGround());
        assertEquals(context.getColor(R.color.black), ColorUtil.getTextColor());
        assertEquals(context.getColor(R.color.card_color), ColorUtil.getCardBackGround());
        Constant.themeMode = true;
        assertEquals(context.getColor(R.color.dark_color), ColorUtil.getBackGround());
        assertEquals(context.getColor(R.color.white), ColorUtil.getTextColor());
        assertEquals(context.getColor(R.color.dark_card_background), ColorUtil.getCardBackGround());
        // getResourceColor with resource id 0 returns 0.
        assertEquals(0, ColorUtil.getResourceColor(0));
        // The flag goes back to false so that later tests see the light theme.
        Constant.themeMode = false;
    }
}
