package com.alnora.visionGuardianStar.tool;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Counts down on the creating thread's looper and calls onStart when the count reaches zero.
 */
public class TipCountDown {
    public interface OnCountDownListener {
         void onStart();
         void onCancel();
    }
    OnCountDownListener onCountDownListener;
    int postureRequirement = 3;
    public TipCountDown(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    public boolean isCountingDown=false;
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                onCountDownListener.onStart();
            }
        }
    };
    /**
     * The runnable runs once a second from 1 s to the given seconds and fires onStart at about
     * seconds + 1 s. Each call posts another chain, so two starts without a stop count down twice as fast.
     */
    public void start(int seconds) {
        this.postureRequirement = seconds;
        secondsLeft = seconds;
        handler.postDelayed(countdownRunnable, 1000);
    }
    public void stop(){
        onCountDownListener.onCancel();
        handler.removeCallbacks(countdownRunnable);
        secondsLeft=postureRequirement;
        isCountingDown=false;
    }
    int secondsLeft = postureRequirement;
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                System.out.println("倒计时: " + secondsLeft + " 秒");
                secondsLeft--;
                handler.postDelayed(this, 1000);
            } else {
                System.out.println("倒计时结束");
                // onStart is delivered through the handler as message 1, not called directly.
                handler.sendEmptyMessage(1);
                isCountingDown = false;
            }
        }
    };
}
