/*
 * Drives the countdown text on two screens. One constructor ties it to CodeActivity for five
 * minutes, the other to MapActivity for four. The kind field records which screen, so each
 * callback can cast activity to the right type. Every tick, one second apart, writes the time left
 * as mm:ss, and finishing switches the screen's layouts.
 */
package com.telvovio.telvovio_user.ui;

import android.os.CountDownTimer;
import android.view.View;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class CountdownTimer extends CountDownTimer {
    public final base.BaseActivity activity;
    /**
     * Set to 0 by the CodeActivity constructor and to 1 by the MapActivity one. The casts in
     * onTick and onFinish rely on it matching the constructor used.
     */
    public final int kind;

    public CountdownTimer(CodeActivity codeActivity) {
        // 300000 ms in total, ticking every 1000 ms, so the text counts from about 05:00 down to
        // 00:00.
        super(300000, 1000);
        kind = 0;
        activity = codeActivity;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                CodeActivity codeActivity = (CodeActivity) activity;
                codeActivity.timerText.setText("00:00");
                codeActivity.resendText.setVisibility(View.VISIBLE);
                codeActivity.resendLayout.setVisibility(View.GONE);
                return;
            default:
                MapActivity mapActivity = (MapActivity) activity;
                // If the map activity's isDone is already true, finishing changes nothing.
                // Otherwise the searching view gives way to the result view, and the activity's
                // stored timer is cancelled and cleared.
                if (!mapActivity.isDone) {
                    mapActivity.searchingLayout.setVisibility(View.GONE);
                    mapActivity.resultLayout.setVisibility(View.VISIBLE);
                    mapActivity.cancelLayout.setVisibility(View.GONE);
                    mapActivity.countdownText.setText("00:00");
                    CountDownTimer countDownTimer = mapActivity.countdownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        mapActivity.countdownTimer = null;
                    }
                }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        StringBuilder sb;
        switch (kind) {
            case 0:
                NumberFormat f = new DecimalFormat("00");
                // Example: with 125400 ms left, 125400 / 60000 = 2 minutes and 125400 / 1000 =
                // 125, and 125 % 60 = 5 seconds, so the text reads "02:05".
                long minutes = (millisUntilFinished / 60000) % 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                CodeActivity codeActivity = (CodeActivity) activity;
                sb = new StringBuilder();

                sb.append(f.format(minutes));
                sb.append(":");
                sb.append(f.format(seconds));
                codeActivity.timerText.setText(sb.toString());
                return;
            default:
                NumberFormat format = new DecimalFormat("00");
                long minutesLeft = (millisUntilFinished / 60000) % 60;
                long secondsLeft = (millisUntilFinished / 1000) % 60;

                MapActivity mapActivity = (MapActivity) activity;
                sb = new StringBuilder();
                sb.append(format.format(minutesLeft));
                sb.append(":");
                sb.append(format.format(secondsLeft));
                mapActivity.countdownText.setText(sb.toString());
        }
    }

    public CountdownTimer(MapActivity mapActivity) {
        // 240000 ms is four minutes with one-second ticks, so the map countdown starts near 04:00.
        super(240000, 1000);
        kind = 1;
        activity = mapActivity;
    }
}
