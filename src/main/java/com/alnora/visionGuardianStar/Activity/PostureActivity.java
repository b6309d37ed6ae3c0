/*
 * Runs a front-camera posture monitor. CameraX sends RGBA frames to FaceLandmarkerHelper on one
 * background thread, and each result is handled on the UI thread: head angle and roll are mapped
 * to 0–100 and drawn on two progress bars. The two thresholds come from sliders and are saved to
 * preferences. After the start card sets startWork, bad posture starts a TipCountDown of
 * postureRequirement seconds; its onStart callback plays the chosen voice, raises the tip count
 * and sends "trigger" to Flutter, while good posture stops the countdown. Camera, executor and
 * landmarker are released in onDestroy.
 */
package com.alnora.visionGuardianStar.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.View.AppTipDialog;
import com.alnora.visionGuardianStar.View.CardItemView;
import com.alnora.visionGuardianStar.View.SetTimeDialog;
import com.alnora.visionGuardianStar.View.StudyPopupView;
import com.alnora.visionGuardianStar.databinding.ActivitySettingPostureBinding;
import com.alnora.visionGuardianStar.tool.ColorUtil;
import com.alnora.visionGuardianStar.tool.Constant;
import com.alnora.visionGuardianStar.tool.FaceLandmarkerHelper;
import com.alnora.visionGuardianStar.tool.FlutterEngineuUtil;
import com.alnora.visionGuardianStar.tool.GetLog;
import com.alnora.visionGuardianStar.tool.SharedPreferencesHelp;
import com.alnora.visionGuardianStar.tool.SoundUtil;
import com.alnora.visionGuardianStar.tool.TipCountDown;

import io.flutter.plugin.common.MethodCall;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PostureActivity extends AppCompatActivity {
    ActivitySettingPostureBinding binding;
    FaceLandmarkerHelper faceLandmarkerHelper;
    Camera camera;
    /**
     * The only thread that runs analyzer calls. It is shut down in onDestroy after the camera is
     * unbound.
     */
    ExecutorService backgroundExecutor;
    PreviewView previewView;
    private ListenableFuture<ProcessCameraProvider> mCameraProviderFuture;
    private ProcessCameraProvider cameraProvider;
    private LifecycleRegistry lifecycleRegistry;
    /**
     * Kept so the start button can dim the window to 0.01 and the end reply can restore it with
     * -1, which hands brightness back to the system setting.
     */
    WindowManager.LayoutParams params;
    /**
     * Index 0 holds the voice choice and index 1 the duration choice. setClickConfig fills both
     * from saved preferences and setSetting reads them.
     */
    int[] setConfig = new int[]{0, 0, 0, 0, 0};
    /**
     * Guards the countdown's onStart so one stretch of bad posture is counted and voiced once.
     * onCancel clears it again.
     */
    boolean isShow = false;
    /**
     * Running count shown by StudyPopupView. Here it only ever grows.
     */
    int tipCount = 0;
    //默认的角度与歪脖子阈值
    int setAngle = 40;
    /**
     * Both thresholds are in progress units of 0–100. Each defaults to 40 until initData replaces
     * it with the saved value.
     */
    int setTorticollis = 40;
    int currentAngleProgress;
    int currentTorticollisProgress;
    /**
     * True only between the start tap and the popup's end callback. Before that, results only move
     * the bars.
     */
    boolean startWork = false;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    //监测时间要求
    int postureRequirement = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingPostureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        params = getWindow().getAttributes();
        // A separate registry that mirrors CREATED, STARTED and DESTROYED. Camera binding uses the
        // activity itself as lifecycle owner, not this registry.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    protected void initData() {
        previewView = binding.previewView;
        binding.main.setBackgroundColor(ColorUtil.getBackGround());
        binding.start.setCardBackgroundColor(ColorUtil.primaryColor);
    //定时器
        TipCountDown tipCountDown = new TipCountDown(new TipCountDown.OnCountDownListener() {
            @Override
            public void onStart() {
                // Only the first onStart of a bad-posture stretch logs to Flutter, counts and
                // plays a sound. Later calls just keep isShow true.
                if (!isShow) {
                    // The reply is ignored; the message only records a trigger on the Flutter
                    // side.
                    FlutterEngineuUtil.getInstance().sendMessage(Constant.method_channel_add_db, "trigger", new FlutterEngineuUtil.FlutterEngineuListener() {
                        @Override
                        public void onReceive(MethodCall call) {

                        }
                    });
                    tipCount += 1;
                    StudyPopupView.getInstance().setTipCount(tipCount);
                    SoundUtil.getInstance().playSound(0);
                }
                isShow = true;
            }

            @Override
            public void onCancel() {
                // Re-arms counting, so the next countdown that reaches onStart is counted again.
                isShow = false;
            }
        });
        // Created before initUi because the analyzer needs it. The provider listener runs later on
        // the main executor, so faceLandmarkerHelper, built below, exists before the first frame
        // reaches it.
        backgroundExecutor = Executors.newSingleThreadExecutor();
        initUi();

        // 检查是否有相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Shown only when CAMERA is not granted. Confirming the dialog requests the permission
            // with request code 0.
            new AppTipDialog(this, "申请获取照相机权限", "首次运行需要获取摄像头权限，仅用于先进的AI技术进行人物识别。", () -> {
                // 请求相机权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            }).show();
        }
        // Each slider change is saved at once, so the value survives restarts and is read live by
        // the result handler.
        setAngle = SharedPreferencesHelp.getIntValue(getApplicationContext(), Constant.SETTING_ANGLE, setAngle);
        binding.gradientProgressBar.setProgress(setAngle);
        binding.gradientProgressBar.setOnProgressChangeListener(progress -> {
            setAngle = progress;
            SharedPreferencesHelp.setIntValue(getApplicationContext(), Constant.SETTING_ANGLE, setAngle);
        });
        setTorticollis = SharedPreferencesHelp.getIntValue(getApplicationContext(), Constant.SETTING_TORTICOLLIS, setTorticollis);
        binding.torticollisProgressBar.setProgress(setTorticollis);
        binding.torticollisProgressBar.setOnProgressChangeListener(progress -> {
            setTorticollis = progress;
            SharedPreferencesHelp.setIntValue(getApplicationContext(), Constant.SETTING_TORTICOLLIS, setTorticollis);
        });

        // Uses the helper's default confidences, the GPU delegate and live-stream mode. Results
        // arrive on a non-UI thread, so onResults switches to the UI thread before touching views
        // or the countdown.
        faceLandmarkerHelper = new FaceLandmarkerHelper(FaceLandmarkerHelper.DEFAULT_FACE_DETECTION_CONFIDENCE,
                FaceLandmarkerHelper.DEFAULT_FACE_TRACKING_CONFIDENCE, FaceLandmarkerHelper.DEFAULT_FACE_PRESENCE_CONFIDENCE,
                FaceLandmarkerHelper.DEFAULT_NUM_FACES, FaceLandmarkerHelper.DELEGATE_GPU, RunningMode.LIVE_STREAM, this, new FaceLandmarkerHelper.LandmarkerListener() {
            @Override
            public void onResults(FaceLandmarkerHelper.ResultBundle resultBundle) {
                runOnUiThread(() -> {
                    //将角度限制在0到100之间
                    int angleProgress = (int) Math.min(Math.max(resultBundle.getAngle(), 0), 100);
                    currentAngleProgress = angleProgress;
                    binding.gradientProgressBar.setBgProgress(100 - angleProgress);
                    //歪脖子的情况
                    int torticollisProgress = Math.min(Math.abs((int) resultBundle.getRoll() * 3), 100);
                    currentTorticollisProgress = torticollisProgress;
                    binding.torticollisProgressBar.setBgProgress(currentTorticollisProgress);
                    //开始倒计时
                    if (startWork) {
                        // Good posture needs both checks. With setAngle 40, an angle of 70 gives
                        // 30 and passes, while an angle of 50 gives 50 and fails. A roll of 10
                        // gives 30, which passes against 40.
                        if ((100 - angleProgress) <= setAngle && torticollisProgress <= setTorticollis) {
                            //姿势正确，重置倒计时
                            tipCountDown.isCountingDown = false;
                            tipCountDown.stop();
                        } else {
                            //姿势不正确，如果没在计时，就开始计时
                            if (!tipCountDown.isCountingDown) {
                                tipCountDown.isCountingDown = true;
                                tipCountDown.start(postureRequirement);
                            }
                        }
                    }
                });
            }

            // Frames with no face leave the countdown and bars as they are.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(String error, int i) {

            }
        });

        setClick();
    }

    private void setClick() {
        binding.back.setOnClickListener(v -> finish());
        // Index 0 of setConfig holds the voice choice and index 1 the duration choice; setSetting
        // reads both when monitoring starts.
        setClickConfig(new String[]{"晓悠-女生", "云夏-男生"}, 0, binding.selectSound, Constant.SET_SOUND);
        setClickConfig(new String[]{"1秒", "3秒", "5秒"}, 1, binding.postureRequirement, Constant.SET_POSTURE_REQUIREMENT);

        binding.start.setOnClickListener(v -> {
            // Dims the screen while monitoring. Brightness is restored only in the reply to "end".
            params.screenBrightness = 0.01f;
            getWindow().setAttributes(params);
            startWork = true;
            // Choices are applied at the moment of the tap, not as they are picked.
            setSetting();
            FlutterEngineuUtil.getInstance().sendMessage(Constant.method_channel_add_db, "study", new FlutterEngineuUtil.FlutterEngineuListener() {
                @Override
                public void onReceive(MethodCall call) {

                }
            });
            // The popup's close callback stops monitoring first, then tells Flutter the session
            // ended.
            StudyPopupView.getInstance().showFullScreenPopup(PostureActivity.this, () -> {
                startWork = false;
                GetLog.getLog("==showFullScreenPopupEnd==");
                FlutterEngineuUtil.getInstance().sendMessage(Constant.method_channel_add_db, "end", new FlutterEngineuUtil.FlutterEngineuListener() {
                    @Override
                    public void onReceive(MethodCall call) {
                        // Brightness restore and the move to SummaryActivity both wait for
                        // Flutter's reply to "end".
                        params.screenBrightness = -1f;
                        getWindow().setAttributes(params);
                        GetLog.getLog("==StudyPopupView==");
                        Intent intent = new Intent(PostureActivity.this, SummaryActivity.class);
                        startActivity(intent);
                    }
                });

            });

        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);

        // Unbinding first stops frames reaching the analyzer before its executor is shut down and
        // the landmarker is cleared.
        closeCamera();
        backgroundExecutor.shutdown();
        faceLandmarkerHelper.clearFaceLandmarker();
    }

    private void initUi() {
        //初始化相机参数
        mCameraProviderFuture = ProcessCameraProvider.getInstance(this);
        mCameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = mCameraProviderFuture.get();
                Log.d("TAG", "service获取到了cameraProvider");
                bindPreview(cameraProvider, previewView);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));

    }

    private void bindPreview(ProcessCameraProvider cameraProvider, PreviewView previewView) {
        // Without a provider no use case is bound, so no results ever arrive.
        if (cameraProvider == null) {
            Toast.makeText(getApplicationContext(), "没获取到相机", Toast.LENGTH_SHORT).show();
            return;
        }
        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();
        // KEEP_ONLY_LATEST drops frames while a detection is still running, so analysis never
        // builds up a queue.
        ImageAnalysis imageAnalyzer = new ImageAnalysis.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_DEFAULT)
                .setTargetRotation(Surface.ROTATION_0)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                .build();
        // Every frame is passed to the helper on backgroundExecutor; results come back through the
        // listener set up in initData.
        imageAnalyzer.setAnalyzer(backgroundExecutor, image -> faceLandmarkerHelper.detectLiveStream(image, true));
        // Preview and analysis are bound together to the front lens and follow this activity's
        // lifecycle.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer);

    }

    /**
     * Unbinds every use case and drops the references. It is called from onDestroy, before the
     * analysis thread and the landmarker are released.
     */
    void closeCamera() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        cameraProvider = null;
        previewView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //选项方法
    private void setClickConfig(String[] strings, int settingIndex, CardItemView cardItemView, String key) {
        //获取上次选择的结果
        int savedIndex = SharedPreferencesHelp.getIntValue(this, key, 0);
        // The saved index is used directly into strings, so it must be below the array length;
        // with nothing saved, the first option is shown.
        cardItemView.setCardTitleText(strings[savedIndex]);
        cardItemView.setCardBackgroundColor(ColorUtil.getCardBackGround());
        cardItemView.setCardTitleTextColor(ColorUtil.getTextColor());
        setConfig[settingIndex] = savedIndex;
        cardItemView.setOnClickListener(v -> {
            // The dialog returns the chosen index, which updates the config slot, the card title
            // and the saved preference together.
            SetTimeDialog setTimeDialog = new SetTimeDialog(this, cardItemView.getContentText(), strings, index -> {
                setConfig[settingIndex] = index;
                cardItemView.setCardTitleText(strings[index]);
                SharedPreferencesHelp.setIntValue(this, key, index);
            });
            setTimeDialog.show();
        });
    }

    private void setSetting() {
        // Any voice index other than 0 selects the boy recording.
        if (setConfig[0] == 0) {
            SoundUtil.getInstance().setSound(this, R.raw.girl_posture);
        } else {
            SoundUtil.getInstance().setSound(this, R.raw.boy_posture);
        }
        // Maps choices 0, 1 and 2 to 1, 3 and 5 seconds. Any other value keeps the current
        // postureRequirement, which starts at 3.
        switch (setConfig[1]) {
            case 0 -> postureRequirement = 1;
            case 1 -> postureRequirement = 3;
            case 2 -> postureRequirement = 5;
        }
    }
}
