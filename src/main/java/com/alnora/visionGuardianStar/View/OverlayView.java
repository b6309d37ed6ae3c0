/*
 * Draws the hand landmarks of a gesture recognizer result over this view, as yellow points with
 * accent-coloured lines between them. setResults stores the result and the size of the source
 * image, works out one scale factor from the view and image sizes, and asks for a redraw. onDraw
 * then maps each normalized coordinate to view pixels using that image size and scale. clear drops
 * the result, resets both paints and sets them up again.
 */
package com.alnora.visionGuardianStar.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.mediapipe.tasks.components.containers.Connection;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.vision.gesturerecognizer.GestureRecognizerResult;
import com.google.mediapipe.tasks.vision.handlandmarker.HandLandmarker;
import com.alnora.visionGuardianStar.R;

import java.util.List;

public class OverlayView extends View {


    /**
     * Both paints use this width; for pointPaint it sets how large each drawn point is.
     */
    private static final float LANDMARK_STROKE_WIDTH = 8F;
    private GestureRecognizerResult results = null;
    private Paint linePaint = new Paint();
    private Paint pointPaint = new Paint();
    /**
     * scaleFactor and the image size only matter once results is non-null, and only setResults
     * sets results, so these starting values are always replaced before onDraw reads them.
     */
    private float scaleFactor = 1.0F;
    private int imageWidth = 1;
    private int imageHeight = 1;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    // 清除面板上的内容
    public void clear() {
        results = null;
        // Paint.reset wipes colour, width and style, so initPaints must run again afterwards or
        // later lines would draw with default settings.
        linePaint.reset();
        pointPaint.reset();
        invalidate();
        initPaints(getContext());
    }

    private void initPaints(Context context) {
        linePaint.setColor(
                ContextCompat.getColor(context, R.color.colorAccent));
        linePaint.setStrokeWidth(LANDMARK_STROKE_WIDTH);
        linePaint.setStyle(Paint.Style.STROKE);

        pointPaint.setColor(Color.YELLOW);
        pointPaint.setStrokeWidth(LANDMARK_STROKE_WIDTH);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (results != null) {
            // Each hand is its own list of landmarks, so the points and lines below are drawn once
            // per detected hand.
            for (List<NormalizedLandmark> hand : results.landmarks()) {

                for (NormalizedLandmark normalizedLandmark : hand) {
                    // 归一化坐标(0-1)乘以图像尺寸和缩放因子，得到画面上的坐标
                    canvas.drawPoint(normalizedLandmark.x() * imageWidth * scaleFactor,
                            normalizedLandmark.y() * imageHeight * scaleFactor,
                            pointPaint);
                }
                // 这里开始画手上的骨骼节点
                for (Connection connection : HandLandmarker.HAND_CONNECTIONS) {
                    // Lines join the points of the hand the outer loop is on. With no hands, onDraw
                    // stops here.
                    if (results != null && results.landmarks().size() != 0) {
                        // A connection names two landmark indexes; if a hand list is shorter than
                        // one of them, get throws and the catch skips only that one line.
                        try {
                            canvas.drawLine(
                                    hand.get(connection.start()).x() * imageWidth * scaleFactor,
                                    hand.get(connection.start()).y() * imageHeight * scaleFactor,
                                    hand.get(connection.end()).x() * imageWidth * scaleFactor,
                                    hand.get(connection.end()).y() * imageHeight * scaleFactor,
                                    linePaint);
                        } catch (Exception e) {
                            continue;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }


    /**
     * imageWidth and imageHeight are the size of the frame the landmarks were found in, not the
     * size of this view.
     */
    public void setResults(
            GestureRecognizerResult gestureRecognizerResult,
            int imageWidth,
            int imageHeight
    ) {
        results = gestureRecognizerResult;

        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;

        // The larger ratio fills the view and lets the other side overflow past the right or
        // bottom edge; e.g. view 1080x1920 and image 480x640 give max(2.25, 3.0) = 3.0, so the
        // image maps to 1440x1920.
        scaleFactor = Math.max(getWidth() / (float) imageWidth, getHeight() / (float) imageHeight);
        invalidate();
    }


}
