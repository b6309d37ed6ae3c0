package com.alnora.visionGuardianStar.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The floating window's ring: the part still to go of the session (0 to 100), in a colour that
 * tells whether the distance is right.
 */
public class CustomPgBar extends View {
    private volatile int mTargetProgress = 100;
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomPgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(8);
        mBackPaint.setColor(Color.LTGRAY);
        mFrontPaint.setStyle(Paint.Style.STROKE);
        mFrontPaint.setStrokeWidth(8);
        mFrontPaint.setColor(Color.GREEN);
    }

    public int getmTargetProgress() {
        return mTargetProgress;
    }

    public void setmTargetProgress(int mTargetProgress) {
        this.mTargetProgress = Math.min(Math.max(mTargetProgress, 0), 100);
        postInvalidate();
    }

    public int getmFrontPaintColor() {
        return mFrontPaint.getColor();
    }

    public void setmFrontPaintColor(int color) {
        mFrontPaint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mBackPaint.getStrokeWidth() / 2;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 0, 360, false, mBackPaint);
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360 * mTargetProgress / 100f, false, mFrontPaint);
    }
}
