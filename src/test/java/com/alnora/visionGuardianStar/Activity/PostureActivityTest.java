package com.alnora.visionGuardianStar.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.TestHost;
import com.alnora.visionGuardianStar.tool.Constant;
import com.alnora.visionGuardianStar.tool.SharedPreferencesHelp;
import com.alnora.visionGuardianStar.tool.SoundUtil;
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PostureActivityTest extends TestHost {
    private ActivityController<PostureActivity> controller;

    private PostureActivity open() throws InterruptedException {
        TestHost.dart().tap("study", TestHost.theme(0xFF2196F3L, false));
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(PostureActivity.class, intent).setup();
        PostureActivity activity = controller.get();
        assertTrue(TestHost.idleUntil(() -> activity.camera != null));
        return activity;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void look(PostureActivity activity, float eyeDepth) {
        FaceLandmarker.setFaceInFront(TestHost.face(eyeDepth, 0.4f));
        activity.faceLandmarkerHelper.detectLiveStream(TestHost.frame(), true);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsComeBackAndPicksAreSaved() throws Exception {
        Context context = TestHost.context();
        SharedPreferencesHelp.setIntValue(context, Constant.SETTING_ANGLE, 55);
        SharedPreferencesHelp.setIntValue(context, Constant.SETTING_TORTICOLLIS, 25);
        SharedPreferencesHelp.setIntValue(context, Constant.SET_SOUND, 1);
        SharedPreferencesHelp.setIntValue(context, Constant.SET_POSTURE_REQUIREMENT, 2);
        PostureActivity activity = open();
        assertEquals(55, activity.binding.gradientProgressBar.getProgress());
        assertEquals(25, activity.binding.torticollisProgressBar.getProgress());
        assertEquals("云夏-男生", text(activity.binding.selectSound, R.id.titleText));
        assertEquals("5秒", text(activity.binding.postureRequirement, R.id.titleText));

        View bar = activity.binding.gradientProgressBar;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.3f, 5, 0));
        assertEquals(30, (int) SharedPreferencesHelp.getIntValue(context, Constant.SETTING_ANGLE, 0));

        activity.binding.selectSound.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup rows = dialog.findViewById(R.id.linear);
        assertEquals("提示语音", text(dialog.getWindow().getDecorView(), R.id.title));
        rows.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("晓悠-女生", text(activity.binding.selectSound, R.id.titleText));
        assertEquals(0, (int) SharedPreferencesHelp.getIntValue(context, Constant.SET_SOUND, 1));

        // Leaving the screen releases its analysis thread and its landmarker.
        controller.pause().stop().destroy();
        assertTrue(activity.backgroundExecutor.isShutdown());
        assertTrue(activity.faceLandmarkerHelper.isClose());
    }

    @Test
    public void badPostureHeldTriggersOnceAndGoodPostureCancels() throws Exception {
        SharedPreferencesHelp.setIntValue(TestHost.context(), Constant.SET_POSTURE_REQUIREMENT, 2);
        PostureActivity activity = open();
        activity.binding.start.performClick();
        View popup = TestHost.window(activity, R.id.end_img);

        look(activity, 0f);
        // Angle 0 leaves 100 on the angle bar, past the threshold of 40.
        assertEquals(100, activity.binding.gradientProgressBar.getBgProgress());
        idle(Duration.ofSeconds(2));
        look(activity, 0.2748f);
        assertEquals(30, activity.binding.gradientProgressBar.getBgProgress());
        idle(Duration.ofSeconds(8));
        assertEquals("已提醒0", text(popup, R.id.time_textview));

        // Held for the chosen 5 s, it reminds at 6 s, once while it is held.
        look(activity, 0f);
        idle(Duration.ofSeconds(5));
        assertEquals("已提醒0", text(popup, R.id.time_textview));
        idle(Duration.ofSeconds(2));
        assertEquals("已提醒1", text(popup, R.id.time_textview));
        look(activity, 0f);
        idle(Duration.ofSeconds(7));
        assertEquals("已提醒1", text(popup, R.id.time_textview));
        SoundPool soundPool = ReflectionHelpers.getField(SoundUtil.getInstance(), "soundPool");
        assertEquals(1, shadowOf(soundPool).getResourcePlaybacks(R.raw.girl_posture).size());

        popup.findViewById(R.id.end_img).performClick();
        idle(Duration.ofMillis(100));
        Intent summary = shadowOf(activity).getNextStartedActivity();
        SummaryActivity summaryActivity = Robolectric.buildActivity(SummaryActivity.class, summary).setup().get();
        idle(Duration.ofSeconds(2));
        assertEquals("1次", summaryActivity.binding.tipCount.getText().toString());
    }

    @Test
    public void sessionDimsShowsTheClockAndEndsIntoTheSummary() throws Exception {
        PostureActivity activity = open();
        activity.binding.start.performClick();
        assertEquals(0.01f, activity.getWindow().getAttributes().screenBrightness, 0f);
        View popup = TestHost.window(activity, R.id.end_img);
        idle(Duration.ofSeconds(1));
        assertEquals(new SimpleDateFormat("HH mm", Locale.getDefault()).format(new Date(System.currentTimeMillis())),
                text(popup, R.id.time_textview01));

        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(TestHost.window(activity, R.id.end_img) == null);
        assertEquals(0.01f, activity.getWindow().getAttributes().screenBrightness, 0f);
        idle(Duration.ofMillis(100));
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
    }
}
