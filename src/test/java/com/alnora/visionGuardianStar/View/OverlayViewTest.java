/*
 * Checks that the hand overlay turns normalized landmarks into view pixels, drawing one point per
 * landmark and one line per hand connection, and draws nothing after clear. A Canvas subclass
 * records the coordinates and paint colors that onDraw passes to it. The view is measured and laid
 * out before setResults so that its width and height are known when the scale is worked out.
 */
package com.alnora.visionGuardianStar.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.TestHost;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.vision.gesturerecognizer.GestureRecognizerResult;
import com.google.mediapipe.tasks.vision.handlandmarker.HandLandmarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverlayViewTest {
    /**
     * Records every point in order, but keeps only the last point's color and the color of each
     * line; any other Canvas call goes to the base class.
     */
    static class RecordingCanvas extends Canvas {
        final List<float[]> points = new ArrayList<>();
        final List<Integer> lineColors = new ArrayList<>();
        /**
         * Overwritten on each drawPoint, so the color assertion checks the last point drawn.
         */
        int pointColor;

        @Override
        public void drawPoint(float x, float y, Paint paint) {
            points.add(new float[]{x, y});
            pointColor = paint.getColor();
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lineColors.add(paint.getColor());
        }
    }

    @Test
    public void drawsTheHandAndClearEmptiesIt() {
        OverlayView view = new OverlayView(TestHost.context(), null);
        // Exact 200x300 specs fix the size; without measure and layout the view's width and height
        // would still be 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 300);
        List<NormalizedLandmark> hand = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            // Landmark i sits at x = i/20 on the middle line, so landmark 20 is at x = 1.0, the
            // image's right edge.
            hand.add(NormalizedLandmark.create(i / 20f, 0.5f, 0f));
        }
        // A 100x100 image fills the 200x300 view at the larger scale, 3.
        view.setResults(GestureRecognizerResult.create(List.of(hand)), 100, 100);
        RecordingCanvas canvas = new RecordingCanvas();
        view.onDraw(canvas);

        assertEquals(21, canvas.points.size());
        // Landmark 20 maps to x = 1.0 × 100 × 3 = 300, past the 200-wide view because the scaled
        // image overflows it, and to y = 0.5 × 100 × 3 = 150.
        assertEquals(300f, canvas.points.get(20)[0], 1e-3);
        assertEquals(150f, canvas.points.get(20)[1], 1e-3);
        assertEquals(Color.YELLOW, canvas.pointColor);
        // One line for each entry of the hand connection set, with the first drawn in the accent
        // color.
        assertEquals(HandLandmarker.HAND_CONNECTIONS.size(), canvas.lineColors.size());
        assertEquals(TestHost.context().getColor(R.color.colorAccent), (int) canvas.lineColors.get(0));

        // After clear, a fresh canvas receives no points and no lines.
        view.clear();
        RecordingCanvas cleared = new RecordingCanvas();
        view.onDraw(cleared);
        assertTrue(cleared.points.isEmpty() && cleared.lineColors.isEmpty());
    }
}
