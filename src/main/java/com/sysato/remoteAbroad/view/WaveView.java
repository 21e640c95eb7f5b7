/*
 * Draws water inside a circle fitted to the view's smaller side, as two sine waves offset by a
 * quarter period, then an optional ring border. The setters only store a value and call
 * invalidate, so each change shows on the next onDraw. onDraw turns waterLevelRatio and level into
 * a fill fraction and then a surface height, and drawWave fills the area from that wavy surface
 * down to the view's bottom.
 */
package com.sysato.remoteAbroad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round tank drawn with water and two waves. The water height is
 * waterLevelRatio * (1 - level / 2): level 0 leaves the ratio as is and level 2 empties the tank,
 * so a larger level means less water. WaveHelper animates waveShiftRatio.
 */
public class WaveView extends View {
    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final Path mWave = new Path();
    private float mWaterLevelRatio = 0.5f;
    private float mLevel;
    private float mWaveShiftRatio;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBehindPaint.setColor(0x2800AFFF);
        mFrontPaint.setColor(0x3C00AFFF);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindPaint.setColor(behindWaveColor);
        mFrontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setLevel(float level) {
        mLevel = level;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2f;
        float border = mBorderPaint.getStrokeWidth();
        mClip.reset();
        // The clip is inset by the full border width, so the water stays inside the ring drawn
        // afterwards.
        mClip.addCircle(w / 2f, h / 2f, radius - border, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        // Clamped to 0..1, so no ratio or level can overfill or underfill the circle. For example,
        // ratio 0.5 with level 1 gives 0.5 * 0.5 = 0.25.
        float fill = Math.max(0f, Math.min(1f, mWaterLevelRatio * (1f - mLevel / 2f)));
        // Fill 0 puts the surface at the circle's bottom and fill 1 at its top. In a 200 by 200
        // view (radius 100), fill 0.25 gives 100 + 100 - 50 = 150.
        float surface = h / 2f + radius - 2f * radius * fill;
        float amplitude = radius * 0.08f;
        // The back wave runs a quarter period ahead of the front one, so their crests do not
        // coincide.
        drawWave(canvas, surface, amplitude, mWaveShiftRatio + 0.25f, mBehindPaint);
        drawWave(canvas, surface, amplitude, mWaveShiftRatio, mFrontPaint);
        // Restored before the border is drawn, so the ring is not cut by the clip.
        canvas.restore();
        if (border > 0) {
            // A stroke is centred on its path, so radius - border / 2 keeps the ring's whole width
            // between radius - border and radius.
            canvas.drawCircle(w / 2f, h / 2f, radius - border / 2f, mBorderPaint);
        }
    }

    private void drawWave(Canvas canvas, float surface, float amplitude, float shift, Paint paint) {
        float w = getWidth();
        mWave.reset();
        // Starting at the bottom-left corner and closing along the bottom makes the filled area
        // run from the curve down to the view's bottom.
        mWave.moveTo(0, getHeight());
        for (float x = 0; x <= w; x += 4) {
            // shift is counted in periods. Adding 1 gives the same wave, so a ratio animated from
            // 0 to 1 moves the wave exactly one width.
            mWave.lineTo(x, surface + amplitude * (float) Math.sin(2 * Math.PI * (x / w + shift)));
        }
        mWave.lineTo(w, getHeight());
        mWave.close();
        canvas.drawPath(mWave, paint);
    }
}
