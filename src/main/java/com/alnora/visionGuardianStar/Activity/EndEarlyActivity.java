/*
 * Shows the screen for a running session, where the user can end it early or go back to the
 * launcher. onStart pauses reminders by setting the service's status to 0 and stopping its
 * countdown. Leaving by the back arrow or the system back button sets status 1 and opens the
 * launcher, and DistantActivity's onRestart then brings this screen back. The end-early button
 * calls endWork and closes the screen. Work-time events from EventBus update the elapsed-time
 * text.
 */
package com.alnora.visionGuardianStar.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alnora.visionGuardianStar.EventBus.EventBusUtils;
import com.alnora.visionGuardianStar.EventBus.EventMessage;
import com.alnora.visionGuardianStar.databinding.ActivityEndEarlyBinding;
import com.alnora.visionGuardianStar.service.FloatCameraService;
import com.alnora.visionGuardianStar.tool.ColorUtil;

import org.greenrobot.eventbus.Subscribe;

public class EndEarlyActivity extends AppCompatActivity {

    ActivityEndEarlyBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册订阅者
        EventBusUtils.register(this);
        // onEvent can run as soon as the service posts, so registering comes first; onDestroy
        // unregisters.
        binding = ActivityEndEarlyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();


        binding.endEarly.setCardBackgroundColor(ColorUtil.primaryColor);
        binding.back.setOnClickListener(view-> {
                    goHome();
                }
        );

        // Back is routed to goHome instead of finishing, so this screen stays in the task and
        // status becomes 1.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goHome();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // While this screen is visible, status 0 and the stopped countdown pause the reminders.
        // The service is gone when the screen comes back after the process was ended.
        if (FloatCameraService._instance != null) {
            FloatCameraService._instance.status = 0;
            FloatCameraService._instance.tipCountDown.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Status 1 makes DistantActivity's onRestart reopen this screen when the user returns.
     */
    public void goHome() {
        if (FloatCameraService._instance != null) {
            FloatCameraService._instance.status = 1;
        }
        // 启动系统桌面
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        Toast.makeText(this, "启动成功", Toast.LENGTH_SHORT).show();
    }

    private void initData() {

        // endWork runs only while the service instance exists; the screen closes either way.
        binding.endEarly.setOnClickListener(view -> {
            if (FloatCameraService._instance != null) {
                FloatCameraService._instance.endWork();
            }
            finish();

        });
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        // The text is shown exactly as the service sent it.
        if (message.getName().equals(FloatCameraService._instance.EVENTBUS_WORK_TIME)) {
            binding.runTime.setText(message.getData());
        }
    }

}
