/*
 * Draws a grey track, a blue progress arc and a round thumb on a circle centred in the view, and
 * turns a touch position into progress by its angle around that centre. mProgress is the state
 * that drawing and touch share: setProgress and touch write it, and onDraw reads it clamped to the
 * arc. Only touch calls the listeners.
 */
package com.sysato.remoteAbroad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar on a 270 degree arc, open at the bottom. Dragging the thumb reports the new progress;
 * lifting the finger reports completion. setProgress reports nothing.
 */
public class ArcSeekBar extends View {
    /**
     * Angles follow Canvas.drawArc, where 0 degrees points right and angles grow clockwise, so the
     * arc runs from 135 (lower left) over the top to 45 (lower right), leaving a 90 degree gap at
     * the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final float mStroke;
    private float mMaxProgress = 100f;
    private float mProgress;
    private OnSeekBarChangeListener mChangeListener;
    private OnSlidCompletedListener mCompletedListener;

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp in pixels. onDraw insets the radius by 1.5 strokes, so the thumb,
        // with a radius of 1.2 strokes, stays inside the view.
        mStroke = 8 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setStrokeWidth(mStroke);
        mTrackPaint.setColor(0xFFE5E5E5);
        // set copies every paint setting of the track, so the progress arc differs only in colour.
        mProgressPaint.set(mTrackPaint);
        mProgressPaint.setColor(0xFF00AFFF);
        mThumbPaint.setColor(0xFF00AFFF);
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(ArcSeekBar seekBar, float progress);
    }

    public interface OnSlidCompletedListener {
        void onSlidCompleted(ArcSeekBar seekBar);
    }

    public void setSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mChangeListener = listener;
    }

    public void setSlidCompleted(OnSlidCompletedListener listener) {
        mCompletedListener = listener;
    }

    public float getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - mStroke * 1.5f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);
        // Progress 25 of max 100 gives ratio 0.25, a sweep of 67.5 degrees and the thumb at 202.5
        // degrees. Values outside 0..max are clamped, and a max of 0 or less draws an empty arc.
        float ratio = mMaxProgress > 0 ? Math.max(0f, Math.min(1f, mProgress / mMaxProgress)) : 0f;
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * ratio, false, mProgressPaint);
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * ratio);
        canvas.drawCircle(cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle),
                mStroke * 1.2f, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This keeps a scrolling parent from taking the gesture away while the thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the first touch already moves the thumb
            case MotionEvent.ACTION_MOVE:
                // Angle from the arc start, clockwise; a touch in the bottom gap goes to the
                // nearer end.
                double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
                // atan2 yields -180..180, and adding 720 keeps the modulus positive. A touch
                // straight above the centre gives -90, and (-90 - 135 + 720) % 360 = 135, which is
                // half of max.
                float fromStart = (float) ((angle - START_ANGLE + 720) % 360);
                if (fromStart > SWEEP_ANGLE) {
                    // The gap covers 270..360 from the start, and its middle is 315. Above 315 the
                    // touch is nearer the start and snaps to 0; otherwise it snaps to max. A touch
                    // straight below the centre gives exactly 315 and so maps to max.
                    fromStart = fromStart > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : SWEEP_ANGLE;
                }
                mProgress = mMaxProgress * fromStart / SWEEP_ANGLE;
                invalidate();
                if (mChangeListener != null) {
                    mChangeListener.onProgressChanged(this, mProgress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mCompletedListener != null) {
                    mCompletedListener.onSlidCompleted(this);
                }
                // Completion is reported on ACTION_UP only. ACTION_CANCEL goes to the default
                // branch, so no completion is reported for it.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
