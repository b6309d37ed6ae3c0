/*
 * Runs the distance-reminder mode end to end under Robolectric. The Dart side opens the distance
 * screen, the screen checks camera and overlay permissions and starts the floating camera service,
 * and fake face frames pushed through the service's landmark helper drive the too-close countdown,
 * the reminders, the timer and the end of the session. The helpers below replay what Android would
 * do between steps: building the service from the intent the screen started, moving the main
 * looper's clock on for delayed work, tapping dialog rows and reading the saved summary back over
 * the Dart channel. A test that expects the service grants both permissions before opening the
 * screen.
 */
package com.alnora.visionGuardianStar.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alnora.visionGuardianStar.Activity.DistantActivity;
import com.alnora.visionGuardianStar.Activity.EndEarlyActivity;
import com.alnora.visionGuardianStar.Activity.SummaryActivity;
import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.TestHost;
import com.alnora.visionGuardianStar.View.GradientProgressBar;
import com.alnora.visionGuardianStar.tool.Constant;
import com.alnora.visionGuardianStar.tool.FlutterEngineuUtil;
import com.alnora.visionGuardianStar.tool.SharedPreferencesHelp;
import com.alnora.visionGuardianStar.tool.SoundUtil;
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarker;

import io.flutter.plugin.common.MethodCall;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DistanceModeTest extends TestHost {
    final Application app = (Application) context();

    /**
     * Taps the amusement entry on the Dart side with a green light theme, then builds the screen
     * from the very intent that tap started on the main activity.
     */
    private ActivityController<DistantActivity> open() {
        TestHost.dart().tap("amusement", TestHost.theme(0xFF4CAF50L, false));
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DistantActivity.class, intent).setup();
    }

    /**
     * With both permissions granted before the screen opens, the screen starts the service at once
     * and shows none of the permission tips.
     */
    private void allow() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The service as Android makes it from the screen's startForegroundService. */
    private FloatCameraService serviceStartedBy(DistantActivity activity) throws InterruptedException {
        // Robolectric records the started service without running it, so create and one
        // startCommand are done here by hand.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(FloatCameraService.class.getName(), intent.getComponent().getClassName());
        FloatCameraService service = Robolectric.buildService(FloatCameraService.class, intent).create().startCommand(0, 1).get();
        // The camera field is filled some time after the start command, so the helper waits for it
        // before tests push frames.
        assertTrue(TestHost.idleUntil(() -> service.camera != null));
        return service;
    }

    /**
     * Moves the main looper's clock forward, running delayed posts such as countdown ticks and
     * reminders.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Makes the fake landmarker report one face with nose value 0.2748 and the given width, then
     * feeds one frame. In these tests width 0.5 reads as too close (50 on the bar) and 0.3 as back
     * in range.
     */
    private static void look(FloatCameraService service, float faceWidth) {
        FaceLandmarker.setFaceInFront(TestHost.face(0.2748f, faceWidth));
        service.faceLandmarkerHelper.detectLiveStream(TestHost.frame(), true);
    }

    /** The last ended session as the Dart side keeps it. */
    private static String summaryFromDart() {
        // The reply comes through the callback only after the looper runs, and the last reply is
        // the current summary.
        List<MethodCall> replies = new ArrayList<>();
        FlutterEngineuUtil.getInstance().sendMessage(Constant.method_channel_add_db, "summary", replies::add);
        idle(Duration.ofMillis(100));
        return replies.get(replies.size() - 1).argument("summary");
    }

    private static void pick(int index) {
        // Clicks the row at the given index in the newest dialog's list; the remind pick below
        // shows that row 1 is stored as 1.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.linear)).getChildAt(index).performClick();
    }

    private static void confirmTip(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the newest dialog's title and presses its confirm button, which must also dismiss
        // the dialog.
        assertEquals(title, text(dialog.getWindow().getDecorView(), R.id.title));
        dialog.findViewById(R.id.perfect_yet).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void startSession(DistantActivity activity) {
        // The battery exemption is set first, because without it a start tap only shows a tip and
        // leaves the session unstarted.
        PowerManager powerManager = activity.getSystemService(PowerManager.class);
        shadowOf(powerManager).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        activity.findViewById(R.id.start).performClick();
    }

    @Test
    public void settingsComeBackAndPicksAreSaved() throws Exception {
        allow();
        // Picks stored before the screen opens; the screen reads them back into the bar and the
        // four setting rows.
        SharedPreferencesHelp.setIntValue(app, Constant.SETTING_DISTANCE, 55);
        SharedPreferencesHelp.setIntValue(app, Constant.SET_TIME, 2);
        SharedPreferencesHelp.setIntValue(app, Constant.SET_SOUND, 1);
        SharedPreferencesHelp.setIntValue(app, Constant.REMIND_TYPE, 2);
        SharedPreferencesHelp.setIntValue(app, Constant.SET_POSTURE_REQUIREMENT, 1);
        DistantActivity activity = open().get();
        GradientProgressBar bar = activity.findViewById(R.id.gradient_progressBar);
        assertEquals(55, bar.getProgress());
        assertEquals("30分钟", text(activity.findViewById(R.id.alarm), R.id.titleText));
        assertEquals("晓悠-女生", text(activity.findViewById(R.id.select_sound), R.id.titleText));
        assertEquals("消息提醒", text(activity.findViewById(R.id.remind_type), R.id.titleText));
        assertEquals("5秒-中要求", text(activity.findViewById(R.id.posture_requirement), R.id.titleText));

        long now = SystemClock.uptimeMillis();
        // A single down event at 70% of the bar width sets the progress to 70 and saves it at
        // once, with no move or up event.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.7f, 5, 0));
        assertEquals(70, (int) SharedPreferencesHelp.getIntValue(app, Constant.SETTING_DISTANCE, 0));
        // The remind row opens a list dialog; row 1 changes the label and stores 1 in place of the
        // 2 stored above.
        activity.findViewById(R.id.remind_type).performClick();
        pick(1);
        assertEquals("持续震动", text(activity.findViewById(R.id.remind_type), R.id.titleText));
        assertEquals(1, (int) SharedPreferencesHelp.getIntValue(app, Constant.REMIND_TYPE, 0));

        FloatCameraService service = serviceStartedBy(activity);
        ((SwitchCompat) activity.findViewById(R.id.btnToggleOrientation)).setChecked(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(90, (int) ReflectionHelpers.getField(service.faceLandmarkerHelper, "lastPostRotate"));

        // The session gets the screen's settings: 70 from the drag, 30 minutes, voice 1, vibration, 5 s.
        startSession(activity);
        assertEquals(1, service.status);
        assertEquals(70, service.setDistance);
        assertEquals(2, service.setTime);
        assertEquals(1, service.sound);
        assertEquals(1, service.setRemindType);
        assertEquals(5, service.postureRequirement);
        // Starting the session also sends the user to the home screen.
        assertEquals(Intent.CATEGORY_HOME, shadowOf(activity).getNextStartedActivity().getCategories().iterator().next());
    }

    @Test
    public void cameraThenOverlayPermissionThenTheService() throws Exception {
        DistantActivity activity = open().get();
        // A tap on start before the service runs starts nothing.
        startSession(activity);
        // No home intent is started: without camera permission the tap shows the camera tip
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        confirmTip("申请获取照相机权限");
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // No service starts while camera access is missing.
        assertNull(shadowOf(activity).getNextStartedService());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver the permission result, so the callback is called by hand.
        // With camera granted but no overlay permission, the next step is the overlay tip and the
        // overlay settings screen, opened for a result.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        confirmTip("悬浮窗权限未获取");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // The same callback once more, now with both permissions in place, starts the service.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(serviceStartedBy(activity));
    }

    @Test
    public void startWithoutBatteryExemptionLeadsToItsSettings() throws Exception {
        allow();
        DistantActivity activity = open().get();
        FloatCameraService service = serviceStartedBy(activity);
        // The start button is clicked without the exemption that startSession sets, so the tip
        // leads to the battery setting and the status stays 0.
        activity.findViewById(R.id.start).performClick();
        confirmTip("需要忽略电池优化");
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, service.status);
    }

    @Test
    public void tooCloseHeldGivesTheOverlayAndBackInRangeTakesItAway() throws Exception {
        allow();
        DistantActivity activity = open().get();
        FloatCameraService service = serviceStartedBy(activity);
        // The foreground notification uses id 1001, and the service adds its progress circle
        // window as soon as it starts.
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(TestHost.window(service, R.id.circle_pg_bar));

        startSession(activity);
        look(service, 0.5f);
        // A too-close face sets the screen bar's background progress to 50 and turns the service's
        // bar red.
        assertEquals(50, ((GradientProgressBar) activity.findViewById(R.id.gradient_progressBar)).getBgProgress());
        assertEquals(Color.RED, service.customPgBar.getmFrontPaintColor());
        // After 3 seconds held too close the reminder fires once and the window with id loading is
        // added.
        idle(Duration.ofSeconds(3));
        assertEquals(1, service.triggerRecordBean.getTriggerNumber());
        assertNotNull(TestHost.window(service, R.id.loading));

        // Back in range turns the bar green, and once the looper runs the loading window is gone.
        look(service, 0.3f);
        idle(Duration.ofMillis(100));
        assertEquals(Color.GREEN, service.customPgBar.getmFrontPaintColor());
        assertNull(TestHost.window(service, R.id.loading));
        // The session ends while a countdown runs: no reminder comes after it.
        look(service, 0.5f);
        // The session ends with a countdown under way; 3 seconds later the trigger count is still
        // 1 and no loading window is added.
        service.endWork();
        idle(Duration.ofSeconds(3));
        assertEquals(1, service.triggerRecordBean.getTriggerNumber());
        assertNull(TestHost.window(service, R.id.loading));
        assertTrue(summaryFromDart().contains("\"triggerNumber\":1"));
    }

    @Test
    public void destroyTakesAwayTheOverlayAndReleasesTheService() throws Exception {
        allow();
        DistantActivity activity = open().get();
        FloatCameraService service = serviceStartedBy(activity);
        startSession(activity);
        look(service, 0.5f);
        idle(Duration.ofSeconds(3));
        assertNotNull(TestHost.window(service, R.id.loading));

        // Calling destroy directly removes both windows, closes the landmark helper and clears the
        // static instance.
        service.onDestroy();
        assertNull(TestHost.window(service, R.id.loading));
        assertNull(TestHost.window(service, R.id.circle_pg_bar));
        assertTrue(service.faceLandmarkerHelper.isClose());
        assertNull(FloatCameraService._instance);
    }

    @Test
    public void vibrationAndToastReminders() throws Exception {
        allow();
        // Stored remind type 1 makes the reminder vibrate, and coming back in range cancels the
        // vibration.
        SharedPreferencesHelp.setIntValue(app, Constant.REMIND_TYPE, 1);
        DistantActivity activity = open().get();
        FloatCameraService service = serviceStartedBy(activity);
        startSession(activity);
        look(service, 0.5f);
        idle(Duration.ofSeconds(3));
        assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
        look(service, 0.3f);
        assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).isCancelled());

        // Setting type 2 on the running service, not in storage, makes the next reminder a toast;
        // the trigger count goes on across both reminders to 2.
        service.setRemindType = 2;
        look(service, 0.5f);
        idle(Duration.ofSeconds(3));
        assertTrue(ShadowToast.showedToast("距离过近"));
        assertEquals(2, service.triggerRecordBean.getTriggerNumber());
    }

    @Test
    public void timerCountsDownOnTheEarlyEndScreenAndEndsTheSession() throws Exception {
        allow();
        // Time choice 1 gives a ten-minute session: the early-end screen shows 9:5x one second in,
        // and the session ends after ten minutes.
        SharedPreferencesHelp.setIntValue(app, Constant.SET_TIME, 1);
        ActivityController<DistantActivity> controller = open();
        FloatCameraService service = serviceStartedBy(controller.get());
        startSession(controller.get());
        // Stopping and restarting the screen during a session sends the user on to the early-end
        // screen.
        controller.pause().stop();
        controller.restart();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(EndEarlyActivity.class.getName(), intent.getComponent().getClassName());
        EndEarlyActivity endEarly = Robolectric.buildActivity(EndEarlyActivity.class, intent).setup().get();
        idle(Duration.ofSeconds(1));
        assertTrue(((TextView) endEarly.findViewById(R.id.run_time)).getText().toString().matches("9:5\\d"));
        // One second into the session, the service's bar targets 99.
        assertEquals(99, service.customPgBar.getmTargetProgress());

        idle(Duration.ofMinutes(10));
        assertEquals(2, service.status);
        // The end sound plays a second later, from its own thread, though no voice was chosen.
        assertTrue(TestHost.idleUntil(() -> {
            SoundPool soundPool = ReflectionHelpers.getField(SoundUtil.getInstance(), "soundPool");
            return soundPool != null && shadowOf(soundPool).wasResourcePlayed(R.raw.end_time);
        }));
        // No face was ever shown, so the summary records no triggers.
        assertTrue(summaryFromDart().contains("\"triggerNumber\":0"));

        // Restarting after the session has ended opens the summary screen and sets the status back
        // to 0; destroying the screen unregisters it from EventBus.
        controller.pause().stop();
        controller.restart();
        assertEquals(SummaryActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, service.status);
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }

    @Test
    public void earlyEndButtonEndsTheSessionAndBackKeepsIt() throws Exception {
        allow();
        DistantActivity activity = open().get();
        FloatCameraService service = serviceStartedBy(activity);
        startSession(activity);
        // Built with no intent, the early-end screen sets the status to 0 while it is shown. Back
        // sets it to 1 again and goes home without finishing the screen, while the end button sets
        // 2 and finishes it.
        ActivityController<EndEarlyActivity> endEarly = Robolectric.buildActivity(EndEarlyActivity.class).setup();
        assertEquals(0, service.status);

        endEarly.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, service.status);
        assertFalse(endEarly.get().isFinishing());
        assertEquals(Intent.CATEGORY_HOME, shadowOf(endEarly.get()).getNextStartedActivity().getCategories().iterator().next());

        endEarly.get().findViewById(R.id.end_early).performClick();
        assertEquals(2, service.status);
        assertTrue(endEarly.get().isFinishing());
    }

    @Test
    public void earlyEndScreenWithoutTheServiceOpensGoesHomeAndCloses() {
        // With no service running, back still goes home and the end button still finishes the
        // screen; destroy unregisters it from EventBus.
        ActivityController<EndEarlyActivity> endEarly = Robolectric.buildActivity(EndEarlyActivity.class).setup();
        endEarly.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Intent.CATEGORY_HOME, shadowOf(endEarly.get()).getNextStartedActivity().getCategories().iterator().next());
        endEarly.get().findViewById(R.id.end_early).performClick();
        assertTrue(endEarly.get().isFinishing());
        endEarly.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(endEarly.get()));
    }
}
