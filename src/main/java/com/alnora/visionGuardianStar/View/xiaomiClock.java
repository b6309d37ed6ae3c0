package com.alnora.visionGuardianStar.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * A clock face with hour, minute and second hands showing the current time.
 */
public class xiaomiClock extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public xiaomiClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - 4;
        canvas.drawCircle(cx, cy, radius, paint);
        Calendar now = Calendar.getInstance();
        drawHand(canvas, cx, cy, radius * 0.5f, (now.get(Calendar.HOUR) + now.get(Calendar.MINUTE) / 60f) * 30);
        drawHand(canvas, cx, cy, radius * 0.75f, now.get(Calendar.MINUTE) * 6);
        drawHand(canvas, cx, cy, radius * 0.9f, now.get(Calendar.SECOND) * 6);
        // 每秒重画一次
        postInvalidateDelayed(1000);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float length, float degrees) {
        double radians = Math.toRadians(degrees);
        canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(radians)), cy - (float) (length * Math.cos(radians)), paint);
    }
}
