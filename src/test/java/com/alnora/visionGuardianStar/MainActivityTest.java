package com.alnora.visionGuardianStar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.alnora.visionGuardianStar.Activity.DistantActivity;
import com.alnora.visionGuardianStar.Activity.PostureActivity;
import com.alnora.visionGuardianStar.tool.ColorUtil;
import com.alnora.visionGuardianStar.tool.Constant;
import com.alnora.visionGuardianStar.tool.FlutterEngineuUtil;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestHost {
    @Test
    public void startCachesTheEngineThatReachesDart() {
        List<MethodCall> replies = new ArrayList<>();
        FlutterEngineuUtil.getInstance().sendMessage(Constant.method_channel_add_db, "summary", replies::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, replies.size());
        assertEquals(21, (int) replies.get(0).argument("remainingDays"));
        // The platform answered Dart's reply, so Dart's await goes on.
        assertEquals(0, dart().unansweredCalls());
    }

    @Test
    public void studyAppliesTheThemeAndOpensPosture() {
        dart().tap("study", theme(0xFF4CAF50L, true));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PostureActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(Constant.themeMode);
        assertEquals(0xFF4CAF50, ColorUtil.primaryColor);
        assertEquals(0, dart().unansweredCalls());
    }

    @Test
    public void amusementOpensDistant() {
        dart().tap("amusement", theme(0xFF4CAF50L, false));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DistantActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void youmengStartsAnalyticsAndCrashReporting() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        dart().tap("youmeng", null);
        shadowOf(Looper.getMainLooper()).idle();
        // Crash reporting took over uncaught exceptions; it would end the test JVM on the next one.
        assertNotSame(before, Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(before);
        // Analytics took its app key from the manifest and started.
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void channelIsTheBrandOrEmpty() {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        assertEquals("Xiaomi", main.getChannel());
        ReflectionHelpers.setStaticField(Build.class, "BRAND", null);
        assertEquals("", main.getChannel());
    }
}
