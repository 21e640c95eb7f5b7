/*
 * Draws a translucent area that fills the view from the bottom up to a height set by setProgress,
 * with one sine period along its top edge.
 */
package com.sysato.remoteAbroad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a progress of 0 to 100 as a water level with a wavy surface.
 */
public class WaveProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mProgress;

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x6600AFFF);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 150 draws as 100 and -5 draws as 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mProgress == 0) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        // The mean surface as a y from the top. With h = 200 and progress 25 it is 200 - 50 = 150,
        // and the amplitude of 6 swings the edge between 144 and 156.
        float surface = h - h * mProgress / 100f;
        float amplitude = h * 0.03f;
        mPath.reset();
        mPath.moveTo(0, h);
        // Samples every 4 px. Since x / w runs from 0 to 1, exactly one sine period spans the
        // width.
        for (float x = 0; x <= w; x += 4) {
            mPath.lineTo(x, surface + amplitude * (float) Math.sin(2 * Math.PI * x / w));
        }
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
