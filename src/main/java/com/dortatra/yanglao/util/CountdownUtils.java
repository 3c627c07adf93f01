/*
 * Runs one verification-code countdown for the whole process and mirrors it onto at most one
 * TextView, all through static fields. start cancels any running timer before making a new one,
 * and bind may come before or after start. Both lead to show, the only method that changes the
 * view.
 */
package com.dortatra.yanglao.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: start(time, inSeconds) counts down (time in seconds, or in minutes when inSeconds is
 * false); the TextView given to bind shows the seconds left and stays disabled until the end, when
 * its own text comes back.
 */
public class CountdownUtils {
    private static CountDownTimer timer;
    private static long secondsLeft;
    private static TextView view;
    private static CharSequence viewText;

    public static void start(int time, boolean inSeconds) {
        if (timer != null) {
            timer.cancel();
        }
        // The long literal keeps the minute case in long arithmetic, so start(5, false) counts 300
        // seconds.
        secondsLeft = inSeconds ? time : time * 60L;
        timer = new CountDownTimer(secondsLeft * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 119400 ms left shows 120s rather than 119s, and 0 is reached only
                // in onFinish.
                secondsLeft = (millisUntilFinished + 999) / 1000;
                show();
            }

            @Override
            public void onFinish() {
                secondsLeft = 0;
                show();
                timer = null;
            }
        }.start();
    }

    public static void bind(TextView textView) {
        // The label to restore is captured only when a different view is bound, so rebinding the
        // same view while it shows "120s" does not save that countdown text as its label.
        if (view != textView) {
            view = textView;
            viewText = textView.getText();
        }
        show();
    }

    private static void show() {
        if (view == null) {
            return;
        }
        if (secondsLeft > 0) {
            view.setEnabled(false);
            view.setText(secondsLeft + "s");
        } else {
            view.setEnabled(true);
            view.setText(viewText);
        }
    }
}
