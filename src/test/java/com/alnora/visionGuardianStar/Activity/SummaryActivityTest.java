package com.alnora.visionGuardianStar.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.TestHost;
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest extends TestHost {
    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheSessionThatTheAppRan() {
        TestHost.dart().tap("study", TestHost.theme(0xFF2196F3L, false));
        PostureActivity posture = Robolectric.buildActivity(PostureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        posture.binding.start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FaceLandmarker.setFaceInFront(TestHost.face(0f, 0.4f));
        posture.faceLandmarkerHelper.detectLiveStream(TestHost.frame(), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3725));
        TestHost.window(posture, R.id.end_img).findViewById(R.id.end_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(posture).getNextStartedActivity();
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 3725 s of session; the camera's own waits may add a second or two to the host's clock.
        assertTrue(text(summary.binding.useTime).matches("1h:2m:[5-7]s"));
        assertEquals("1次", text(summary.binding.tipCount));
        assertEquals("已完成 1 / 21 天", text(summary.binding.tvRemainingDays));
        assertEquals(1, summary.binding.determinateProgressBar.getProgress());
        assertEquals("基于衰减速率线性预测模型还需20天", text(summary.binding.remain));

        summary.binding.back.performClick();
        assertTrue(summary.isFinishing());
    }

    @Test
    public void withoutAnEndedSessionOnlyTheDaysChange() {
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已完成 0 / 21 天", text(summary.binding.tvRemainingDays));
        assertEquals("0h:0m:0s", text(summary.binding.useTime));
        assertEquals("0次", text(summary.binding.tipCount));
        assertEquals(0, summary.binding.determinateProgressBar.getProgress());
    }

    @Test
    public void divideAndFormatSimpleAndExtractMonthAndDay() {
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class).get();
        assertEquals("3.5", summary.divideAndFormatSimple(7, 2));
        assertEquals("除数不能为0", summary.divideAndFormatSimple(7, 0));
        assertEquals("03-15", SummaryActivity.extractMonthAndDay("2024-03-15 10:20:30.000001"));
        assertNull(SummaryActivity.extractMonthAndDay("15/03/2024"));
    }
}
