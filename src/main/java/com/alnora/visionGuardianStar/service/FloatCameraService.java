/*
 * Runs a foreground service that shows a small draggable overlay with a front-camera preview and a
 * ring progress bar, feeds each camera frame to a face landmarker, and reminds the user when the
 * scaled result passes a threshold. The service is its own LifecycleOwner, so the CameraX use
 * cases bound in bindPreview follow the states set in onCreate, onStartCommand and onDestroy.
 * startWork reads a five-value config, sets status to 1 and may start a session timer. Landmarker
 * results then start or stop a TipCountDown, whose listener applies or undoes the chosen reminder,
 * until endWork sets status to 2.
 */
package com.alnora.visionGuardianStar.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.alnora.visionGuardianStar.EventBus.EventBusUtils;
import com.alnora.visionGuardianStar.EventBus.EventMessage;
import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.View.CustomPgBar;
import com.alnora.visionGuardianStar.bean.TriggerRecordBean;
import com.alnora.visionGuardianStar.tool.Constant;
import com.alnora.visionGuardianStar.tool.FaceLandmarkerHelper;
import com.alnora.visionGuardianStar.tool.FlutterEngineuUtil;
import com.alnora.visionGuardianStar.tool.GetLog;
import com.alnora.visionGuardianStar.tool.SoundUtil;
import com.alnora.visionGuardianStar.tool.TipCountDown;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements LifecycleOwner so the service itself can be passed to
 * ProcessCameraProvider.bindToLifecycle; CameraX runs the camera only while getLifecycle reports
 * at least STARTED.
 */
public class FloatCameraService extends Service implements LifecycleOwner {
    private static final String CHANNEL_ID = "camera_service_channel";
    private static final int NOTIFICATION_ID = 1001;
    private View floatView;
    private View floating, blackView;
    private WindowManager windowManager;
    /**
     * Remaining session time in milliseconds; setTimeConfig sets it from setTime, and every timer
     * tick overwrites it so that updateTimer can format it.
     */
    private long timeLeftInMilliseconds;
    private LifecycleRegistry lifecycleRegistry;
    private ListenableFuture<ProcessCameraProvider> mCameraProviderFuture;
    private ProcessCameraProvider cameraProvider;
    PreviewView previewView;
    Preview preview;
    ImageAnalysis imageAnalyzer;
    CameraSelector cameraSelector;
    FaceLandmarkerHelper faceLandmarkerHelper;
    Camera camera;
    ExecutorService backgroundExecutor;

    CustomPgBar customPgBar;
    private CountDownTimer workCountDownTimer;
    String timeLeftText;
    /**
     * True between the countdown's onStart and onCancel, so a second onStart without a cancel in
     * between adds no trigger, sound or reminder.
     */
    boolean isShow = false;
    int width;
    int height;
    /**
     * Threshold compared against the scaled landmarker value in onResults; startWork replaces it
     * with config[0].
     */
    int setDistance = 40;
    int setRemindType = 0;
    int setTime = 0;
    int sound = 0;
    /**
     * Value passed to tipCountDown.start; startWork maps config[4] values 0, 1 and 2 to 1, 5 and
     * 10, and leaves it unchanged for any other value.
     */
    int postureRequirement = 3;
    public int status = 0; //0为默认 1为开始 2为完成
    public String EVENTBUS_PROGRESS = "EVENTBUS_PROGRESS";
    public String EVENTBUS_WORK_TIME = "EVENTBUS_WORK_TIME";
    public TriggerRecordBean triggerRecordBean;
    Vibrator vibrator;
    /**
     * Static handle to the live service, set in onCreate and cleared in onDestroy; onBind returns
     * null, so no binder gives access to the public methods.
     */
    public static FloatCameraService _instance;
    /**
     * Kept as a field so setRemindTypeConfig can add blackView later with the same full-screen
     * parameters built in initUi.
     */
    WindowManager.LayoutParams blackViewLayoutParams;

    /**
     * Creates the channel and an ongoing notification and promotes the service to the foreground;
     * onCreate calls it before any camera or overlay work.
     */
    private void startMyForeground() {
        // 先创建通道
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "后台相机服务",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            manager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("相机服务运行中")
                .setContentText("正在后台守护...")
                .setSmallIcon(android.R.drawable.ic_menu_camera)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT) // 与渠道重要性对齐
                .setOngoing(true) // 保持常驻
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE) // 立即显示
                .build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 及以上需声明摄像头类型的前台服务
            startForeground(NOTIFICATION_ID, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
        startMyForeground();
        // 2. 初始化生命周期管理
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

        // One thread, so frames reach detectLiveStream one at a time in arrival order; onDestroy
        // shuts it down.
        backgroundExecutor = Executors.newSingleThreadExecutor();
        // Configured for live-stream mode with the GPU delegate; results come back through the
        // listener below, which is where reminders are decided.
        faceLandmarkerHelper = new FaceLandmarkerHelper(
                FaceLandmarkerHelper.DEFAULT_FACE_DETECTION_CONFIDENCE,
                FaceLandmarkerHelper.DEFAULT_FACE_TRACKING_CONFIDENCE,
                FaceLandmarkerHelper.DEFAULT_FACE_PRESENCE_CONFIDENCE,
                FaceLandmarkerHelper.DEFAULT_NUM_FACES,
                FaceLandmarkerHelper.DELEGATE_GPU,
                RunningMode.LIVE_STREAM,
                this,
                new FaceLandmarkerHelper.LandmarkerListener() {
                    @Override
                    public void onError(@NonNull String error, int errorCode) {

                    }

                    @Override
                    public void onResults(FaceLandmarkerHelper.ResultBundle resultBundle) {
                        // The result distance is scaled by 100, capped at 100 to fit the ring bar,
                        // then truncated: 0.356 gives 35, and 1.4 gives 140, which is capped to
                        // 100.
                        int calculatedValue = (int) Math.min(resultBundle.getDistance() * 100, 100f);
                        GetLog.getLog("resultBundle" + resultBundle.getDistance() + " " + calculatedValue + " " + setDistance);
                        // Every result is broadcast, even before startWork, so progress listeners
                        // get values whatever the status.
                        EventBus.getDefault().post(new EventMessage(EVENTBUS_PROGRESS, String.valueOf(calculatedValue)));

                        // Acts only while a session runs (status 1). A value above setDistance
                        // turns the bar red and starts the countdown once, and setting
                        // isCountingDown here keeps later frames above the threshold from
                        // restarting it. With setDistance 40, a value of 45 triggers and 40 does
                        // not.
                        if (status == 1 && calculatedValue > setDistance) {
                            customPgBar.setmFrontPaintColor(Color.RED);
                            if (!tipCountDown.isCountingDown) {
                                tipCountDown.isCountingDown = true;
                                tipCountDown.start(postureRequirement);
                            }
                        } else if (status == 1) {
                            customPgBar.setmFrontPaintColor(Color.GREEN);
                            tipCountDown.stop();
                        }
                    }

                    @Override
                    public void onEmpty() {

                    }
                }
        );
    }

    /**
     * Forwards the rotation value to the landmarker unchanged.
     */
    public void setManualRotation(int rotation) {
        faceLandmarkerHelper.setManualRotation(rotation);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // STARTED lets CameraX run the camera once bindPreview binds to this owner. onStartCommand
        // can run more than once, so the floatView check below keeps a second overlay from being
        // added.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        boolean canDraw = Settings.canDrawOverlays(getApplicationContext());
        GetLog.getLog("悬浮窗: " + canDraw);
// 只有在有权限且尚未创建 floatView 时才执行 initUi
        if (floatView == null && Settings.canDrawOverlays(getApplicationContext())) {
            initUi();
        } else {
            GetLog.getLog("onStartCommand 没有悬浮窗权限");
        }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again with a null intent, which this method never reads.
        return START_STICKY;
    }

    /**
     * Starts a session from config: [0] threshold, [1] timer choice, [2] sound choice, [3]
     * reminder type, [4] countdown setting. A fresh TriggerRecordBean is built on each call, so
     * trigger counts restart, and vibrator is fetched here, before any reminder can use it.
     */
    public void startWork(int[] config) {
        // floatView 尚未创建且有悬浮窗权限时初始化 UI
        if (floatView == null && Settings.canDrawOverlays(getApplicationContext())) {
            initUi();
        }
        triggerRecordBean = new TriggerRecordBean();
        triggerRecordBean.setCreateTime(new Date().toString());
        if (floating != null) {
            floating.setVisibility(View.VISIBLE);
        }

        // Status 1 must be set before onResults will change the bar color or start the countdown.
        status = 1;
        setDistance = config[0];
        setTime = config[1];
        sound = config[2];
        setRemindType = config[3];
        switch (config[4]) {
            case 0:
                postureRequirement = 1;
                break;
            case 1:
                postureRequirement = 5;
                break;
            case 2:
                postureRequirement = 10;
                break;
        }
        GetLog.getLog("setDistance: " + setDistance);
        FlutterEngineuUtil.getInstance().sendMessage(Constant.method_channel_add_db, "amusement", call -> {
        });
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        setSetOpenSound();
        setTimeConfig();
        floatView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // 取消计时器
        if (workCountDownTimer != null) {
            workCountDownTimer.cancel();
        }
        // shutdown stops the executor from taking new frame tasks; the analyzer stays bound until
        // unbindAll further down.
        if (backgroundExecutor != null) {
            backgroundExecutor.shutdown();
        }

        // 移除悬浮窗
        if (floatView != null && windowManager != null) {
            // Stopping the countdown also takes away the black overlay or the vibration.
            tipCountDown.stop();
            windowManager.removeView(floatView);
        }
        faceLandmarkerHelper.clearFaceLandmarker();
        _instance = null;

        // 释放相机
        if (cameraProvider != null) {
            // unbindAll releases the camera, and the DESTROYED state set next makes bindPreview
            // skip a late binding if the provider future completes afterwards.
            cameraProvider.unbindAll();
        }

        // 更新生命周期状态
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Created with the instance, before onCreate, so it exists whenever onResults, endWork or
     * onDestroy call stop on it. onStart records a trigger, plays sound 0 when sound is on and
     * applies the reminder; onCancel clears isShow and undoes the reminder.
     */
    public TipCountDown tipCountDown = new TipCountDown(new TipCountDown.OnCountDownListener() {
        @Override
        public void onStart() {
            if (!isShow) {
                FlutterEngineuUtil.getInstance().sendMessage(Constant.method_channel_add_db, "trigger", call -> {
                });
                triggerRecordBean.setTriggerNumber(triggerRecordBean.getTriggerNumber() + 1);
                if (sound != 0) {
                    SoundUtil.getInstance().playSound(0);
                }
                setRemindTypeConfig();
            }
            isShow = true;
        }

        @Override
        public void onCancel() {
            isShow = false;
            setCancel();
        }
    });

    /**
     * The window-token check removes blackView only while it is attached, since
     * WindowManager.removeView throws for a view it is not showing. Vibration is cancelled only
     * for type 1, and a toast (type 2) has nothing to undo.
     */
    private void setCancel() {
        if (setRemindType == 0 && blackView.getWindowToken() != null) {
            windowManager.removeView(blackView);
        }
        if (setRemindType == 1) {
            stopVibration();
        }
    }


    // 初始化 UI 布局的方法
    private void initUi() {
        // 1. 获取屏幕尺寸
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Display size in pixels, used below to place the bubble relative to the screen center.
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        // 2. 初始化 WindowManager
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // 3. 加载悬浮布局 floatView
        floatView = inflater.inflate(R.layout.float_camera, null);
        // A 105 by 105 pixel overlay. With CENTER gravity, x and y are offsets from the screen
        // center, so on a 1080 by 2400 screen x is 540 and y is -800, moving it right and up a
        // third of the height.
        WindowManager.LayoutParams functionLayoutParams = new WindowManager.LayoutParams();
        functionLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        functionLayoutParams.gravity = Gravity.CENTER;
        functionLayoutParams.width = 105;
        functionLayoutParams.height = 105;
        functionLayoutParams.x = width / 2;
        functionLayoutParams.y = -height / 3;
        functionLayoutParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE keeps key input going to whatever app is underneath.
        functionLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        windowManager.addView(floatView, functionLayoutParams);

        // 4. 绑定控件
        customPgBar = floatView.findViewById(R.id.circle_pg_bar);
        floating = floatView.findViewById(R.id.floating);

        // 5. 设置悬浮窗触摸逻辑
        floatView.setOnTouchListener(new View.OnTouchListener() {
            // Drag handling: on DOWN it stores the window offset and the raw pointer position, and
            // on MOVE the new offset is the stored offset plus the pointer's travel, so offset 540
            // with a pointer moved from 900 to 850 gives 490. It edits functionLayoutParams in
            // place, so the next drag starts from the last position.
            final WindowManager.LayoutParams floatWindowLayoutUpdateParam = functionLayoutParams;
            double x, y, px, py;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = floatWindowLayoutUpdateParam.x;
                        y = floatWindowLayoutUpdateParam.y;
                        px = event.getRawX();
                        py = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        floatWindowLayoutUpdateParam.x = (int) (x + event.getRawX() - px);
                        floatWindowLayoutUpdateParam.y = (int) (y + event.getRawY() - py);
                        windowManager.updateViewLayout(floatView, floatWindowLayoutUpdateParam);
                        break;
                }
                return false;
            }
        });

// 6. 黑屏提醒 (blackView) 的布局参数
        blackView = inflater.inflate(R.layout.floating_black_bg, null);
        blackViewLayoutParams = new WindowManager.LayoutParams();
        blackViewLayoutParams.gravity = Gravity.CENTER;
        blackViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        blackViewLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        blackViewLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        blackViewLayoutParams.x = 0;
        blackViewLayoutParams.y = 0;
        blackViewLayoutParams.format = PixelFormat.RGBA_8888;
        blackViewLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        // 加载动画
        ImageView iv_loading = blackView.findViewById(R.id.loading);
        Glide.with(this).asGif().load(R.mipmap.loading).into(iv_loading);

// 7. 绑定预览控件 previewView
        mCameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main thread once the provider is ready. The camera is bound
        // only then, which is why bindPreview takes the provider as an argument and checks the
        // lifecycle again.
        mCameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = mCameraProviderFuture.get();
                Log.d("TAG", "service获取到了cameraProvider");
                previewView = floatView.findViewById(R.id.preview_view);
                bindPreview(cameraProvider, previewView);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                GetLog.getLog(e.toString());
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Binds a front-facing 300 by 300 preview and an RGBA analyzer whose frames go to the
     * landmarker on backgroundExecutor, then calls setLowFps, which binds the preview again with a
     * fixed frame rate.
     */
    private void bindPreview(ProcessCameraProvider cameraProvider, PreviewView previewView) {
        if (cameraProvider == null) {
            Toast.makeText(getApplicationContext(), "没获取到相机", Toast.LENGTH_SHORT).show();
            return;
        }
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            Log.e("FloatCameraService", "Lifecycle is already destroyed, cannot bind camera.");
            return;
        }
        preview = new Preview.Builder()
                .setTargetResolution(new Size(300, 300))
                .build();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();

        imageAnalyzer = new ImageAnalysis.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                .build();

        imageAnalyzer.setAnalyzer(backgroundExecutor, (ImageProxy proxy) -> {
            faceLandmarkerHelper.detectLiveStream(proxy, true);
        });

        // The camera handle is kept because setLowFps reads the supported frame rates from it.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer);

        setLowFps();
    }

    /**
     * Choices 1, 2 and 3 give 10, 30 and 60 minutes and 0 means no timer; any other value leaves
     * timeLeftInMilliseconds as it was and still starts the timer.
     */
    private void setTimeConfig() {
        switch (setTime) {
            case 0:
                break;
            case 1:
                timeLeftInMilliseconds = 10 * 60 * 1000;
                break;
            case 2:
                timeLeftInMilliseconds = 30 * 60 * 1000;
                break;
            case 3:
                timeLeftInMilliseconds = 60 * 60 * 1000;
                break;
        }
        if (setTime != 0) {
            startTimer();
        }
    }

    /**
     * Choices 1 and 2 load one of two voice resources; any other value loads nothing here.
     */
    private void setSetOpenSound() {
        if (sound == 1) {
            SoundUtil.getInstance().setSound(FloatCameraService.this, R.raw.girl_lit_up);
        }
        if (sound == 2) {
            SoundUtil.getInstance().setSound(FloatCameraService.this, R.raw.boy_lift_up);
        }
    }

    /**
     * Applies one reminder per trigger. Type 0 adds the black view only if it is not attached,
     * since adding an attached view again throws; type 1 starts looping vibration and type 2 shows
     * a short toast. Other values do nothing.
     */
    private void setRemindTypeConfig() {
        switch (setRemindType) {
            case 0:
                if (blackView.getWindowToken() == null) {
                    windowManager.addView(blackView, blackViewLayoutParams);
                }
                break;
            case 2:
                Toast.makeText(this, "距离过近", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                startVibration();
                break;
        }
    }

    /**
     * Repeat index 0 loops the whole pattern until stopVibration cancels it; vibrator is set only
     * in startWork.
     */
    public void startVibration() {
        if (vibrator.hasVibrator()) {
            long[] pattern = {0, 1000, 1000}; // 立即开始, 震动1s, 停止1s, 循环
            VibrationEffect vibrationEffect = VibrationEffect.createWaveform(pattern, 0);
            vibrator.vibrate(vibrationEffect);
        }
    }

    public void stopVibration() {
        if (vibrator.hasVibrator()) {
            vibrator.cancel();
        }
    }

    /**
     * Ticks every second from timeLeftInMilliseconds. startTime keeps the full length, so progress
     * is the remaining share in percent: a 10-minute start with 450000 ms left gives 75. Any
     * running timer is cancelled first so two never run together.
     */
    private void startTimer() {
        long startTime = timeLeftInMilliseconds;

        if (workCountDownTimer != null) {
            workCountDownTimer.cancel();
        }

        workCountDownTimer = new CountDownTimer(timeLeftInMilliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMilliseconds = millisUntilFinished;
                int progress = (int) ((double) millisUntilFinished / startTime * 100);

                //环形进度条
                customPgBar.setmTargetProgress(progress);

                updateTimer();
            }

            @Override
            public void onFinish() {
                // 倒计时结束后的操作
                playEndSound();
                endWork();
            }
        }.start();
    }

    private void playEndSound() {
        // Runs on its own thread so the one-second sleep between setSound and playSound does not
        // block the main thread, where onFinish runs. The instance is taken here, because its
        // handler needs this thread's looper when no voice has made it yet.
        SoundUtil soundUtil = SoundUtil.getInstance();
        new Thread(() -> {
            soundUtil.setSound(FloatCameraService.this, R.raw.end_time);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            soundUtil.playSound(-1);
        }).start();
    }

    /**
     * Formats the remaining time as minutes:seconds with zero-padded seconds: 125000 ms gives 2
     * minutes and 5 seconds, so "2:05". Minutes are neither padded nor capped, so a full hour
     * shows "60:00".
     */
    private void updateTimer() {
        int minutes = (int) timeLeftInMilliseconds / 60000;
        int seconds = (int) timeLeftInMilliseconds % 60000 / 1000;

        timeLeftText = "" + minutes;
        timeLeftText += ":";
        if (seconds < 10) timeLeftText += "0";
        timeLeftText += seconds;
        EventBusUtils.post(new EventMessage(EVENTBUS_WORK_TIME, timeLeftText));
    }

    /**
     * Ends a session; it is public so it can be called directly, and the timer's onFinish also
     * calls it.
     */
    public void endWork() {
        // Status 2 stops reminders, and stopping a pending countdown removes any active overlay or
        // vibration. Cancelling the timer is harmless when called from its own onFinish.
        status = 2;
        floating.setVisibility(View.GONE);
        tipCountDown.stop();
        FlutterEngineuUtil.getInstance().sendMessage(Constant.method_channel_add_db, "end", call -> {
        });
        if (workCountDownTimer != null) {
            workCountDownTimer.cancel();
        }
    }

    /**
     * Fixed frame rates collected by setLowFps; it is a field, and each call appends to it.
     */
    List<Integer> rateRangesList = new ArrayList<>();

    /**
     * Keeps only ranges whose lower and upper bounds match, sorts them and binds again with the
     * smallest: from [15,15], [15,30] and [30,30] it keeps 15 and 30 and picks 15.
     */
    public void setLowFps() {
        // 获取最低fps
        Set<Range<Integer>> rateRanges = camera.getCameraInfo().getSupportedFrameRateRanges();
        rateRanges.forEach(it -> {
            if (Objects.equals(it.getUpper(), it.getLower())) {
                rateRangesList.add(it.getUpper());
            }
        });
        Collections.sort(rateRangesList);
        setCameraFPS(rateRangesList.get(0));
    }

    /**
     * The frame rate is set on the builder, so the preview is built anew and bound again.
     * unbindAll first detaches the previous preview and analyzer, and the same selector and
     * analyzer are then bound with the new preview.
     */
    private void setCameraFPS(Integer fps) {
        cameraProvider.unbindAll();

        preview = new Preview.Builder()
                .setTargetFrameRate(new Range<>(fps, fps))
                .setTargetResolution(new Size(300, 300))
                .build();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer);
    }
}
