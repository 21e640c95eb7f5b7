/*
 * Counts down for the given span and calls the activity's sendTimer() on every tick, so the
 * activity's periodic send runs at the passed interval; finishing does nothing.
 */
package com.sysato.remoteAbroad.main.elf;

import android.os.CountDownTimer;

/**
 * 计时器：每个间隔调用一次 sendTimer()
 */
class SendTimer extends CountDownTimer {
    final EifCalibrationActivity activity;

    public SendTimer(EifCalibrationActivity activity, long l, long l1) {
        //millisInFuture总计时   countDownInterval 间隔
        super(l, l1);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        activity.sendTimer();
    }

    @Override
    public void onFinish() {//计时完成
    }
}
