/*
 * Wraps one ObjectAnimator that drives WaveView's waveShiftRatio property by name, which needs a
 * matching setter on the view. The animator is built once and reused, so repeated start calls
 * neither stack animations nor restart a running one. After cancel, a later start runs it again.
 */
package com.sysato.remoteAbroad.holder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.sysato.remoteAbroad.view.WaveView;

/**
 * Moves the waves of a WaveView sideways without end. With a water level ratio given, start()
 * also sets that ratio on the view.
 */
public class WaveHelper {
    private WaveView mWaveView;
    /**
     * Boxed so that null marks the one-argument constructor; start then leaves the view's level
     * alone.
     */
    private Float mWaterLevelRatio;
    private ObjectAnimator mShiftAnimator;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    public WaveHelper(WaveView waveView, float waterLevelRatio) {
        mWaveView = waveView;
        mWaterLevelRatio = waterLevelRatio;
    }

    public void start() {
        if (mWaterLevelRatio != null) {
            mWaveView.setWaterLevelRatio(mWaterLevelRatio);
        }
        if (mShiftAnimator == null) {
            mShiftAnimator = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
            mShiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // Linear 0 to 1 over 1.5 s, repeated, gives a steady drift with no pause at each wrap.
            mShiftAnimator.setDuration(1500);
            mShiftAnimator.setInterpolator(new LinearInterpolator());
        }
        if (!mShiftAnimator.isStarted()) {
            mShiftAnimator.start();
        }
    }

    public void cancel() {
        if (mShiftAnimator != null) {
            mShiftAnimator.cancel();
        }
    }
}
