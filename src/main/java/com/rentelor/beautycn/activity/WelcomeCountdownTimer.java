package com.rentelor.beautycn.activity;

import android.os.CountDownTimer;

// Countdown timer that enters the app once both splash and ad times are over
class WelcomeCountdownTimer extends CountDownTimer {
    final WelcomeActivity activity;
    final int type; // 1=splash, 2=ad

    WelcomeCountdownTimer(WelcomeActivity activity, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        if (type == 1) {
            activity.isSplashActive = false;
        } else {
            activity.isAdvShown = false;
        }
        if (!activity.isSplashActive && !activity.isAdvShown) {
            activity.enterApp();
        }
    }
}
