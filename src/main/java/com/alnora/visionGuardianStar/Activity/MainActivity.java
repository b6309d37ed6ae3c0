/*
 * Hosts the Flutter UI. It caches the engine under a fixed id and answers method-channel calls
 * from Dart. "study" and "amusement" copy the theme colors from the call's arguments and then open
 * PostureActivity or DistantActivity. "youmeng" starts the analytics and crash-report SDKs. Any
 * other method is answered as not implemented. getChannel returns the device brand, or an empty
 * string.
 */
package com.alnora.visionGuardianStar.Activity;

import android.content.Intent;
import android.view.WindowManager;

import com.alnora.visionGuardianStar.tool.ColorUtil;
import com.alnora.visionGuardianStar.tool.Constant;
import com.alnora.visionGuardianStar.tool.GetLog;
import com.alnora.visionGuardianStar.tool.SystemUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.Map;

public class MainActivity extends FlutterFragmentActivity {

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // FlutterEngineuUtil reaches Dart through the engine cached under this id.
        FlutterEngineCache.getInstance().put("my_engine_id", flutterEngine);
        // Keeps the screen awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //注册插件
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // MethodChannel
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), Constant.method_channel);
        channel.setMethodCallHandler((methodCall, result) -> {
            GetLog.getLog("---methodCall.method:" + methodCall.method);
            switch (methodCall.method) {
                case "study": {
                    // The arguments map must hold "primaryColor" (a Long) and "themeMode" (a
                    // Boolean). The colors are set before the native screen starts, so that screen
                    // reads the new values.
                    setColor(methodCall.arguments());
                    startActivity(new Intent(MainActivity.this, PostureActivity.class));

                    break;
                }
                case "amusement": {
                    setColor(methodCall.arguments());
                    startActivity(new Intent(MainActivity.this, DistantActivity.class));
                    break;
                }
                case "youmeng": {
                    UMConfigure.init(MainActivity.this, 1, "");
                    UMConfigure.setLogEnabled(true);
                    UMConfigure.setProcessEvent(true);//支持多进程打点
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
                    break;
                }
                default:
                    // Returns early so that a call which is not implemented is not answered a
                    // second time with success.
                    result.notImplemented();
                    return;
            }
            // Dart awaits each call, so every handled one is answered.
            result.success(null);
        });
    }

    /**
     * Dart sends the ARGB color as a Long. Values above Integer.MAX_VALUE keep their low 32 bits:
     * for example, 0xFF2196F3 = 4280391411 becomes -14575885. Values within int range convert
     * exactly. A missing key throws when it is unboxed.
     */
    private void setColor(Map args) {
        Long primaryColor = (Long) args.get("primaryColor");

        Constant.themeMode = (Boolean) args.get("themeMode");
        GetLog.getLog("主题颜色" + primaryColor + " " + Constant.themeMode);

        if (primaryColor > Integer.MAX_VALUE || primaryColor < Integer.MIN_VALUE) {
            ColorUtil.primaryColor = (int) (primaryColor & 0xFFFFFFFFL);
        } else {
            ColorUtil.primaryColor = Math.toIntExact(primaryColor);
        }
    }

    /**
     * Returns the device brand, or "" when the brand is null or reading it throws.
     */
    public String getChannel() {
        try {
            String channel = SystemUtil.getDeviceBrand();
            if (channel != null) {
                return channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
