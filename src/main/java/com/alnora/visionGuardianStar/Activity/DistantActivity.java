/*
 * Runs the settings screen for a camera-based distance session that FloatCameraService carries out
 * in the background. onStart starts that foreground service if it is not already running, asking
 * for camera permission first. The distance bar and four option cards fill setConfig and save each
 * choice in SharedPreferences. The start button hands setConfig to the running service instance
 * and then shows the launcher. When the user comes back, onRestart uses the service's status to
 * open EndEarlyActivity or SummaryActivity. Progress messages from EventBus move the bar's
 * background marker.
 */
package com.alnora.visionGuardianStar.Activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alnora.visionGuardianStar.EventBus.EventBusUtils;
import com.alnora.visionGuardianStar.EventBus.EventMessage;
import com.alnora.visionGuardianStar.View.AppTipDialog;
import com.alnora.visionGuardianStar.View.CardItemView;
import com.alnora.visionGuardianStar.View.SetTimeDialog;
import com.alnora.visionGuardianStar.databinding.ActivitySetingDistantBinding;
import com.alnora.visionGuardianStar.service.FloatCameraService;
import com.alnora.visionGuardianStar.tool.ColorUtil;
import com.alnora.visionGuardianStar.tool.Constant;
import com.alnora.visionGuardianStar.tool.GetLog;
import com.alnora.visionGuardianStar.tool.SharedPreferencesHelp;
import com.alnora.visionGuardianStar.tool.SoundUtil;
import com.alnora.visionGuardianStar.tool.UIUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;

public class DistantActivity extends AppCompatActivity {

    ActivitySetingDistantBinding binding;
    PreviewView previewView;
    ExecutorService backgroundExecutor;
    /**
     * Request code sent with the camera permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0;

    Intent serviceIntent;

    /**
     * Default distance, used only when no value has been saved yet.
     */
    int setDistance = 40;
    /**
     * Layout passed as-is to startWork: slot 0 holds the distance; slots 1 to 4 hold the chosen
     * position in the label arrays for alarm time, voice, reminder type and posture requirement.
     */
    int[] setConfig = new int[]{0, 0, 0, 0, 0};

    /**
     * Set to false when the battery or overlay check stops a start.
     */
    boolean canStart = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetingDistantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView because every step reads views from binding.
        initData();

    }

    protected void initData() {
        //注册订阅者
        EventBusUtils.register(this);

        previewView = binding.previewView;
        backgroundExecutor = Executors.newSingleThreadExecutor();
        //设置颜色
        binding.main.setBackgroundColor(ColorUtil.getBackGround());

        // A saved distance replaces the default of 40 and fills slot 0, so the bar and the config
        // agree from the start.
        setDistance = SharedPreferencesHelp.getIntValue(getApplicationContext(), Constant.SETTING_DISTANCE, setDistance);
        binding.gradientProgressBar.setProgress(setDistance);
        setConfig[0] = setDistance;

        binding.back.setOnClickListener(view -> {
            finish();
        });

        binding.start.setCardBackgroundColor(ColorUtil.primaryColor);
        binding.start.setOnClickListener(view -> {
            canStart = true;
            // The battery exemption is checked first. Without it, the dialog only opens the
            // settings screen and this tap does not start a session, so the user must tap start
            // again afterwards.
            if (!UIUtils.isIgnoringBatteryOptimizations(this)) {
                GetLog.getLog("==没有电池忽略");
                canStart = false;
                AppTipDialog dialog = new AppTipDialog(this, "需要忽略电池优化", "为了能稳定在后台运行，需要忽略电池优化。", () -> {
                    UIUtils.startBatteryOptimizationSettings(this);
                });
                dialog.show();
                return;
            }

            // The service is reached through its static instance, so the session starts only
            // once the service runs.
            if (canStart && FloatCameraService._instance != null) {
                FloatCameraService._instance.startWork(setConfig);
                goHome();
            }
        });

        // Each change updates the field and slot 0 and saves the value at once, so the next
        // onCreate restores the same distance.
        binding.gradientProgressBar.setOnProgressChangeListener(progress -> {
            setDistance = progress;
            setConfig[0] = setDistance;
            SharedPreferencesHelp.setIntValue(getApplicationContext(), Constant.SETTING_DISTANCE, setDistance);
        });


        // Locks the screen orientation and tells the service to rotate by 90 or 0. Any throwable
        // from the service is caught, so a failed rotation leaves this screen running.
        binding.btnToggleOrientation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // 正在显示: 点击后切换到横屏显示
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (FloatCameraService._instance != null) {
                    try {
                        FloatCameraService._instance.setManualRotation(90);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            } else {
                // 正在显示: 点击后切换到竖屏显示
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (FloatCameraService._instance != null) {
                    try {
                        FloatCameraService._instance.setManualRotation(0);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        });

        // Each call ties one card to one setConfig slot and one preference key. For example,
        // picking "30分钟" stores 2 in setConfig[1] and under Constant.SET_TIME.
        setClickConfig(new String[]{"无限制", "10分钟", "30分钟", "60分钟"}, 1, binding.alarm, Constant.SET_TIME);//闹钟
        setClickConfig(new String[]{"无", "晓悠-女生", "云夏-男生"}, 2, binding.selectSound, Constant.SET_SOUND);//点击提示语音
        setClickConfig(new String[]{"全屏弹窗", "持续震动", "消息提醒"}, 3, binding.remindType, Constant.REMIND_TYPE);//弹窗提醒
        setClickConfig(new String[]{"1秒-高要求", "5秒-中要求", "10秒-低要求"}, 4, binding.postureRequirement, Constant.SET_POSTURE_REQUIREMENT);//坐姿要求
    }

    /**
     * The intent is kept so that onDestroy can stop the same service.
     */
    private void startService() {
        serviceIntent = new Intent(this, FloatCameraService.class);
        startForegroundService(serviceIntent);
    }


    /**
     * Reads the saved index (0, the first label, if none is saved), shows its label and fills the
     * slot. A saved index outside contents would throw. A tap opens SetTimeDialog on the current
     * text, and its callback updates the slot, the label and the saved value together.
     */
    private void setClickConfig(String[] contents, int index, CardItemView view, String setName) {
        int savedIndex = SharedPreferencesHelp.getIntValue(this, setName, 0);
        view.setCardTitleText(contents[savedIndex]);
        view.setCardBackgroundColor(ColorUtil.getCardBackGround());
        view.setCardTitleTextColor(ColorUtil.getTextColor());
        setConfig[index] = savedIndex;
        view.setOnClickListener(view1 -> {

            new SetTimeDialog(this, view.getContentText(), contents, selected -> {
                setConfig[index] = selected;
                view.setCardTitleText(contents[selected]);
                SharedPreferencesHelp.setIntValue(this, setName, selected);
            }).show();
        });
    }

    /**
     * Moves the user to the launcher while the service keeps working in the background.
     */
    public void goHome() {
        // 启动系统桌面
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        Toast.makeText(this, "启动成功", Toast.LENGTH_SHORT).show();
    }


    /**
     * Runs when the user comes back to this stopped screen. Status 1 opens EndEarlyActivity.
     * Status 2 is reset to 0 before SummaryActivity starts, so the summary appears only once per
     * finished session.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (FloatCameraService._instance != null) {
            if (FloatCameraService._instance.status == 1) {
                startActivity(new Intent(this, EndEarlyActivity.class));
            }
            if (FloatCameraService._instance.status == 2) {
                FloatCameraService._instance.status = 0;
                startActivity(new Intent(this, SummaryActivity.class));
            }
        }
    }

    /**
     * Checked each time the screen becomes visible. The running-service test stops a second start,
     * and the dialog explains why the camera is needed before the system prompt appears.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //判断服务状态，没启动才重新启动
        if (!isServiceRunning(this, FloatCameraService.class)) {
            GetLog.getLog("========服务没有运行=========");
            //没有启动 才继续判断权限，获取到了就启动服务
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {

                AppTipDialog appTipDialog = new AppTipDialog(this, "申请获取照相机权限", "首次运行需要获取摄像头权限，仅用于先进的AI技术进行人物识别。", () -> {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                });
                appTipDialog.show();

            } else {
                startService();
            }
        }


    }


    /**
     * Once the camera is granted, the overlay permission is checked next. If it is missing, the
     * dialog opens the overlay settings for this package and the method returns without starting
     * the service. If the camera is denied, only a toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                    if (!Settings.canDrawOverlays(getApplicationContext())) {
                        GetLog.getLog("==没有悬浮窗权限");
                        canStart = false;
                        AppTipDialog appTipDialog = new AppTipDialog(this, "悬浮窗权限未获取", "为了能实现全屏弹窗，需要获取悬浮窗权限。", () -> {
                            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 10);
                        });
                        appTipDialog.show();
                        return;
                    }
                    startService();
                } else {
                    Toast.makeText(this, "没有摄像头权限", Toast.LENGTH_SHORT).show();
                }
                break;
            // Request code 10 is also the code given to the overlay settings launch. Here the
            // service starts only when the first result is granted.
            case 10:
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    startService();
                } else {
                    Toast.makeText(this, "没有悬浮窗权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // serviceIntent is set only by startService, so this stops the service only when this
        // activity started it.
        if (serviceIntent != null) {

            stopService(serviceIntent);
            // The shared sound player is released together with the stopped service.
            SoundUtil.getInstance().release();
        }
    }

    //用于接收到监测的状态以后设置当前坐姿
    @Subscribe
    public void onEvent(EventMessage message) {
        // Reacts only to messages named with the progress name. The data is parsed as a decimal
        // integer, so text that is not a number throws NumberFormatException.
        if (message.getName().equals(FloatCameraService._instance.EVENTBUS_PROGRESS)) {

            binding.gradientProgressBar.setBgProgress(Integer.parseInt(message.getData()));
        }
    }

    /**
     * Compares each running service's class name with the given class and returns true on the
     * first match, or false when none matches. On newer Android this list holds only the caller's
     * own services, which still includes FloatCameraService.
     */
    public boolean isServiceRunning(Context mContext, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
