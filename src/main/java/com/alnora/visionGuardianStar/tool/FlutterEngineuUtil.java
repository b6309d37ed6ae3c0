/*
 * Sends a string to Dart over a named MethodChannel on the engine cached as "my_engine_id", and
 * passes Dart's replies to a listener. Each sendMessage call stores the listener and registers a
 * new handler; when no engine is cached, nothing is sent and no handler is set.
 */
package com.alnora.visionGuardianStar.tool;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterEngineuUtil {
    public static FlutterEngineuUtil getInstance() {
        if (flutterEngineuUtil == null) {
            flutterEngineuUtil = new FlutterEngineuUtil();
        }
        return flutterEngineuUtil;
    }
    static FlutterEngineuUtil flutterEngineuUtil;
    FlutterEngineuListener flutterEngineuListener;

    public interface FlutterEngineuListener {
        void onReceive(MethodCall methodCall);
    }

    public void sendMessage(String channel, String code, FlutterEngineuListener flutterEngineuListener) {
        this.flutterEngineuListener = flutterEngineuListener;
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get("my_engine_id");
        if (flutterEngine != null) {
            GetLog.getLog("=========send=======");
            MethodChannel methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), channel);
            // The string goes to Dart's sendDataFromService method with no result callback, before
            // the reply handler is registered.
            methodChannel.invokeMethod("sendDataFromService", code);
            // Registering replaces any earlier handler for this channel name, so only the listener
            // from the latest call receives later receiveDataFromFlutter calls.
            methodChannel.setMethodCallHandler((call, result) -> {
                GetLog.getLog("=========onMethodCall=====");
                // Dart awaits the reply: other method names are answered as not implemented.
                if (call.method.equals("receiveDataFromFlutter")) {
                    flutterEngineuListener.onReceive(call);
                    result.success(null);
                } else {
                    result.notImplemented();
                }
            });
        }
    }

}
