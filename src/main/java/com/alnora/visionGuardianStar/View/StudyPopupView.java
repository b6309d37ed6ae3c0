/*
 * Shows a full-screen black window through WindowManager. It has a clock that refreshes every
 * second, a view that blinks, and a count of reminders. showFullScreenPopup inflates the layout,
 * adds it as an application window, and starts a Handler loop that rewrites the clock each second.
 * The back key or the end image calls closeFullScreenPopup. That removes the window, clears the
 * shared instance, stops the loop, and then calls endWork on the listener. The instance and the
 * popup's visibility state are static, so every caller of getInstance shares one popup until it is
 * closed.
 */
package com.alnora.visionGuardianStar.View;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.visionGuardianStar.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StudyPopupView {
    /**
     * Created lazily; after closeFullScreenPopup sets studyPopupView to null, the next call builds
     * a fresh instance with its own handler and timer state.
     */
    public static StudyPopupView getInstance() {
        if (studyPopupView == null) {
            studyPopupView = new StudyPopupView();
        }
        return studyPopupView;
    }

    TextView tipCountText, clockText, blinkView;
    WindowManager windowManager;
    static boolean isPopupVisible = false;
    static View popupView;
    WindowManager.LayoutParams layoutParams;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates it, so the
     * instance must be created on a thread that has one, normally the main thread.
     */
    Handler handler = new Handler();
    private Runnable updateTimer;
    private boolean isTimerRunning;
    private long startTime;
    public static StudyPopupView studyPopupView;
    public OnWorkListener workListener;

    public interface OnWorkListener {
        void endWork();
    }

    public void showFullScreenPopup(Context context, OnWorkListener workListener) {
        this.workListener = workListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        popupView = inflater.inflate(R.layout.suspension_black_bg, null);
        // Immersive sticky mode hides the navigation bar and keeps it hidden after the user
        // swipes.
        popupView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        popupView.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of back closes the popup, so one press closes it once; the listener
            // only gets keys while the view has focus, which the two calls below give it.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                closeFullScreenPopup();
                return true;
            }
            return false;
        });
        clockText = popupView.findViewById(R.id.time_textview01);
        tipCountText = popupView.findViewById(R.id.time_textview);
        blinkView = popupView.findViewById(R.id.scintillation_second_view);
        // Alpha goes from 1 to 0 in 1000 ms and then reverses, forever, so the view fades out and
        // back in every two seconds.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(blinkView, "alpha", 1f, 0f);
        alpha.setDuration(1000);
        alpha.setRepeatMode(ObjectAnimator.REVERSE);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.start();
        popupView.setFocusableInTouchMode(true);
        popupView.requestFocus();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The window fills the screen, dims what lies behind it, and uses a translucent pixel
        // format so the layout's alpha can show through.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                PixelFormat.TRANSLUCENT
        );
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowManager.addView(popupView, layoutParams);
        // closeFullScreenPopup only removes the window while this flag and popupView are both set.
        isPopupVisible = true;
        // After the first run, which startTimer posts at once, the runnable posts itself again
        // every 1000 ms while isTimerRunning stays true.
        updateTimer = new Runnable() {
            @Override
            public void run() {
                updateUI();
                if (isTimerRunning) {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        // Must follow the assignment above, because startTimer posts updateTimer.
        startTimer();
        ImageView closeView = popupView.findViewById(R.id.end_img);
        closeView.setOnClickListener(v -> closeFullScreenPopup());
    }

    private void startTimer() {
        // Guards against starting a second self-posting loop on the same instance.
        if (!isTimerRunning) {
            isTimerRunning = true;
            startTime = System.currentTimeMillis();
            handler.post(updateTimer);
        }
    }

    public void closeFullScreenPopup() {
        // The guard turns later calls into no-ops, for example when back is pressed after the end
        // image already closed the popup.
        if (popupView != null && isPopupVisible) {
            windowManager.removeView(popupView);
            popupView = null;
            isPopupVisible = false;
            studyPopupView = null;
            onStop();
            // The listener runs last, after the window is gone and the clock loop is stopped.
            workListener.endWork();
        }
    }

    private void updateUI() {
        long currentTime = System.currentTimeMillis();
        // "HH mm" gives 24-hour hours and minutes with a space, e.g. 14:05 shows as "14 05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH mm", Locale.getDefault());
        String currentTimeStr = dateFormat.format(new Date(currentTime));
        clockText.setText(currentTimeStr);
    }

    protected void onStop() {
        if (isTimerRunning) {
            // Removing the pending post ends the loop, since each run only posts the next one.
            handler.removeCallbacks(updateTimer);
        }
    }

    public void setTipCount(int count) {
        // Does nothing until showFullScreenPopup has found the text view; e.g. a count of 3 shows
        // "已提醒3".
        if (tipCountText != null) {
            tipCountText.setText("已提醒" + count);
        }
    }
}
